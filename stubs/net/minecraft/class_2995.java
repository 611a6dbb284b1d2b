// Stand-in for the game's ServerScoreboard (class_2995).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2995 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> playerTeams = new HashMap<>();

    public class_268 method_1153(String name) { return teams.get(name); }
    public class_268 method_1164(String player) { return playerTeams.get(player); }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name))
            throw new IllegalArgumentException("Team " + name + " exists already");
        teams.put(name, new class_268(name));
        return teams.get(name);
    }

    public void method_1191(class_268 team) {
        teams.remove(team.name);
        playerTeams.values().removeIf(t -> t == team);
    }

    /**
     * No team packets are sent, unlike the game's server scoreboard.
     */
    public boolean method_1172(String player, class_268 team) {
        playerTeams.put(player, team);
        return true;
    }
}
