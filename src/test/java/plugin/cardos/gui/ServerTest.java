package plugin.cardos.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in host, which loads the plug-in from plugin.yml as a server does, with one player in "world". */
abstract class ServerTest {
	final Server server = new Server();
	final World world = server.getWorld("world");
	final World nether = server.getWorld("world_nether");
	final Player player = server.join("Alex", world, "worldControl.controlpanel", "worldControl.settings");
	final List<String> log = new ArrayList<>();
	Main plugin;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		server.getLogger().addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		plugin = (Main) server.load();
	}

	InventoryClickEvent click(int slot) {
		return server.click(player, slot, false);
	}

	/** Puts an item from the cursor down on an empty slot of the open inventory; true if it stays there. */
	boolean placed(int slot) {
		player.setItemOnCursor(new ItemStack(Material.DIRT));
		click(slot);
		return player.getOpenInventory().getItem(slot) != null;
	}

	static String name(Inventory inventory, int slot) {
		return inventory.getItem(slot).getItemMeta().getDisplayName();
	}
}
