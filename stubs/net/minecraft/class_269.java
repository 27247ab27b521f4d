// Stand-in for the scoreboard: its teams, and which team each player is on.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    public final Map<String, class_268> teams = new LinkedHashMap<>();
    public final Map<String, class_268> playerTeams = new HashMap<>();

    public class_268 method_1164(String player) {
        return playerTeams.get(player);
    }

    public Collection<class_268> method_1159() {
        return teams.values();
    }
}
