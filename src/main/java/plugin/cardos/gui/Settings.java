/*
 * Drives a settings screen that turns weather freezing and mob spawning on or off for a world, and
 * the daylight cycle through a per-player flag. openSettings builds a new 45-slot inventory,
 * records it in a weak set so the click handlers can recognize it, opens it and starts six
 * repeating tasks. Those tasks redraw the on/off indicators from the static sets. The click
 * handlers flip those sets, and the weather and spawn listeners cancel server events for worlds
 * listed in them. The constructor has to run first, since the tasks are scheduled with the plugin
 * it stores.
 */
package plugin.cardos.gui;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Settings implements Listener{
	/**
	 * Set by the constructor and read when refresh tasks are scheduled; it stays null until a
	 * Settings listener has been built.
	 */
	static Main plugin;

	/**
	 * Turns & color codes into § codes, for example "&b&lTime" becomes "§b§lTime"; § codes already
	 * in the text pass through unchanged.
	 */
	private static String Color(String input) {
		return ChatColor.translateAlternateColorCodes('&', input);
	}
	
	/**
	 * Backed by a WeakHashMap, so a settings screen drops out of the set once nothing else
	 * references it, for example after it closes and its tasks have stopped.
	 */
	private static final Set<Inventory> settingsInventories = Collections.newSetFromMap(new WeakHashMap<Inventory, Boolean>());
	
	private static boolean isSettings(Inventory inventory) {
		// A null inventory counts as not a settings screen instead of being looked up.
		return inventory != null && settingsInventories.contains(inventory);
	}
	
	
	  public Settings(Main instance) {
			plugin = instance;
			
	  }
	  /**
	   * Window title of every settings screen; the click handlers compare the clicked inventory's
	   * name against it.
	   */
	  public static String title = "§8§lSettings";
	  /**
	   * Worlds whose weather changes are cancelled. The set is keyed by World, so one toggle
	   * covers everyone in that world.
	   */
	  public static HashSet<World> weather = new HashSet<World>();
	  /**
	   * Players who turned the daylight cycle off. Unlike the other sets this one is keyed by
	   * player, while the gamerule it drives belongs to the player's world.
	   */
	  public static HashSet<Player> time = new HashSet<Player>();
	  /**
	   * Worlds where creature spawns are cancelled.
	   */
	  public static HashSet<World> mob = new HashSet<World>();
	  public static HashSet<World> info = new HashSet<World>();
	  public static HashSet<World> back = new HashSet<World>();

	  public static String blank = "";
	  
		@EventHandler(ignoreCancelled = true)
		public void weather(WeatherChangeEvent e) {
			World world = e.getWorld();
			// An event that an earlier listener cancelled is not handed here, so the else branch
			// overrides no such cancel.
			if(weather.contains(world)) {
				// Cancelling every change, whether to rain or to clear, keeps a listed world's
				// current weather as it is.
				e.setCancelled(true);
			}else if(!weather.contains(world)) {
				e.setCancelled(false);
			}	
		}
		
		@EventHandler(ignoreCancelled = true)
		public void mob(CreatureSpawnEvent e) {
			// Decided by the world where the creature spawns; spawns another listener cancelled stay
			// cancelled.
				World world = e.getLocation().getWorld();
				if(mob.contains(world)){
					// Spawns are cancelled for every spawn reason alike, since the reason is not
					// checked.
					e.setCancelled(true);
				}else if(!mob.contains(world)) {
					e.setCancelled(false);	
				}	
	  }
	  
		public static void openSettings(Player player)
	  {
		    // A new inventory is built on each call, so each viewer gets a separate screen and its
		    // own set of refresh tasks.
		    Inventory settings = Bukkit.createInventory(null, 45, title);
		    // Registered before the screen opens, so the click handlers recognize it from the very
		    // first click.
		    settingsInventories.add(settings);
		    ItemStack weather = new ItemStack(Material.GHAST_TEAR);
		    ItemMeta weatherM = weather.getItemMeta();
		    weatherM.setDisplayName(Color("&b&lWheater&7 Toggle"));
		    weather.setItemMeta(weatherM);
		    ItemStack mob = new ItemStack(Material.SADDLE);
		    ItemMeta mobM = mob.getItemMeta();
		    mobM.setDisplayName(Color("&b&lMob Spawning&7 Toggle"));
		    mob.setItemMeta(mobM);
		    ItemStack time = new ItemStack(Material.REDSTONE_COMPARATOR);
		    ItemMeta timeM = time.getItemMeta();
		    timeM.setDisplayName(Color("&b&lTime&7 Toggle"));
		    time.setItemMeta(timeM);
		    ItemStack info = new ItemStack(Material.BOOK);
		    ItemMeta infoM = info.getItemMeta();
		    infoM.setDisplayName(Color("&e&lInfo"));
		    infoM.setLore(Arrays.asList(Color("&7This is a test")));
		    info.setItemMeta(infoM);
		    ItemStack back = new ItemStack(Material.ARROW);
		    ItemMeta backM = back.getItemMeta();
		    backM.setDisplayName(Color("&a&lMenu"));
		    backM.setLore(Arrays.asList(Color("&7Go Back to menu")));
		    back.setItemMeta(backM);
		    

		    // Labels sit at 11, 13 and 15. The tasks write indicators at 20, 22 and 24, one row of
		    // 9 slots below each label, and those are the slots the click handlers toggle.
		    settings.setItem(11, weather);
		    settings.setItem(13, mob);
		    settings.setItem(15, time);
		    settings.setItem(43, info);
		    settings.setItem(44, back);
		    

				    
		    // Opening before scheduling means the first task run, on the next tick, finds a viewer
		    // and does not cancel at once.
		    player.openInventory(settings);
		    // Captured once, so the indicators track the world the player stood in at opening,
		    // while the click handlers use the world the player is in at the time of the click.
		    World world = player.getLocation().getWorld();
		    // Each on/off pair of tasks has mutually exclusive conditions, so exactly one writes
		    // its slot on every run. They run every 5 ticks with no delay, about four times a
		    // second at 20 ticks per second, so a toggle shows up within a quarter second. Each
		    // task stops once nobody views this inventory; a later open builds a new one.
		    new BukkitRunnable()
		    {
		      public void run()
		      {
		        // cancel() only stops later runs; this run still continues and may write the slot
		        // once more.
		        if (settings.getViewers().isEmpty()) cancel();
		        if (Settings.weather.contains(world)){		          
		          // Purple dye marks on and silver dye marks off; the stack's data value selects
		          // the dye color.
		          ItemStack OnWeather = new ItemStack(Material.INK_SACK, 1, DyeColor.PURPLE.getWoolData());
		          ItemMeta OnWeatherM = OnWeather.getItemMeta();
		          OnWeatherM.setDisplayName(Settings.Color("&7Settings&8: &aOn"));
		          OnWeatherM.setLore(Arrays.asList(Settings.Color("&7Click to disable")));
		          OnWeather.setItemMeta(OnWeatherM);
		          settings.setItem(20, OnWeather);
		        }
		      }
		    }.runTaskTimer(Settings.plugin, 0, 5);
		    new BukkitRunnable()
		    {

		      public void run()
		      {
		        if (settings.getViewers().isEmpty()) cancel();
		        if (!Settings.weather.contains(world)){
		          ItemStack OffWeather = new ItemStack(Material.INK_SACK, 1, DyeColor.SILVER.getWoolData());
		          ItemMeta OffWeatherM = OffWeather.getItemMeta();
		          OffWeatherM.setDisplayName(Settings.Color("&7Settings&8: &cOff"));
		          OffWeatherM.setLore(Arrays.asList(Settings.Color("&7Click to enable")));
		          OffWeather.setItemMeta(OffWeatherM);
		          settings.setItem(20, OffWeather);
		        }
		      }
		    }.runTaskTimer(Settings.plugin, 0, 5);
		    new BukkitRunnable()
		    {

		      public void run()
		      {
		        if (settings.getViewers().isEmpty()) cancel();
		        if (Settings.mob.contains(world)){
		          ItemStack OnMob = new ItemStack(Material.INK_SACK, 1, DyeColor.PURPLE.getWoolData());
		          ItemMeta OnMobM = OnMob.getItemMeta();
		          OnMobM.setDisplayName(Settings.Color("§7Settings§8: &aOn"));
		          OnMobM.setLore(Arrays.asList(Settings.Color("&7Click to disable")));
		          OnMob.setItemMeta(OnMobM);
		          settings.setItem(22, OnMob);
		        }
		      }
		    }.runTaskTimer(Settings.plugin, 0, 5);
		    new BukkitRunnable()
		    {

		      public void run()
		      {
		        if (settings.getViewers().isEmpty()) cancel();
		        if (!Settings.mob.contains(world)){
		          ItemStack OffMob = new ItemStack(Material.INK_SACK, 1, DyeColor.SILVER.getWoolData());
		          ItemMeta OffMobM = OffMob.getItemMeta();
		          OffMobM.setDisplayName(Settings.Color("§7Settings§8: &cOff"));
		          OffMobM.setLore(Arrays.asList(Settings.Color("&7Click to enable")));
		          OffMob.setItemMeta(OffMobM);
		          settings.setItem(22, OffMob);
		        }
		      }
		    }.runTaskTimer(Settings.plugin, 0, 5);
		    new BukkitRunnable()
		    {

		      public void run()
		      {
		        if (settings.getViewers().isEmpty()) cancel();
		        // This indicator reads the per-player set, so it shows this player's flag rather
		        // than the world's gamerule.
		        if (Settings.time.contains(player)){
		          ItemStack OnTime = new ItemStack(Material.INK_SACK, 1, DyeColor.PURPLE.getWoolData());
		          ItemMeta OnTimeM = OnTime.getItemMeta();
		          OnTimeM.setDisplayName(Settings.Color("§7Settings§8: &aOn"));
		          OnTimeM.setLore(Arrays.asList(Settings.Color("&7Click to disable")));
		          OnTime.setItemMeta(OnTimeM);
		          settings.setItem(24, OnTime);
		        }
		      }
		    }.runTaskTimer(Settings.plugin, 0, 5);
		    new BukkitRunnable()
		    {

		      public void run()
		      {
		        if (settings.getViewers().isEmpty()) cancel();
		        if (!Settings.time.contains(player)){
		          ItemStack OffTime = new ItemStack(Material.INK_SACK, 1, DyeColor.SILVER.getWoolData());
		          ItemMeta OffTimeM = OffTime.getItemMeta();
		          OffTimeM.setDisplayName(Settings.Color("§7Settings§8: &cOff"));
		          OffTimeM.setLore(Arrays.asList(Settings.Color("&7Click to enable")));
		          OffTime.setItemMeta(OffTimeM);
		          settings.setItem(24, OffTime);
		        }
		      }
		    }.runTaskTimer(Settings.plugin, 0, 5);
		  }
		
		/**
		 * Returns a new book whose name and lore are fixed here; the & codes are translated and
		 * the § code in the name passes through.
		 */
		public static ItemStack info(String name) {	
			ItemStack i = new ItemStack(Material.BOOK);
	 
			ItemMeta im = i.getItemMeta();
			im.setDisplayName(Color("§e&lInfo!"));
			im.setLore(Arrays.asList(Color("&7Change the Settings")));
			i.setItemMeta(im);
			return i;
		}
		/**
		 * Builds a new arrow with a fixed back-to-menu name and lore, the same way info builds its
		 * book.
		 */
		public static ItemStack back(String name) {	
			ItemStack i = new ItemStack(Material.ARROW);
			
			ItemMeta im = i.getItemMeta();
			im.setDisplayName(Color("§a&lMenu!"));
			im.setLore(Arrays.asList(Color("&7Go back to menu")));
			i.setItemMeta(im);
			return i;
		}
		
		@EventHandler
		public void cancelClicks(InventoryClickEvent e){
				if(!isSettings(e.getInventory())) return;
				// Every click is cancelled, so no item is taken from or left in the screen, which is
				// dropped when it closes. Clicks on the label buttons and on the info and back slots
				// do not toggle anything.
				e.setCancelled(true);
				if(e.getInventory().getName().equals(title) && e.getSlot() == 11) {
					if(e.isRightClick() || e.isLeftClick()) {	
					e.setCancelled(true);	
					}
				}
				if(e.getInventory().getName().equals(title) && e.getSlot() == 13) {
					if(e.isRightClick() || e.isLeftClick()) {	
					e.setCancelled(true);	
					}
				}
				if(e.getInventory().getName().equals(title) && e.getSlot() == 15) {
					if(e.isRightClick() || e.isLeftClick()) {	
					e.setCancelled(true);	
					}
				}
				
				if(e.getInventory().getName().equals(title) && e.getSlot() == 43) {
					if(e.isRightClick() || e.isLeftClick()) {	
					e.setCancelled(true);	
					}
				}
				if(e.getInventory().getName().equals(title) && e.getSlot() == 44) {
					if(e.isRightClick() || e.isLeftClick()) {	
					e.setCancelled(true);	
					}
				}
		}
		
		@EventHandler
		public void time(InventoryClickEvent e) {
			if(!isSettings(e.getInventory())) return;
			Player p = (Player)e.getWhoClicked();
			
			// Raw slot 24 is the time indicator. Raw slots number the 45 top slots first, so a
			// click in the player's own inventory below never matches.
			if(e.getInventory().getName().equals(title) && e.getRawSlot() == 24) {
				if(e.isRightClick() || e.isLeftClick()) {
					if(!time.contains(p)) {
					e.setCancelled(true);
					// Turning the flag on stops the day-night cycle in the clicker's current
					// world, and the time stays where it is until the flag is turned off again.
					p.getLocation().getWorld().setGameRuleValue("doDaylightCycle", "false");
					time.add(p);
					}else if(time.contains(p)) {
						if(e.getInventory().getName().equals(title) && e.getSlot() == 24) {
							if(e.isRightClick() || e.isLeftClick()) {
								e.setCancelled(true);	
								p.getLocation().getWorld().setGameRuleValue("doDaylightCycle", "true");
								time.remove(p);
							}
						}
					}
				}
			}	
		}
		
		@EventHandler
		public void info(InventoryClickEvent e) {
			if(!isSettings(e.getInventory())) return;
			Player p = (Player)e.getWhoClicked();
			
			// A click on the info book is only kept cancelled; no state changes.
			if(e.getInventory().getName().equals(title) && e.getSlot() == 43) {
				if(e.isRightClick() || e.isLeftClick()) {
					if(!info.contains(p)) {
						e.setCancelled(true);		
						}
					}
				}	
			}
		
		@EventHandler
		public void back(InventoryClickEvent e) {
			if(!isSettings(e.getInventory())) return;
			Player p = (Player)e.getWhoClicked();
			
			if(e.getInventory().getName().equals(title) && e.getSlot() == 44) {
				if(e.isRightClick() || e.isLeftClick()) {
					if(!info.contains(p)) {
						// Opening the shared menu replaces this screen as the viewed inventory, so
						// its refresh tasks find no viewers and stop on their next run.
						p.openInventory(Menu.GUI);
						e.setCancelled(true);
						}
					}
				}	
			}
		
		@EventHandler
		public void mob(InventoryClickEvent e){
			if(!isSettings(e.getInventory())) return;
			 		Player p = (Player)e.getWhoClicked();
			 		World world = p.getLocation().getWorld();
			 		// Raw slot 22 is the mob indicator. The clicker's current world is added to or
			 		// removed from the set, and the next task run redraws the slot within 5 ticks.
			 		if(e.getInventory().getName().equals(title) && e.getRawSlot() == 22) {
						if(e.isRightClick() || e.isLeftClick()) {
			 		
			 		if(mob.contains(world)) {
						e.setCancelled(true);	
						mob.remove(world);
						}else if(!mob.contains(world)) {
			 				if(e.getInventory().getName().equals(title) && e.getSlot() == 22) {
								if(e.isRightClick() || e.isLeftClick()) {	
								e.setCancelled(true);
								mob.add(world);
								}
							}
						}
					}
			}
		}
		
		@EventHandler
		public void weather(InventoryClickEvent e) {
			if(!isSettings(e.getInventory())) return;
					Player p = (Player)e.getWhoClicked();
					World world = p.getLocation().getWorld();
				  	// Raw slot 20 is the weather indicator. A click flips the clicker's current
				  	// world in the weather set, which the WeatherChangeEvent listener reads.
				  	if(e.getInventory().getName().equals(title) && e.getRawSlot() == 20) {
						if(e.isRightClick() || e.isLeftClick()) {	
							e.setCancelled(true);	
							if(!weather.contains(world)) {
								e.setCancelled(true);
								weather.add(world);
								}else if(weather.contains(world)) {
									if(e.getInventory().getName().equals(title) && e.getSlot() == 20) {
										if(e.isRightClick() || e.isLeftClick()) {
											 e.setCancelled(true);
											 weather.remove(world);
										}
									}
							}
						}
					}
				}
		
		/**
		 * Opens a separate screen, with its own six tasks, for each player in the set; an empty
		 * set opens nothing.
		 */
		public static void openSettings(HashSet<Player> player) {
			for(Player p : player) openSettings(p);
		}
	}
