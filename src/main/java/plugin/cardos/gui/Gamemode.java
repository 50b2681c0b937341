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
 * Gamemode menu, opened from the control panel. Only handles clicks once registered as a listener.
 */
public class Gamemode implements Listener {

    /**
     * One inventory shared by every viewer, built once when the class loads.
     */
    public static Inventory GUI = Bukkit.createInventory(null, 36, "§8§lGamemode");

    static {
        GUI.setItem(11, item(Material.IRON_SWORD, "§b§lSurvival", "§7Change the default gamemode!"));
        GUI.setItem(13, item(Material.GRASS, "§b§lCreative", "§7Change the default gamemode!"));
        GUI.setItem(15, item(Material.MAP, "§b§lAdventure", "§7Change the default gamemode!"));
        GUI.setItem(34, item(Material.BOOK, "§e§lInfo", ChatColor.GRAY + "Change the default gamemode", ChatColor.GRAY + "of the server, remember this", ChatColor.GRAY + "may affect other players"));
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
        if (name.contains("Survival")) setGamemode(player, "Survival");
        if (name.contains("Creative")) setGamemode(player, "Creative");
        if (name.contains("Adventure")) setGamemode(player, "Adventure");
        if (name.contains("Menu")) {
            player.closeInventory();
            player.openInventory(Menu.GUI);
        }
    }

    private static void setGamemode(Player player, String gamemode) {
        // Runs as the console, like the panel's Reset, so it sets the server's default gamemode.
        player.getServer().dispatchCommand(Bukkit.getConsoleSender(), "defaultgamemode " + gamemode.toLowerCase());
        player.closeInventory();
        player.sendMessage("§7Gamemode changed to §b§l" + gamemode);
    }
}
