package plugin.cardos.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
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

	static String name(Inventory inventory, int slot) {
		return inventory.getItem(slot).getItemMeta().getDisplayName();
	}
}
