/*
 * Shows players a shared chest window of weather buttons and turns their clicks into server
 * weather commands. A static initializer builds the five named items once, at class load, and
 * places them in the single static `GUI` inventory. The click listener picks out events for that
 * window by its title, then matches the clicked item's display name by substring to choose an
 * action. Weather buttons run console commands and close the window, while the menu button swaps
 * it for `Menu.GUI`.
 */
package plugin.cardos.gui;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Weather implements Listener {

    private static ItemStack clear;
    private static ItemStack storm;
    private static ItemStack menu;
    private static ItemStack thunder;
    private static ItemStack info;
    /**
     * Created once and shared by every player who opens it, so any change to its contents is seen
     * by all viewers. Its title is also what the click handler uses to recognise the window.
     */
    public static Inventory GUI = Bukkit.createInventory(null, 36, "§8§lWeather");

    static {
        // Items must be built before the `setItem` calls below. In the 9-wide grid, slots 11, 13
        // and 15 space the weather buttons across the second row, and 34 and 35 are the last two
        // slots of the fourth and final row.
        clear = clear(String.format("§b§lClear"));
        storm = storm(String.format("§b§lStorm"));
        thunder = thunder(String.format("§b§lThunder"));
        menu = menu(String.format("§a§lMenu"));
        info = info(String.format("§e§lInfo"));

        GUI.setItem(11, clear);
        GUI.setItem(13, storm);
        GUI.setItem(15, thunder);
        GUI.setItem(35, menu);
        GUI.setItem(34, info);
    }

    /**
     * Each helper follows the same steps: create the item, fetch its meta, set the name and lore,
     * then write the meta back with `setItemMeta`, since changes to the fetched meta do not reach
     * the item until then.
     */
    private static ItemStack clear(String name) {
        ItemStack i = new ItemStack(Material.DOUBLE_PLANT);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList("§7Change the weather!"));
        i.setItemMeta(im);
        return i;

    }

    private static ItemStack storm(String name) {
        ItemStack i = new ItemStack(Material.GHAST_TEAR);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList("§7Change the weather!"));
        i.setItemMeta(im);
        return i;

    }

    private static ItemStack thunder(String name) {
        ItemStack i = new ItemStack(Material.NETHER_STAR);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList("§7Change the weather!"));
        i.setItemMeta(im);
        return i;

    }

    private static ItemStack menu(String name) {
        ItemStack i = new ItemStack(Material.ARROW);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList("§7Return To Menu!"));
        i.setItemMeta(im);
        return i;

    }

    private static ItemStack info(String name) {
        ItemStack i = new ItemStack(Material.BOOK);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        // Each list entry becomes one lore line, so each line carries its own gray colour prefix.
        im.setLore(Arrays.asList(ChatColor.GRAY + "Change all the weather settings", ChatColor.GRAY + "of the overworld!, remember", ChatColor.GRAY + "this may affect other players"));
        i.setItemMeta(im);
        return i;

    }


    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {

        // The title is compared ignoring case, so any inventory whose title matches is handled as
        // this window.
        if (!e.getInventory().getName().equalsIgnoreCase(GUI.getName())) return;
        // Every click is cancelled, so no item is taken from or left in the shared window; clicks
        // outside it or on items without a name do nothing else.
        e.setCancelled(true);
        // An empty slot gives a null current item.
        if (e.getCurrentItem() == null) return;
        if (e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
        // The checks are separate `if` blocks rather than else-if, so a name containing several
        // keywords would run several actions. The current item names each contain only one
        // keyword.
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Clear"))) {
            // Command feedback is turned off before the weather command runs, and it is never
            // switched back on here. The final argument is the duration passed to the weather
            // command.
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "gamerule sendCommandFeedback false");
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "weather clear 100000");
            e.getWhoClicked().closeInventory();
            e.setCancelled(true);
            e.getWhoClicked().sendMessage("§7Weather changed to §b§lClear");

        }
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Storm"))) {
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "gamerule sendCommandFeedback false");
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "Weather rain 100000");
            e.getWhoClicked().closeInventory();
            e.setCancelled(true);
            e.getWhoClicked().sendMessage("§7Weather changed to §b§lStorm");

        }
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Thunder"))) {
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "gamerule sendCommandFeedback false");
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "Weather thunder 100000");
            e.getWhoClicked().closeInventory();
            e.setCancelled(true);
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "gamerule sendCommandFeedback false");
            e.getWhoClicked().getServer().dispatchCommand(Bukkit.getConsoleSender(), "Weather thunder 100000");
            e.getWhoClicked().sendMessage("§7Weather changed to §b§lThunder");
        }

        // The Info book only explains the window, so clicking it leaves the window open and does
        // nothing.
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Info"))) {
            e.setCancelled(true);
        }
        // The weather window is closed before `Menu.GUI`, another shared inventory, is opened.
        if ((e.getCurrentItem().getItemMeta().getDisplayName().contains("Menu"))) {
            e.setCancelled(true);
            e.getWhoClicked().closeInventory();
            e.getWhoClicked().openInventory(Menu.GUI);
        }
    }
}
