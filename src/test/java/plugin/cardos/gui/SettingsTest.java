/*
 * Exercises the settings screen's three toggles (weather lock, mob lock and daylight cycle) by
 * clicking them and feeding events through the plugin manager. It checks the On/Off markers and
 * that each lock applies only to the clicker's world. It also checks that label clicks are
 * cancelled.
 */
package plugin.cardos.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class SettingsTest extends ServerTest {
	/**
	 * This stays null until the first toggle opens the screen, and later toggles reuse the same
	 * screen.
	 */
	Inventory settings;

	/** Clicks the toggle at slot in the settings screen, opened with /settings the first time, and lets the tasks run. */
	void toggle(int slot) {
		if (settings == null) {
			server.command(player, "settings");
			settings = player.getOpenInventory();
		}
		assertTrue(click(slot).isCancelled());
		// Five ticks let the marker tasks redraw before anything is asserted.
		server.tick(5);
	}

	boolean cancelled(Event event) {
		return server.getPluginManager().callEvent(event).isCancelled();
	}

	/** Whether an event that another listener already cancelled stays cancelled. */
	boolean staysCancelled(Event event) {
		// The event is cancelled up front, so a true result means no listener set it back to
		// false.
		event.setCancelled(true);
		return cancelled(event);
	}

	void assertMarker(int slot, boolean on) {
		assertEquals(on ? "§7Settings§8: §aOn" : "§7Settings§8: §cOff", name(settings, slot));
		// A durability of 10 or 8 matches the wool data of PURPLE or SILVER in the DyeColor stub.
		assertEquals(on ? 10 : 8, settings.getItem(slot).getDurability());
	}

	@Test
	void weatherLockCancelsWeatherChangesInTheClickersWorldOnly() {
		// Raw slot 65 lies past the 45 settings slots, so Server.click maps it to slot 20 of the
		// player's own inventory.
		toggle(45 + 20);
		assertMarker(20, false);
		assertFalse(Settings.weather.contains(world), "slot 20 of the player's own inventory toggles nothing");
		assertTrue(staysCancelled(new WeatherChangeEvent(nether)));
		toggle(20);
		assertMarker(20, true);
		assertTrue(cancelled(new WeatherChangeEvent(world)));
		assertFalse(cancelled(new WeatherChangeEvent(nether)));
		toggle(20);
		assertMarker(20, false);
		assertFalse(cancelled(new WeatherChangeEvent(world)));
	}

	@Test
	void mobLockCancelsSpawnsInTheClickersWorldOnly() {
		// A player standing in the nether shows that a player's presence there does not extend the
		// lock to that world.
		server.join("Nether", nether);
		toggle(22);
		assertMarker(22, true);
		assertTrue(cancelled(new CreatureSpawnEvent(new Location(world))));
		assertFalse(cancelled(new CreatureSpawnEvent(new Location(nether))));
		assertTrue(staysCancelled(new CreatureSpawnEvent(new Location(nether))));
		toggle(22);
		assertMarker(22, false);
		assertFalse(cancelled(new CreatureSpawnEvent(new Location(world))));
	}

	@Test
	void daylightToggleSetsTheGameruleOnTheClickersWorld() {
		toggle(24);
		assertMarker(24, true);
		// Game rules are kept as strings, so the stored value is the text "false".
		assertEquals("false", world.getGameRules().get("doDaylightCycle"));
		toggle(24);
		assertMarker(24, false);
		assertEquals("true", world.getGameRules().get("doDaylightCycle"));
	}

	@Test
	void labelClicksAreCancelledAndMenuGoesBack() {
		// These slots keep their items because each click on them is cancelled.
		for (int slot : new int[] {11, 13, 15, 43}) {
			toggle(slot);
			assertTrue(settings.getItem(slot) != null);
		}
		assertFalse(placed(0), "the screen, dropped when it closes, takes no item");
		toggle(44);
		assertSame(Menu.GUI, player.getOpenInventory());
		settings.setItem(20, null);
		server.tick(5);
		// Emptying slot 20 after leaving the screen and ticking again shows that nothing redraws
		// the marker.
		assertNull(settings.getItem(20), "the marker tasks stop once the screen is closed");
	}

	@Test
	void openSettingsOpensTheScreenForEachPlayer() {
		Player other = server.join("Sam", nether);
		Settings.openSettings(new HashSet<>(Arrays.asList(player, other)));
		assertEquals("§8§lSettings", player.getOpenInventory().getName());
		assertEquals("§8§lSettings", other.getOpenInventory().getName());
	}
}
