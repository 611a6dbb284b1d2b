// Stand-in for the game's Entity (class_1297).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public class_1937 field_6002;
    protected String name;
    protected double x, y, z;

    /**
     * The type argument is ignored, and only the world is stored.
     */
    public class_1297(class_1299<?> type, class_1937 world) { field_6002 = world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public String method_5820() { return name; }
    public class_268 method_5781() { return method_5682().method_3845().method_1164(name); }
    public MinecraftServer method_5682() { return field_6002.method_8503(); }
}
