/*
 * Drives the control panel and its Weather, Time and Gamemode screens through simulated clicks. It
 * checks which screen opens, which console commands or world changes each button causes and what
 * the clicker is told. It also checks that cancelled clicks leave the shared inventories without
 * the item placed.
 */
package plugin.cardos.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

class MenusTest extends ServerTest {

	/** Opens the panel with /controlpanel, clicks a button there, then a slot of the screen it opened. */
	InventoryClickEvent choose(int panelSlot, int slot) {
		// Output from earlier steps is cleared so that assertChosen sees only this choice's
		// commands and message.
		player.getMessages().clear();
		server.getConsoleCommands().clear();
		server.command(player, "controlpanel");
		// The panel click opens the sub-screen, so the second click lands on a slot of that
		// screen.
		click(panelSlot);
		return click(slot);
	}

	void assertChosen(String command, String message) {
		// This uses contains rather than equals, because Reset dispatches two commands and only
		// one of them is named here.
		assertTrue(server.getConsoleCommands().contains(command), command);
		assertEquals(Arrays.asList(message), player.getMessages());
		assertNull(player.getOpenInventory());
	}

	@Test
	void panelButtonsOpenTheirScreensAndInfoStays() {
		// These arrays are parallel: slot 12 opens Weather, slot 10 opens Time and slot 14 opens
		// Gamemode.
		int[] buttons = {12, 10, 14};
		Object[] screens = {Weather.GUI, Time.GUI, Gamemode.GUI};
		for (int i = 0; i < buttons.length; i++) {
			server.command(player, "controlpanel");
			assertTrue(click(buttons[i]).isCancelled());
			assertSame(screens[i], player.getOpenInventory());
		}
		server.command(player, "controlpanel");
		click(16);
		// Settings is checked by its title, because this test holds no Settings inventory to
		// compare against.
		assertEquals("§8§lSettings", player.getOpenInventory().getName());

		server.command(player, "controlpanel");
		assertTrue(click(30).isCancelled());
		assertSame(Menu.GUI, player.getOpenInventory());
		assertEquals("§e§lInfo", name(Menu.GUI, 30));
		// Dirt is put down on slot 0 of the panel, and because the click is cancelled that slot
		// stays empty.
		assertFalse(placed(0), "the shared panel takes no item");
	}

	@Test
	void resetClearsTimeWeatherAndGamemodeAndStaysInThePanel() {
		// The time is set to a non-zero value first, so that the reset to 0 is visible.
		world.setTime(5000);
		server.getConsoleCommands().clear();
		server.command(player, "controlpanel");
		assertTrue(click(31).isCancelled());
		assertEquals(0, world.getTime());
		// Checking the exact list also fixes the order, with the weather command before the
		// gamemode command.
		assertEquals(Arrays.asList("weather clear 100000", "defaultgamemode survival"), server.getConsoleCommands());
		assertChosen("weather clear 100000", "§7You have reset all the §b§lsettings!");
		assertEquals("§c§lReset", name(Menu.GUI, 31));
	}

	@Test
	void weatherButtonsRunTheirCommandsAndMenuReturns() {
		choose(12, 11);
		assertChosen("weather clear 100000", "§7Weather changed to §b§lClear");
		choose(12, 13);
		assertChosen("Weather rain 100000", "§7Weather changed to §b§lStorm");
		choose(12, 15);
		assertChosen("Weather thunder 100000", "§7Weather changed to §b§lThunder");
		assertTrue(choose(12, 34).isCancelled());
		// The Info button leaves the weather screen open instead of closing it.
		assertSame(Weather.GUI, player.getOpenInventory());
		assertFalse(placed(0), "the shared weather menu takes no item");
		choose(12, 35);
		assertSame(Menu.GUI, player.getOpenInventory());
	}

	@Test
	void timeButtonsSetTheClickersWorldTimeAndMenuReturns() {
		choose(10, 11);
		assertEquals(1000, world.getTime());
		assertEquals(Arrays.asList("§7Time changed to §b§lDay"), player.getMessages());
		choose(10, 15);
		assertEquals(13000, world.getTime());
		// The player stands in world, so the nether's time stays at 0.
		assertEquals(0, nether.getTime());
		assertEquals(Arrays.asList("§7Time changed to §b§lNight"), player.getMessages());
		assertNull(player.getOpenInventory());
		assertTrue(choose(10, 34).isCancelled());
		assertFalse(placed(0));
		choose(10, 35);
		assertSame(Menu.GUI, player.getOpenInventory());
	}

	@Test
	void gamemodeButtonsSetTheDefaultGamemodeAndMenuReturns() {
		choose(14, 13);
		assertChosen("defaultgamemode creative", "§7Gamemode changed to §b§lCreative");
		choose(14, 15);
		assertChosen("defaultgamemode adventure", "§7Gamemode changed to §b§lAdventure");
		assertTrue(choose(14, 34).isCancelled());
		assertSame(Gamemode.GUI, player.getOpenInventory());
		assertFalse(placed(0));
		choose(14, 35);
		assertSame(Menu.GUI, player.getOpenInventory());
	}
}
