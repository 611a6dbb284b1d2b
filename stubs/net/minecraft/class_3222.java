// Stand-in for the game's ServerPlayerEntity (class_3222), folded with PlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244();
    public class_1934 gameMode = class_1934.field_9215;

    public class_3222(MinecraftServer server, String name, double x, double y, double z) {
        super(null, server.method_30002());
        field_13995 = server;
        this.name = name;
        method_14251(server.method_30002(), x, y, z, 0, 0);
    }

    public boolean method_7336(class_1934 gameMode) {
        class_1934 old = this.gameMode;
        this.gameMode = gameMode;
        return old != gameMode;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        field_6002 = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * This does nothing of its own, unlike the game, which handles drops and death messages.
     */
    public void method_6078(class_1282 source) { super.method_6078(source); }
}
