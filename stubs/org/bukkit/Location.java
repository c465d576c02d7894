package org.bukkit;

import org.bukkit.util.Vector;

/*
    Stand-in for Bukkit's Location: a player's eye, facing south (yaw 0, pitch 0) as a player who just joined does.
 */
public class Location {
    public Vector getDirection() {
        return new Vector(0, 0, 1);
    }
}
