/*
 * Builds and tears down the game's scoreboard state. startSoulSplit applies fixed border values,
 * replaces the green, yellow, red and spectator teams with fresh ones that have colours and
 * display names, and puts every name from method_3858 on green. stopSoulSplit removes whichever of
 * those teams exist, then teleports every online player to the overworld spawn and resets their
 * mode. The command handlers in SoulSplit call start before creating the enabled marker and stop
 * before removing it.
 */
package com.norritia.soulsplit;

import com.norritia.soulsplit.config.BaseConfig;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2585;
import net.minecraft.class_268;
import net.minecraft.class_2995;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class SoulSplitUtil {

    /**
     * Set by startSoulSplit. Other code looks the teams up by name on the scoreboard instead of
     * using these fields.
     */
    private static class_268 greenTeam;
    private static class_268 yellowTeam;
    private static class_268 redTeam;
    private static class_268 spectatorTeam;

    public static void startSoulSplit(MinecraftServer server) {
        // The border gets 0.5, 0.5 and worldBorderSize + 1, which is 1025 with the default config.
        server.method_30002().method_8621().method_11978(0.5, 0.5);
        server.method_30002().method_8621().method_11969(BaseConfig.INSTANCE.worldBorderSize+1);

        class_2995 scoreBoard = server.method_3845();

        // A team of the same name is removed first, so each start begins with empty, newly
        // coloured teams and no leftover members.
        if (scoreBoard.method_1153("green") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("green"));
        greenTeam = scoreBoard.method_1171("green");
        greenTeam.method_1141(class_124.field_1060);
        greenTeam.method_1137(new class_2585("green"));
        if (scoreBoard.method_1153("yellow") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("yellow"));
        yellowTeam = scoreBoard.method_1171("yellow");
        yellowTeam.method_1141(class_124.field_1054);
        yellowTeam.method_1137(new class_2585("yellow"));
        if (scoreBoard.method_1153("red") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("red"));
        redTeam = scoreBoard.method_1171("red");
        redTeam.method_1141(class_124.field_1061);
        redTeam.method_1137(new class_2585("red"));
        if (scoreBoard.method_1153("spectator") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("spectator"));
        spectatorTeam = scoreBoard.method_1171("spectator");
        spectatorTeam.method_1141(class_124.field_1080);
        spectatorTeam.method_1137(new class_2585("spectator"));

        // Every name goes on green, the three-lives team in the set command's mapping.
        String[] playerNames = server.method_3858();
        for (String playerName : playerNames) {
            scoreBoard.method_1172(playerName, greenTeam);
        }
    }

    public static void stopSoulSplit(CommandContext<class_2168> ctx) {
        MinecraftServer server = ctx.getSource().method_9211();

        class_2995 scoreBoard = server.method_3845();

        // Each removal is guarded, so stop also works when start never ran or a team is already
        // gone.
        if (scoreBoard.method_1153("green") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("green"));
        if (scoreBoard.method_1153("yellow") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("yellow"));
        if (scoreBoard.method_1153("red") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("red"));
        if (scoreBoard.method_1153("spectator") != null)
            scoreBoard.method_1191(scoreBoard.method_1153("spectator"));

        // The spawn position is the overworld's and the list holds every player online. Each
        // listed player is moved there and set to mode field_9215, the mode /soulsplit set gives
        // for 1 to 3 lives.
        class_2338 spawnPos = server.method_30002().method_27911();
        List<class_3222> serverPlayers = server.method_3760().method_14571();

        for (class_3222 player : serverPlayers) {
            player.method_14251(server.method_30002(), spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), 0, 0);
            player.method_7336(class_1934.field_9215);
        }
    }

    public static void pauseSoulSplit(CommandContext<class_2168> ctx) {

    }

    public static void resumeSoulSplit(CommandContext<class_2168> ctx) {

    }

}
