// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit;

public enum DyeColor {
    PURPLE(10), SILVER(8);

    private final byte woolData;

    DyeColor(int woolData) {
        this.woolData = (byte) woolData;
    }

    public byte getWoolData() {
        return woolData;
    }
}
