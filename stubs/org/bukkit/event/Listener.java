// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit.event;

public interface Listener {
}
