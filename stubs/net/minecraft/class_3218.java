// Stand-in for the game's ServerWorld (class_3218).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) { super(server); }
    public class_2338 method_27911() { return new class_2338(0, 64, 0); }
}
