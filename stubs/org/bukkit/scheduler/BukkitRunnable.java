// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private Server server;

    /** Runs this task on the plug-in's server after delay ticks, then again every period ticks. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        server = plugin.getServer();
        server.runTaskTimer(this, delay, period);
    }

    /** Stops the task: it does not run again. */
    public void cancel() {
        server.cancelTask(this);
    }
}
