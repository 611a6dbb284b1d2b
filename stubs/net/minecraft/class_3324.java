// Stand-in for the game's PlayerManager (class_3324).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public class_3222 getPlayer(String name) {
        // Names match case-sensitively here, unlike in the game.
        return players.stream().filter(p -> p.method_5820().equals(name)).findFirst().orElse(null);
    }
}
