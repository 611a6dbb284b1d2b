package com.norritia.soulsplit;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.norritia.soulsplit.config.BaseConfig;
import com.norritia.soulsplit.config.SoulSplitConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SoulSplitTest {

    private final MinecraftServer server = Main.start();
    private final class_2995 scoreboard = server.method_3845();

    @BeforeAll
    static void loadMods() throws Exception {
        Main.loadMods();
    }

    private class_3222 join(String name, double x) {
        // Every player joins at height 64 and z 0, so x alone sets the distances that the tick
        // test relies on.
        return Main.join(server, name, x, 64, 0);
    }

    private void run(String... commands) throws CommandSyntaxException {
        // Commands run in order, and the first failure throws, so the commands after it never run.
        for (String command : commands)
            server.commands.dispatcher.execute("soulsplit " + command, new class_2168(server, 4));
    }

    private String team(class_3222 player) {
        class_268 team = player.method_5781();
        // Null means the player is on no team.
        return team == null ? null : team.name;
    }

    private Integer warning(class_3222 player) {
        class_5899 packet = player.field_13987.lastBorderPacket;
        // Null means no border warning packet has reached this player yet.
        return packet == null ? null : packet.warningBlocks;
    }

    @Test
    void startMakesColouredTeamsPutsEveryoneInGreenAndSetsTheBorder() throws Exception {
        class_3222 alice = join("alice", 0);
        run("start");
        assertEquals(class_124.field_1060, scoreboard.method_1153("green").color);
        assertEquals(class_124.field_1054, scoreboard.method_1153("yellow").color);
        assertEquals(class_124.field_1061, scoreboard.method_1153("red").color);
        assertEquals(class_124.field_1080, scoreboard.method_1153("spectator").color);
        assertNotNull(scoreboard.method_1153("enabled"));
        assertEquals("green", team(alice));
        class_2784 border = server.method_30002().method_8621();
        // With the default worldBorderSize of 1024, the border is expected to be centred on 0.5,
        // 0.5 with size 1025.
        assertArrayEquals(new double[] {0.5, 0.5, 1025}, new double[] {border.method_11964(), border.method_11980(), border.method_11965()});

        // Running start a second time puts alice back on green, even though she was set to one
        // life.
        run("set alice 1", "start");
        assertEquals("green", team(alice));
    }

    @Test
    void setGivesTheTeamAndModeOfEachLifeCountAndRefusesOthers() throws Exception {
        class_3222 alice = join("alice", 0);
        run("start");
        String[] teams = {"spectator", "red", "yellow", "green"};
        for (int lives = 0; lives <= 3; lives++) {
            run("set alice " + lives);
            assertEquals(teams[lives], team(alice));
            // Zero lives means spectator mode, and one to three mean survival.
            assertEquals(lives == 0 ? class_1934.field_9219 : class_1934.field_9215, alice.gameMode);
        }
        // Counts outside zero to three are refused with a syntax error, and so is a player who
        // never joined.
        assertThrows(CommandSyntaxException.class, () -> run("set alice 4"));
        assertThrows(CommandSyntaxException.class, () -> run("set alice -1"));
        assertThrows(CommandSyntaxException.class, () -> run("set nobody 1"));
    }

    @Test
    void onlyPermissionLevelFourRunsSoulSplit() {
        // A level three source is refused in the same way as an unknown command.
        assertThrows(CommandSyntaxException.class,
                () -> server.commands.dispatcher.execute("soulsplit start", new class_2168(server, 3)));
    }

    @Test
    void tickTintsGreenAndYellowPlayersByTheNearestRedOne() throws Exception {
        class_3222 alice = join("alice", 0);
        class_3222 carol = join("carol", 40);
        class_3222 bob = join("bob", 10);
        join("dan", -20);
        class_3222 eve = join("eve", 5);
        // This leaves alice green, carol yellow, bob and dan red, and eve spectating, while frank
        // joins after start with no team.
        run("start", "set carol 2", "set bob 1", "set dan 1", "set eve 0");
        class_3222 frank = join("frank", 200);
        server.tick();

        // Border 1025 about 0.5: alice is 512 from its edge and 10 from bob, carol 473 and 30.
        assertEquals(853, warning(alice));
        assertEquals(473, warning(carol));
        // Frank is 190 from the nearest red player, bob, and gets 0 once the tick puts him on
        // green.
        assertEquals("green", team(frank));
        assertEquals(0, warning(frank));
        // Red and spectator players are sent no warning packet.
        assertNull(warning(bob));
        assertNull(warning(eve));
    }

    @Test
    void deathMovesOneTeamDownAndLifestealLiftsARedKillerOfGreenOrYellow() throws Exception {
        class_3222 alice = join("alice", 0);
        class_3222 bob = join("bob", 10);
        class_3222 carol = join("carol", 20);
        run("start", "set bob 1");
        // Each death drops alice by one team, and once she is a spectator she stays a spectator.
        for (String next : new String[] {"yellow", "red", "spectator", "spectator"}) {
            alice.method_6078(new class_1282(bob));
            assertEquals(next, team(alice));
        }
        // Bob's kill of dan leaves bob red, because lifesteal is still off.
        join("dan", 30).method_6078(new class_1282(bob));
        assertEquals(class_1934.field_9219, alice.gameMode);
        assertEquals("red", team(bob));

        // The flag lives on the shared static config, so the finally block must turn it off again
        // for the other tests.
        BaseConfig.INSTANCE.lifesteal = true;
        try {
            run("set alice 2");
            // Alice is yellow, so red bob's kill lifts him to yellow, and the death drops alice to
            // red.
            alice.method_6078(new class_1282(bob));
            assertEquals("yellow", team(bob));
            run("set carol 1");
            // Alice is now red, so carol stays red: her victim was neither green nor yellow.
            alice.method_6078(new class_1282(carol));
            assertEquals("red", team(carol));
        } finally {
            BaseConfig.INSTANCE.lifesteal = false;
        }
    }

    @Test
    void pauseHaltsTintAndLifeLossAndResumeBringsThemBack() throws Exception {
        class_3222 alice = join("alice", 0);
        join("bob", 10);
        run("start", "set bob 1", "pause");
        // Pausing removes the enabled team that start created.
        assertNull(scoreboard.method_1153("enabled"));
        server.tick();
        // A death with no attacker during the pause must not cost alice a life.
        alice.method_6078(new class_1282(null));
        assertNull(warning(alice));
        assertEquals("green", team(alice));

        run("resume");
        server.tick();
        alice.method_6078(new class_1282(null));
        // After resume, the same tick and death give the warning of 853 and move alice to yellow.
        assertEquals(853, warning(alice));
        assertEquals("yellow", team(alice));
    }

    @Test
    void stopRemovesTheTeamsAndBringsPlayersToSpawnInSurvival() throws Exception {
        // Alice joins away from spawn, at 100, 70, -100, so the move back to 0, 64, 0 can be seen.
        class_3222 alice = Main.join(server, "alice", 100, 70, -100);
        run("start", "set alice 0", "stop");
        for (String name : new String[] {"green", "yellow", "red", "spectator", "enabled"})
            assertNull(scoreboard.method_1153(name));
        assertArrayEquals(new double[] {0, 64, 0}, new double[] {alice.method_23317(), alice.method_23318(), alice.method_23321()});
        // Stop returns her to survival, even though she was set to zero lives.
        assertEquals(class_1934.field_9215, alice.gameMode);
    }

    @Test
    void configIsReadFromItsFileWhoseDefaultsAreWrittenWhenMissing() throws Exception {
        // The path is relative to the working directory and is the same file that BaseConfig.init
        // reads.
        Path path = Path.of("config", "soulsplit.json");
        try {
            Files.deleteIfExists(path);
            BaseConfig.init();
            // A fresh Gson reads the written defaults, so the check is on the file itself and not
            // on INSTANCE.
            assertEquals(30, new Gson().fromJson(Files.readString(path), SoulSplitConfig.class).maxDetectionRange);

            // A file that names only two keys checks that worldBorderSize keeps its default of
            // 1024.
            Files.writeString(path, "{\"maxDetectionRange\": 5, \"lifesteal\": true}");
            BaseConfig.init();
            assertEquals(5, BaseConfig.INSTANCE.maxDetectionRange);
            assertEquals(1024, BaseConfig.INSTANCE.worldBorderSize);
            assertTrue(BaseConfig.INSTANCE.lifesteal);
        } finally {
            // Cleanup removes the file and resets the shared config, so the other tests see the
            // defaults.
            Files.deleteIfExists(path);
            BaseConfig.INSTANCE = new SoulSplitConfig();
        }
    }
}
