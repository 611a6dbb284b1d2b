// Stand-in for the game's Team (class_268), folded with AbstractTeam.
package net.minecraft;

public class class_268 {
    public final String name;
    public class_124 color;
    public class_2585 displayName;

    public class_268(String name) { this.name = name; }
    /**
     * These setters only store the value, while the game's also update the scoreboard.
     */
    public void method_1141(class_124 color) { this.color = color; }
    public void method_1137(class_2585 displayName) { this.displayName = displayName; }
    public boolean method_1206(class_268 other) { return this == other; }
}
