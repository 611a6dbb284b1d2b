// Stand-in for the game's ServerCommandSource (class_2168).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, int level) {
    public boolean method_9259(int level) { return this.level >= level; }
}
