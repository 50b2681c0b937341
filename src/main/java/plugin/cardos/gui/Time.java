package plugin.cardos.gui;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Time menu, opened from the control panel. Only handles clicks once registered as a listener.
 */
public class Time implements Listener {

    /**
     * One inventory shared by every viewer, built once when the class loads.
     */
    public static Inventory GUI = Bukkit.createInventory(null, 36, "§8§lTime");

    static {
        GUI.setItem(11, item(Material.DOUBLE_PLANT, "§b§lDay", "§7Change the time!"));
        GUI.setItem(13, item(Material.WATCH, "§b§lNoon", "§7Change the time!"));
        GUI.setItem(15, item(Material.NETHER_STAR, "§b§lNight", "§7Change the time!"));
        GUI.setItem(34, item(Material.BOOK, "§e§lInfo", ChatColor.GRAY + "Change the time of your world,", ChatColor.GRAY + "remember this may affect", ChatColor.GRAY + "other players"));
        GUI.setItem(35, item(Material.ARROW, "§a§lMenu", "§7Return To Menu!"));
    }

    private static ItemStack item(Material material, String name, String... lore) {
        ItemStack i = new ItemStack(material);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        i.setItemMeta(im);
        return i;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // The window is recognised by its title and each button by a word in its display name, and
        // every click is cancelled, Info's included, as in Weather.
        if (!e.getInventory().getName().equalsIgnoreCase(GUI.getName())) return;
        e.setCancelled(true);
        if (e.getCurrentItem() == null) return;
        if (e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
        String name = e.getCurrentItem().getItemMeta().getDisplayName();
        Player player = (Player) e.getWhoClicked();
        if (name.contains("Day")) setTime(player, 1000L, "Day");
        if (name.contains("Noon")) setTime(player, 6000L, "Noon");
        if (name.contains("Night")) setTime(player, 13000L, "Night");
        if (name.contains("Menu")) {
            player.closeInventory();
            player.openInventory(Menu.GUI);
        }
    }

    private static void setTime(Player player, long time, String name) {
        // Like the panel's Reset, this sets the time of the clicker's world only.
        player.getLocation().getWorld().setTime(time);
        player.closeInventory();
        player.sendMessage("§7Time changed to §b§l" + name);
    }
}
