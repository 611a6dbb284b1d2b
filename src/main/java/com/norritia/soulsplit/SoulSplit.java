/*
 * Wires the game mode into the server: a per-tick handler sends each green or yellow player a
 * private border warning scaled by how close the nearest red player is, and an operator /soulsplit
 * command starts, stops, pauses, resumes and sets lives. A scoreboard team named "enabled" is the
 * on/off marker. Start and resume create it, stop and pause remove it, and both the tick handler
 * and the death mixin act only while it exists. Team membership is the life count: green, yellow,
 * red and spectator stand for three, two, one and zero lives.
 */
package com.norritia.soulsplit;

import com.norritia.soulsplit.config.BaseConfig;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1934;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2784;
import net.minecraft.class_3222;
import net.minecraft.class_5899;

public class SoulSplit implements ModInitializer {

    @Override
    public void onInitialize() {
        // Loaded before any handler is registered, because the tick handler and SoulSplitUtil both
        // read BaseConfig.INSTANCE.
        BaseConfig.init();

        ServerTickEvents.END_SERVER_TICK.register((server) -> {
            // The overworld border; a copy's warning distance is used to tint the screen when a red player is near
            class_2784 overworldBorder = server.method_30002().method_8621();
            // The per-player warning value below is written to this new object rather than to the
            // overworld one, so the real border is never changed. It is rebuilt each tick so it
            // follows the overworld border's current values.
            class_2784 worldBorder = new class_2784();
            worldBorder.method_11978(overworldBorder.method_11964(), overworldBorder.method_11980());
            worldBorder.method_11969(overworldBorder.method_11965());
            // The same list is reused for the inner scan for red players.
            List<class_3222> players = server.method_3760().method_14571();
            for (class_3222 player : players) {
                // A player with no team, while both the enabled marker and the green team exist,
                // is put on green. Players missing from the name list used at start therefore
                // still get three lives.
                if (server.method_3845().method_1164(player.method_5820()) == null && player.field_13995.method_3845().method_1153("enabled") != null && server.method_3845().method_1153("green") != null)
                    server.method_3845().method_1172(player.method_5820(), server.method_3845().method_1153("green"));
                // Only green and yellow players get a warning; red and spectator players, and
                // anyone still without a team, are skipped.
                if (player.field_13995.method_3845().method_1153("enabled") != null && server.method_3845().method_1164(player.method_5820()) != null && (server.method_3845().method_1164(player.method_5820()) == server.method_3845().method_1153("green") || server.method_3845().method_1164(player.method_5820()) == server.method_3845().method_1153("yellow")))
                {
                    double x = player.method_23317();
                    double z = player.method_23321();

                    // Distance from the player to the nearest border edge
                    double toNorth = z - worldBorder.method_11958();
                    double toSouth = worldBorder.method_11977() - z;
                    double toWest = x - worldBorder.method_11976();
                    double toEast = worldBorder.method_11963() - x;

                    // The smallest of the four gaps is the distance to the nearest edge, whichever
                    // side it is on.
                    double distance = Math.min(Math.min(Math.min(toWest, toEast), toNorth), toSouth);

                    // The starting value is far above any detection range, so with no red player
                    // online the else branch sets the warning to 0.
                    float enemyDistance = 100000000;
                    // The outer player is green or yellow, so this scan of red players never
                    // measures the player against itself.
                    for (class_3222 enemyPlayer : players) {
                        if (server.method_3845().method_1164(enemyPlayer.method_5820()) == server.method_3845().method_1153("red")){
                            // Straight-line distance over all three coordinates, so a difference
                            // in height counts too.
                            float tempEnemyDistance = (float) Math.sqrt(
                                    Math.pow(enemyPlayer.method_23317() - player.method_23317(), 2) +
                                            Math.pow(enemyPlayer.method_23318() - player.method_23318(), 2) +
                                            Math.pow(enemyPlayer.method_23321() - player.method_23321(), 2)
                            );
                            // Keeps the smallest distance seen, which is the nearest red player.
                            if (tempEnemyDistance <= enemyDistance) {
                                enemyDistance = tempEnemyDistance;
                            }
                        }
                    }

                    float warningDistance;

                    // Within range, the warning grows linearly from distance, with a red player
                    // exactly at the range, to twice distance, with a red player at zero. With
                    // range 30, enemy 10 and edge 50 it is 20 * (50 / 30) + 50 ≈ 83.3.
                    if (enemyDistance <= BaseConfig.INSTANCE.maxDetectionRange) {
                        warningDistance = (float) ((BaseConfig.INSTANCE.maxDetectionRange - enemyDistance) * (distance / BaseConfig.INSTANCE.maxDetectionRange) + distance);
                    } else {
                        warningDistance = 0;
                    }

                    // Truncated to an int, so 83.3 becomes 83.
                    worldBorder.method_11967((int) warningDistance);

                    // Sent only to this player's connection, so each player's warning follows
                    // their own position.
                    player.field_13987.method_14364(new class_5899(worldBorder));
                }
            }
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, dedicated) -> {
            // Every subcommand requires permission level 4.
            dispatcher.register(class_2170.method_9247("soulsplit").requires(source -> source.method_9259(4))
                    .then(class_2170.method_9247("start").executes((ctx) -> {
                        // The marker is created only when missing, so a repeated start does not
                        // add it twice.
                        SoulSplitUtil.startSoulSplit(ctx.getSource().method_9211());
                        if (ctx.getSource().method_9211().method_3845().method_1153("enabled") == null)
                            ctx.getSource().method_9211().method_3845().method_1171("enabled");
                        return 1;
                    }))
                    .then(class_2170.method_9247("stop").executes((ctx) -> {
                        // Stop removes the four life teams and sends everyone to spawn, then drops
                        // the enabled marker.
                        SoulSplitUtil.stopSoulSplit(ctx);
                        if (ctx.getSource().method_9211().method_3845().method_1153("enabled") != null)
                            ctx.getSource().method_9211().method_3845().method_1191(ctx.getSource().method_9211().method_3845().method_1153("enabled"));
                        return 1;
                    }))
                    .then(class_2170.method_9247("pause").executes((ctx) -> {
                        // Unlike stop, pause drops only the enabled marker. The life teams and
                        // their members stay, so resume continues with the same counts.
                        SoulSplitUtil.pauseSoulSplit(ctx);
                        if (ctx.getSource().method_9211().method_3845().method_1153("enabled") != null)
                            ctx.getSource().method_9211().method_3845().method_1191(ctx.getSource().method_9211().method_3845().method_1153("enabled"));
                        return 1;
                    }))
                    .then(class_2170.method_9247("resume").executes((ctx) -> {
                        // Re-creating the marker lets the tick handler and death mixin act again.
                        if (ctx.getSource().method_9211().method_3845().method_1153("enabled") == null)
                            ctx.getSource().method_9211().method_3845().method_1171("enabled");
                        SoulSplitUtil.resumeSoulSplit(ctx);
                        return 1;
                    }))
                    .then(class_2170.method_9247("set")
                            .then(class_2170.method_9244("target", class_2186.method_9308()).then(class_2170.method_9244("lives", IntegerArgumentType.integer(0, 3)).executes((ctx) -> {
                                        // Three, two and one lives put the target in mode
                                        // field_9215 on green, yellow or red. Zero puts it in mode
                                        // field_9219 on spectator, matching the mixin's last-death
                                        // step.
                                        if (IntegerArgumentType.getInteger(ctx, "lives") == 3) {
                                            class_2186.method_9315(ctx, "target").method_7336(class_1934.field_9215);
                                            ctx.getSource().method_9211().method_3845().method_1172(class_2186.method_9315(ctx, "target").method_5820(), ctx.getSource().method_9211().method_3845().method_1153("green"));
                                        } else if (IntegerArgumentType.getInteger(ctx, "lives") == 2) {
                                            class_2186.method_9315(ctx, "target").method_7336(class_1934.field_9215);
                                            ctx.getSource().method_9211().method_3845().method_1172(class_2186.method_9315(ctx, "target").method_5820(), ctx.getSource().method_9211().method_3845().method_1153("yellow"));
                                        } else if (IntegerArgumentType.getInteger(ctx, "lives") == 1) {
                                            class_2186.method_9315(ctx, "target").method_7336(class_1934.field_9215);
                                            ctx.getSource().method_9211().method_3845().method_1172(class_2186.method_9315(ctx, "target").method_5820(), ctx.getSource().method_9211().method_3845().method_1153("red"));
                                        } else if (IntegerArgumentType.getInteger(ctx, "lives") == 0) {
                                            class_2186.method_9315(ctx, "target").method_7336(class_1934.field_9219);
                                            ctx.getSource().method_9211().method_3845().method_1172(class_2186.method_9315(ctx, "target").method_5820(), ctx.getSource().method_9211().method_3845().method_1153("spectator"));
                                        }
                                        return 1;
                                    })
                            ))));
        });
    }
}
