// Stand-in for the game's LivingEntity (class_1309).
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    public void method_6078(class_1282 source) { }
}
