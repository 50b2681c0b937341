// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps location, inventories and cursor item; teleport only sets the location, unlike Bukkit,
 * which fires a teleport event and returns a boolean.
 */
public class Player extends CommandSender {
    private Location location;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory openInventory;
    private ItemStack itemOnCursor;

    public Player(String name, Location location, String... permissions) {
        super(name, permissions);
        this.location = location;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location to) {
        location = to;
    }

    /** The player's own 36 slots, shown below an open inventory. */
    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemOnCursor() {
        return itemOnCursor;
    }

    public void setItemOnCursor(ItemStack item) {
        itemOnCursor = item;
    }

    public void openInventory(Inventory inventory) {
        closeInventory();
        openInventory = inventory;
        inventory.getViewers().add(this);
    }

    public void closeInventory() {
        if (openInventory != null) {
            openInventory.getViewers().remove(this);
        }
        openInventory = null;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }
}
