// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

public class World {
    private final String name;
    private final Map<String, String> gameRules = new TreeMap<String, String>();
    private long time;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean setGameRuleValue(String rule, String value) {
        gameRules.put(rule, value);
        return true;
    }

    public Map<String, String> getGameRules() {
        return gameRules;
    }
}
