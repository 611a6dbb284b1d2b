// Stand-in for the game's World (class_1937).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    /**
     * This field is writable here, but the game's is final.
     */
    public boolean field_9236;
    private final MinecraftServer server;
    private final class_2784 border = new class_2784();

    public class_1937(MinecraftServer server) { this.server = server; }
    public MinecraftServer method_8503() { return server; }
    public class_2784 method_8621() { return border; }
}
