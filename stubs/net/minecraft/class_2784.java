// Stand-in for the game's WorldBorder (class_2784).
package net.minecraft;

public class class_2784 {
    private double x;
    private double z;
    private double size = 5.9999968E7;
    int warningBlocks = 5;

    public void method_11978(double x, double z) { this.x = x; this.z = z; }
    public double method_11964() { return x; }
    public double method_11980() { return z; }
    public void method_11969(double size) { this.size = size; }
    public double method_11965() { return size; }
    public double method_11976() { return x - size / 2; }
    public double method_11963() { return x + size / 2; }
    public double method_11958() { return z - size / 2; }
    public double method_11977() { return z + size / 2; }
    /**
     * No listeners are notified, so no packet follows, whereas the game's border does notify them.
     */
    public void method_11967(int warningBlocks) { this.warningBlocks = warningBlocks; }
}
