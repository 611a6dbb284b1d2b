// Stand-in for the game's LiteralText (class_2585), folded with its Text interface.
package net.minecraft;

public record class_2585(String string) {
}
