// Stand-in for the client's connection to a server: its player list.
package net.minecraft;

import java.util.Collection;

public class class_634 {
    private final Collection<class_640> players;

    public class_634(Collection<class_640> players) {
        this.players = players;
    }

    public Collection<class_640> method_2880() {
        return players;
    }
}
