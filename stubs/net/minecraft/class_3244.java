// Stand-in for the game's ServerPlayNetworkHandler (class_3244).
package net.minecraft;

public class class_3244 {
    public class_5899 lastBorderPacket;

    public void method_14364(class_5899 packet) { lastBorderPacket = packet; }
}
