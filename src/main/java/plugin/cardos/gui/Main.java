/*
 * Starts the plugin: on enable it stores itself in a static field, logs a load message, turns off
 * the sendCommandFeedback gamerule through the console and registers the GUI listeners. Player
 * commands controlpanel and Settings open the shared menu or a new settings screen after a
 * permission check.
 */
package plugin.cardos.gui;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point.
 */
public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Set in onEnable, so getInstance returns null until the plugin has been enabled.
	 */
	private static Main instance;
 
	public static Main getInstance() {
		return instance;
	}
	
	
	@Override
	public void onEnable() {
		instance = this;
		getServer().getLogger().info("[Worldcontrol] Has been loaded succesfully");
		getServer().dispatchCommand(Bukkit.getConsoleSender(), "gamerule sendCommandFeedback false");
		RegisterListeners();
	}
	
	
public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	// Returning false for console or command-block senders makes Bukkit show the command's usage;
	// every call from a player returns true, whatever the command or permission.
	if(!(sender instanceof Player)) return false;
	Player player = (Player) sender;
	if(command.getName().equalsIgnoreCase("controlpanel")) {
		if(player.hasPermission("worldControl.controlpanel")) {
			player.openInventory(Menu.GUI);
		}
		else if(!player.hasPermission("worldControl.controlpanel")) {
			player.sendMessage("§7You don't have permissions!");
		}
	}
	if(command.getName().equalsIgnoreCase("Settings")) {
		if(player.hasPermission("worldControl.settings")) {
			Settings.openSettings(player);;
		}
		else if(!player.hasPermission("worldControl.settings")) {
			player.sendMessage("§7You don't have permissions!");
		}
	}
	
	
	return true;
	}
	
	public void RegisterListeners() {
		PluginManager pm = getServer().getPluginManager();
		// Settings keeps this plugin in a static field that its refresh tasks are scheduled with,
		// so it has to be built here before any settings screen opens.
		pm.registerEvents(new Settings(this), this);
		pm.registerEvents(new Menu(), this);
		pm.registerEvents(new Gamemode(), this);
		pm.registerEvents(new Time(), this);
		pm.registerEvents(new Weather(), this);
	}
	
}
