// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
