/*
 * Starts the plug-in through ServerTest and checks what enabling leaves behind (its log line, its
 * one console command, its listener classes, the static instance), and how /controlpanel and
 * /settings answer players with and without permissions and the console.
 */
package plugin.cardos.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {

	@Test
	void enableLogsSetsTheGameruleAndRegistersTheListeners() {
		assertEquals(Arrays.asList("[Worldcontrol] Has been loaded succesfully"), log);
		// The stub records every dispatched line and each test gets a fresh server, so this list
		// holds only what onEnable sent.
		assertEquals(Arrays.asList("gamerule sendCommandFeedback false"), server.getConsoleCommands());
		Set<Class<?>> listeners = new HashSet<>();
		for (Listener listener : server.getPluginManager().getListeners()) {
			listeners.add(listener.getClass());
		}
		// The listeners are collected as a set of classes, so this checks which kinds are
		// registered, not how many of each.
		assertEquals(new HashSet<>(Arrays.asList(Settings.class, Menu.class, Gamemode.class, Time.class, Weather.class)), listeners);
		assertSame(plugin, Main.getInstance());
	}

	@Test
	void controlpanelNeedsItsPermissionAndAPlayer() {
		server.command(player, "controlpanel");
		assertSame(Menu.GUI, player.getOpenInventory());
		assertEquals("§8§lControl Panel", Menu.GUI.getName());
		assertEquals(36, Menu.GUI.getSize());
		// Each entry is a two-digit slot, a space and the expected name: "10 §b§lTime" gives slot
		// 10 from substring(0, 2) and the name from index 3.
		String[] buttons = {"10 §b§lTime", "12 §b§lWeather", "14 §b§lGamemode", "16 §a§lSettings", "30 §e§lInfo", "31 §c§lReset"};
		for (String button : buttons) {
			assertEquals(button.substring(3), name(Menu.GUI, Integer.parseInt(button.substring(0, 2))));
		}
		assertTrue(player.getMessages().isEmpty(), "a handled command gets no usage text");

		Player guest = server.join("Guest", world);
		server.command(guest, "controlpanel");
		assertNull(guest.getOpenInventory());
		// The guest has no permissions, so the panel stays closed and the refusal is the only
		// message.
		assertEquals(Arrays.asList("§7You don't have permissions!"), guest.getMessages());

		server.command(Bukkit.getConsoleSender(), "controlpanel");
		// The console is not a player, and this usage line is what the stub sends when onCommand
		// returns false.
		assertEquals(Arrays.asList("/controlpanel"), Bukkit.getConsoleSender().getMessages());
	}

	@Test
	void settingsNeedsItsPermissionAndShowsTheMarkers() {
		server.command(player, "settings");
		Inventory settings = player.getOpenInventory();
		assertEquals("§8§lSettings", settings.getName());
		assertEquals(45, settings.getSize());
		assertEquals("§b§lMob Spawning§7 Toggle", name(settings, 13));
		assertEquals("§a§lMenu", name(settings, 44));
		// The markers are read only after one tick, once any task due on that tick has run.
		server.tick(1);
		for (int marker : new int[] {20, 22, 24}) {
			assertEquals("§7Settings§8: §cOff", name(settings, marker));
		}
		assertTrue(player.getMessages().isEmpty(), "a handled command gets no usage text");

		// This guest may open the panel but lacks the settings permission, so /settings checks its
		// own permission.
		Player guest = server.join("Guest", world, "worldControl.controlpanel");
		server.command(guest, "settings");
		assertNull(guest.getOpenInventory());
		assertEquals(Arrays.asList("§7You don't have permissions!"), guest.getMessages());
	}
}
