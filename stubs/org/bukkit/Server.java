// Stand-in of a Minecraft server running Bukkit, for building and trying the plug-in here; a real
// server brings its own. It loads the plug-in from plugin.yml as a server does, keeps the worlds,
// players, listeners and repeating tasks, and lets a person type commands and click slots.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Logger logger = Logger.getAnonymousLogger();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("CONSOLE");
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final List<String> consoleCommands = new ArrayList<String>();
    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private JavaPlugin plugin;
    private Map<String, Map<String, Object>> commands;

    public Server() {
        worlds.put("world", new World("world"));
        worlds.put("world_nether", new World("world_nether"));
        Bukkit.setServer(this);
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    /** The game's own commands are not rebuilt here: the command line is printed and kept. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // A real Bukkit server parses and runs the command line and returns whether it was
        // handled. This stub only prints and records the line and always returns true, so commands
        // such as weather or defaultgamemode change nothing here.
        System.out.println("[" + sender.getName() + " runs] " + commandLine);
        consoleCommands.add(commandLine);
        return true;
    }

    public List<String> getConsoleCommands() {
        return consoleCommands;
    }

    public void runTaskTimer(Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + Math.max(1, delay), Math.max(1, period)));
    }

    public void cancelTask(Runnable task) {
        tasks.removeIf(scheduled -> scheduled.runnable == task);
    }

    /** Lets the ticks pass, each running the tasks that are due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<Task>(tasks)) {
                if (task.nextTick <= currentTick && tasks.contains(task)) {
                    task.nextTick += task.period;
                    task.runnable.run();
                }
            }
        }
    }

    public Player join(String name, World world, String... permissions) {
        return new Player(name, new Location(world), permissions);
    }

    /** Reads plugin.yml from the classpath, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    /** A command line without its slash, as a player or the console types it. */
    public void command(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(words[0])) {
                // Bukkit also matches aliases and first tests any permission that plugin.yml
                // declares for the command. This stub hands every name match straight to
                // onCommand, and a false return sends the usage text with <command> replaced by
                // the label, as Bukkit does.
                if (!plugin.onCommand(sender, new Command(entry.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(String.valueOf(entry.getValue().get("usage")).replace("<command>", words[0]));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }

    /**
     * A click on a raw slot of the player's view: the open inventory's slots first, then the player's own. Unless
     * cancelled, the clicked item and the one on the cursor change places, so a click picks up or puts down.
     */
    public InventoryClickEvent click(Player player, int rawSlot, boolean rightClick) {
        Inventory inventory = player.getOpenInventory();
        Inventory clicked = rawSlot < inventory.getSize() ? inventory : player.getInventory();
        int slot = clicked == inventory ? rawSlot : rawSlot - inventory.getSize();
        InventoryClickEvent event = pluginManager.callEvent(new InventoryClickEvent(player, inventory, clicked, slot, rawSlot, rightClick));
        // A real server also merges and splits stacks depending on the click type, while here any
        // uncancelled click just swaps the two items, whatever rightClick says.
        if (!event.isCancelled()) {
            ItemStack cursor = player.getItemOnCursor();
            player.setItemOnCursor(clicked.getItem(slot));
            clicked.setItem(slot, cursor);
        }
        return event;
    }

    /** The start: a console for one player in "world", whose permissions are the arguments. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        Player player = server.join("Player", server.getWorld("world"), args);
        player.getInventory().setItem(0, new ItemStack(Material.DIRT));
        server.load();
        System.out.println("Type /<command> [args], click N, rightclick N, goto WORLD, weather, spawn or world.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.input(player, line.trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
            server.tick(20);
            for (String message : player.getMessages()) {
                System.out.println("[to " + player.getName() + "] " + message);
            }
            player.getMessages().clear();
            print(player);
        }
    }

    private void input(Player player, String line) {
        String[] words = line.split(" +");
        World world = player.getLocation().getWorld();
        if (line.startsWith("/")) {
            command(player, line.substring(1));
        } else if ((words[0].equals("click") || words[0].equals("rightclick")) && player.getOpenInventory() != null) {
            InventoryClickEvent event = click(player, Integer.parseInt(words[1]), words[0].equals("rightclick"));
            System.out.println("Click on slot " + words[1] + (event.isCancelled() ? " cancelled" : " swapped the item and the cursor"));
        } else if (words[0].equals("goto") && getWorld(words[1]) != null) {
            player.teleport(new Location(getWorld(words[1])));
        } else if (line.equals("weather")) {
            report(pluginManager.callEvent(new WeatherChangeEvent(world)), world);
        } else if (line.equals("spawn")) {
            report(pluginManager.callEvent(new CreatureSpawnEvent(new Location(world))), world);
        } else if (line.equals("world")) {
            System.out.println("World " + world.getName() + ", time " + world.getTime() + ", game rules " + world.getGameRules());
        } else {
            System.out.println("Unknown input: " + line);
        }
    }

    private static void report(Event event, World world) {
        System.out.println(event.getClass().getSimpleName() + " in " + world.getName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
    }

    private static void print(Player player) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            System.out.println("No inventory open");
            return;
        }
        System.out.println("Open inventory " + inventory.getName() + " (" + inventory.getSize() + " slots):");
        print(inventory, 0);
        System.out.println("Your own inventory, from slot " + inventory.getSize() + ":");
        print(player.getInventory(), inventory.getSize());
        if (player.getItemOnCursor() != null) {
            System.out.println("On the cursor: " + player.getItemOnCursor().getType());
        }
    }

    private static void print(Inventory inventory, int firstSlot) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                System.out.println("  " + (firstSlot + slot) + " " + item.getType() + ":" + item.getDurability() + " " + (meta.getDisplayName() == null ? "" : meta.getDisplayName()) + (meta.getLore() == null ? "" : " " + meta.getLore()));
            }
        }
    }

    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long nextTick;

        Task(Runnable runnable, long nextTick, long period) {
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }
}
