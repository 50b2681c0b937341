// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/** A chest window: its title, its size, the items by slot and who has it open. */
public class Inventory {
    private final String name;
    private final ItemStack[] items;
    private final List<Player> viewers = new ArrayList<Player>();

    public Inventory(int size, String name) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public List<Player> getViewers() {
        return viewers;
    }
}
