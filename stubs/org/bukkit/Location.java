// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit;

public class Location {
    private final World world;

    public Location(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
