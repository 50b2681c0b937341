// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit.event;

/** What the server fires at listeners. Every event here can be cancelled by a handler. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
