// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own. Only the materials the plug-in and the console use.
package org.bukkit;

public enum Material {
    ARROW, BOOK, DIRT, DOUBLE_PLANT, GHAST_TEAR, GLASS, GRASS, INK_SACK, IRON_SWORD, MAP, NETHER_STAR, NOTE_BLOCK, REDSTONE_COMPARATOR, SADDLE,
    WATCH
}
