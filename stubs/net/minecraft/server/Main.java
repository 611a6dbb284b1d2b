// Stand-in for the game's dedicated server: loads the mods, runs console lines, a tick after each.
package net.minecraft.server;

import java.io.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.WeavingClassLoader;
import net.minecraft.*;

public class Main {
    public static void loadMods() throws Exception {
        for (String name : WeavingClassLoader.entrypoints("main"))
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
    }

    /**
     * The command manager copies the registration listeners when it is built, so loadMods must run
     * first.
     */
    public static MinecraftServer start() {
        MinecraftServer server = new MinecraftServer();
        server.commands = new class_2170();
        return server;
    }

    public static class_3222 join(MinecraftServer server, String name, double x, double y, double z) {
        class_3222 player = new class_3222(server, name, x, y, z);
        server.method_3760().method_14571().add(player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = start();
        class_3324 players = server.method_3760();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        // The server ticks after every line, even a blank or failed one, and not on the game's
        // clock.
        for (String line; (line = console.readLine()) != null; server.tick()) {
            String[] words = line.trim().split(" +");
            try {
                // join, kill and list exist only in this stub, and kill calls the death hook with
                // an optional attacker.
                if (words[0].equals("join"))
                    join(server, words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                else if (words[0].equals("kill"))
                    players.getPlayer(words[1]).method_6078(new class_1282(words.length > 2 ? players.getPlayer(words[2]) : null));
                else if (words[0].equals("list"))
                    list(server);
                else if (!line.isBlank())
                    server.commands.dispatcher.execute(line, new class_2168(server, 4));
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    private static void list(MinecraftServer server) {
        class_2784 border = server.method_30002().method_8621();
        System.out.println("border " + border.method_11964() + " " + border.method_11980() + " " + border.method_11965());
        for (class_3222 player : server.method_3760().method_14571()) {
            class_268 team = player.method_5781();
            class_5899 packet = player.field_13987.lastBorderPacket;
            System.out.println(player.method_5820() + " " + (team == null ? "-" : team.name) + " "
                    + (player.gameMode == class_1934.field_9219 ? "spectator " : "survival ")
                    + player.method_23317() + " " + player.method_23318() + " " + player.method_23321() + " "
                    + (packet == null ? "-" : packet.warningBlocks));
        }
    }
}
