// Stand-in for the game's WorldBorderWarningBlocksChangedS2CPacket (class_5899).
package net.minecraft;

public class class_5899 {
    public final int warningBlocks;

    public class_5899(class_2784 border) { warningBlocks = border.warningBlocks; }
}
