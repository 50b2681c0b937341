/*
 * Builds one 36-slot control panel inventory when the class loads and routes clicks made in it.
 * Item factories create named icons with lore, the static block places them, and the click handler
 * matches the clicked item's display name by substring. A match opens the weather, time or
 * gamemode inventory or the settings screen, or resets the world. Every player who opens the panel
 * gets the same Inventory object, so anything placed in it is shared between them.
 */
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

public class Menu implements Listener{
	
	//Declaring some Items!
	private static ItemStack weather = weather(String.format("§b§lWeather"));
	/**
	 * Static initializers run in source order, so every icon exists before GUI is created and
	 * before the static block below fills it.
	 */
	private static ItemStack time = time(String.format("§b§lTime"));
	private static ItemStack gamemode = gamemode(String.format("§b§lGamemode"));
	private static ItemStack reset = reset(String.format("§c§lReset"));
	private static ItemStack settings = settings(String.format("§a§lSettings"));
	private static ItemStack info = info(String.format("§e§lInfo"));
	
	///
	///
	/// Creating an Inventory
	///
	///
	public static Inventory GUI = Bukkit.createInventory(null, 36, "§8§lControl Panel");
	
	
	///
	///
	///Settings Stacks
	///
	///
	static
	{
		//Setting ITems into place!
		GUI.setItem(10, time);
		// With 9 slots a row, time at 10 and these at 12, 14 and 16 fill alternate columns of the
		// second row, while 30 and 31 sit side by side in the fourth and last row.
		GUI.setItem(12, weather);
		GUI.setItem(14, gamemode);
		GUI.setItem(16, settings);
		GUI.setItem(30, info);
		GUI.setItem(31, reset);
	}
	
	
	///
	///
	///Weather
	///
	///
	
	private static ItemStack weather(String name) {	
		// Each factory builds a fresh single item, and edits to its meta only take effect once the
		// meta is set back with setItemMeta.
		ItemStack i = new ItemStack(Material.GHAST_TEAR);
		
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList("§7Display Weather Menu"));
		i.setItemMeta(im);;
		
		return i;
	}
	
	
	///
	///
	///Time
	///
	///
	
	private static ItemStack time(String name) {	
		ItemStack i = new ItemStack(Material.WATCH);
		
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList("§7Display Time Menu!"));
		i.setItemMeta(im);
		return i;
	}
	
	
	///
	///
	///Gamemode
	///
	///
	
	private static ItemStack gamemode(String name) {	
		ItemStack i = new ItemStack(Material.NOTE_BLOCK);
		
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList("§7Display gamemode Menu!"));
		i.setItemMeta(im);;
		return i;
	}
	
	
	///
	///
	///Reset
	///
	///
	
	private static ItemStack reset(String name) {	
		ItemStack i = new ItemStack(Material.GLASS);
 
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList("§7Reset All Settings"));
		
		i.setItemMeta(im);
		return i;
	}
	
	
	///
	///
	///info
	///
	///
	
	private static ItemStack info(String name) {	
		ItemStack i = new ItemStack(Material.BOOK);
 
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		// ChatColor.GRAY concatenates to the same gray code that the other lore lines write
		// literally with §.
		im.setLore(Arrays.asList(ChatColor.GRAY + "Simply click on an option to" , ChatColor.GRAY + "navigate to the different menu!"));
		
		i.setItemMeta(im);
		return i;
	}
	
	
	///
	///
	///Settings
	///
	///
	
	private static ItemStack settings(String name) {	
		ItemStack i = new ItemStack(Material.REDSTONE_COMPARATOR);
 
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList("§7Display all settings"));
		i.setItemMeta(im);
		return i;
	}
	
	
	///
	///
	///onClick
	///
	///
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		Player player = (Player) e.getWhoClicked();
		
		// Comparing against the top inventory picks up clicks made while the panel is open,
		// including clicks in the player's own inventory below it.
		if(!GUI.equals(e.getInventory())) return;
		// Every click is cancelled, so no item is taken from or left in the shared panel.
		e.setCancelled(true);
		
		// Empty slots and items without a display name return before any getDisplayName call.
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
		
		// These are separate ifs on substrings, so a name holding two keywords would run both
		// branches; each icon above contains exactly one keyword.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Weather")) {
			e.setCancelled(true);
			player.openInventory(Weather.GUI);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Time")) {
			e.setCancelled(true);
			player.openInventory(Time.GUI);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Gamemode")) {
			e.setCancelled(true);
			player.openInventory(Gamemode.GUI);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Reset")) {
			// Reset sets the player's current world to time 0 and runs the weather and default
			// gamemode commands as the console, so the player needs no command permissions; the
			// panel then closes.
			player.getLocation().getWorld().setTime(0L);
			player.getServer().dispatchCommand(Bukkit.getConsoleSender(), "weather clear 100000");
			player.getServer().dispatchCommand(Bukkit.getConsoleSender(), "defaultgamemode survival");
			player.sendMessage("§7You have reset all the §b§lsettings!");
			e.setCancelled(true);
			player.closeInventory();
		}
		// The info book only keeps the click cancelled; its lore is all it offers.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Info")) {
			e.setCancelled(true);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Settings")) {
			e.setCancelled(true);
			// Each click here builds and opens a new settings screen with its own refresh tasks.
			Settings.openSettings(player);;
		}
}
}
