// Stand-in for the game's server.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    public class_2170 commands;

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return playerManager; }
    public class_2995 method_3845() { return scoreboard; }

    public String[] method_3858() {
        return playerManager.method_14571().stream().map(class_3222::method_5820).toArray(String[]::new);
    }

    /**
     * Only runs the end-of-tick listeners here, while the real server's tick also advances worlds
     * and players first.
     */
    public void tick() {
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
