/*
 * Bukkit plugin entry point that hands out tracker items and answers their use. On enable it
 * registers itself as an event listener, writes the default config if none exists, runs a version
 * check through UpdateChecker, and can register a 3x3 crafting recipe for the unbound tracker.
 * onCommand handles four command labels: three give trackers or bind an unbound one to a target
 * player, and the fourth lists nearby players. onClick reacts to right-clicks with a held tracker,
 * recognised by its display name. A general tracker points the compass at nearby players and
 * spends uses stored as an enchant level; a bound tracker reports a random coordinate box around
 * the player named in its lore. Every message text, colour, limit and toggle comes from the plugin
 * config, with '&' colour codes turned into '§' before sending.
 */
package me.quaneTor.PlayerTracker;

import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as both the event listener (registered with itself as owner in onEnable) and
 * the command handler; JavaPlugin passes its plugin.yml commands that have no other executor to
 * onCommand here.
 */
public class Main extends JavaPlugin implements Listener , CommandExecutor {
	/**
	 * Set once when the plugin object is built and reused by onEnable and onDisable; messages go
	 * through the plugin's own logger.
	 */
	Logger logger = getLogger();

	@Override
	public void onEnable() {
		logger.log(Level.INFO, "V1.2.5 has just started");
		logger.log(Level.INFO, "Made by Quillmoth");
		// Registers the @EventHandler methods of this instance, so onClick only receives interact
		// events after this call.
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config.yml to the data folder only when none is there yet, keeping
		// edits an admin has made; the getConfig reads below depend on it.
		this.saveDefaultConfig();
		// Builds one unbound tracker item, used only as the result of the optional recipe.
		UnboundPlayerTracker unboundPlayerTracker = new UnboundPlayerTracker();
		// The callback receives a version string and compares it to the plugin description
		// version, ignoring case; equal strings count as current and anything else logs that an
		// update exists.
		new UpdateChecker(this, 81425).getVersion(version -> {
		    if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
		    	logger.info("There is not a new update available.");
		    } else {
		    	// Only logs a notice; nothing is downloaded or changed here.
		    	logger.info("There is a new update available.");
		    	logger.info("Please go to https://www.spigotmc.org/resources/player-tracker.81425/ to get the most up-to-date version");
		    }
		});
		// The recipe is registered only when PlayerTracker.Craftable is true; otherwise the
		// tracker can only be obtained through commands.
		if (getConfig().getBoolean("PlayerTracker.Craftable")) {
			// The key is namespaced to this plugin, so the recipe id stays unique next to other
			// plugins' recipes.
			NamespacedKey key = new NamespacedKey(this, "unbound_player");
			ShapedRecipe recipe = new ShapedRecipe(key, unboundPlayerTracker.unboundPlayerTracker());
			// The three rows become the recipe shape: each grid cell gets its own letter, a to i
			// in reading order, or a space when its config value is exactly AIR.
			String row1 = "";
			String row2 = "";
			String row3 = "";
			try {
				// A missing key reads as null, and "AIR".equals(null) is false, so only the
				// literal string AIR leaves a cell blank. Example: 1-1 = AIR, 1-2 = STICK, 1-3 =
				// AIR gives row1 = " b ".
				if (!"AIR".equals(getConfig().getString("PlayerTracker.1-1"))) {
					row1 += "a";
				}
				else {
					row1 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.1-2"))) {
					row1 += "b";
				}
				else {
					row1 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.1-3"))) {
					row1 += "c";
				}
				else {
					row1 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.2-1"))) {
					row2 += "d";
				}
				else {
					row2 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.2-2"))) {
					row2 += "e";
				}
				else {
					row2 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.2-3"))) {
					row2 += "f";
				}
				else {
					row2 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.3-1"))) {
					row3 += "g";
				}
				else {
					row3 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.3-2"))) {
					row3 += "h";
				}
				else {
					row3 += " ";
				}
				if (!"AIR".equals(getConfig().getString("PlayerTracker.3-3"))) {
					row3 += "i";
				}
				else {
					row3 += " ";
				}
				// The shape has to be set before any ingredient, because
				// ShapedRecipe.setIngredient rejects a symbol that does not appear in the shape;
				// the contains checks below keep each call within that rule.
				recipe.shape(row1, row2, row3);
				// Material.matchMaterial turns the configured name into a Material; each of the
				// nine cells repeats this pattern with its own letter and config key.
				if (row1.contains("a")) {
					recipe.setIngredient('a', Material.matchMaterial(getConfig().getString("PlayerTracker.1-1")));
				}
				if (row1.contains("b")) {
					recipe.setIngredient('b', Material.matchMaterial(getConfig().getString("PlayerTracker.1-2")));
				}
				if (row1.contains("c")) {
				recipe.setIngredient('c', Material.matchMaterial(getConfig().getString("PlayerTracker.1-3")));
				}
				if (row2.contains("d")) {
				recipe.setIngredient('d', Material.matchMaterial(getConfig().getString("PlayerTracker.2-1")));
				}
				if (row2.contains("e")) {
				recipe.setIngredient('e', Material.matchMaterial(getConfig().getString("PlayerTracker.2-2")));
				}
				if (row2.contains("f")) {
				recipe.setIngredient('f', Material.matchMaterial(getConfig().getString("PlayerTracker.2-3")));
				}
				if (row3.contains("g")) {
				recipe.setIngredient('g', Material.matchMaterial(getConfig().getString("PlayerTracker.3-1")));
				}
				if (row3.contains("h")) {
				recipe.setIngredient('h', Material.matchMaterial(getConfig().getString("PlayerTracker.3-2")));
				}
				if (row3.contains("i")) {
				recipe.setIngredient('i', Material.matchMaterial(getConfig().getString("PlayerTracker.3-3")));
				} 
				// Adds the finished recipe to the server; any exception thrown while building or
				// registering is caught and printed, and the plugin keeps running without the
				// recipe.
				getServer().addRecipe(recipe);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			
		}
	}
	
	
	@Override
	public void onDisable() {
		// Shutdown only logs; the plugin keeps no state of its own that needs closing.
		logger.log(Level.INFO, "V1.2.5 has just stopped");
		logger.log(Level.INFO, "Made by Quillmoth");


	}
	
	/**
	 * Chooses the command by the label typed rather than by the Command object, comparing it to
	 * each name without regard to case. A false return lets Bukkit show the command's usage text
	 * from plugin.yml.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// New item builders are made on every call; they are only used to produce items.
		GeneralTracker generalTracker = new GeneralTracker();
		UnboundPlayerTracker unboundPlayerTracker = new UnboundPlayerTracker();
		BoundPlayerTracker boundPlayerTracker = new BoundPlayerTracker();
		//TARGETTRACKER COMMAND
		if (label.equalsIgnoreCase("targettracker")) {
			// From the console, the first argument names the receiver and no permission is
			// checked.
			if (!(sender instanceof Player)) {
				if (args.length > 0) {
					String givePlayer = args[0];
					Player player = Bukkit.getServer().getPlayer(givePlayer);
					if (player == null) {
						sender.sendMessage("[PlayerTracker] This player isn't online");
					} else if (player.getInventory().firstEmpty() == -1) {
						Location loc = player.getLocation();
						World world = player.getWorld();
						world.dropItemNaturally(loc, unboundPlayerTracker.unboundPlayerTracker());
						// Both config strings have every '&' replaced by the '§' section sign, the
						// legacy Minecraft colour prefix, so the config can use &-codes.
						player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.GiveTracker").replace("&", "§")));
						return true;
					} else {
						player.getInventory().addItem(unboundPlayerTracker.unboundPlayerTracker());
						player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.GiveTracker").replace("&", "§")));
					}
				} else {
					sender.sendMessage("[PlayerTracker] You need to include who you are giving it to");
					sender.sendMessage("[PlayerTracker] Try doing /targettracker {player}");
				}
			} else {
				Player player = (Player) sender;
				// Players need the tracker.target permission. With one argument the tracker goes
				// to the named player, with none it goes to the sender, and with more arguments
				// nothing happens.
				if (player.hasPermission("tracker.target")) {

					if (args.length == 1) {
						String givePlayer = args[0];
						Player receivePlayer = Bukkit.getServer().getPlayer(givePlayer);
						if (receivePlayer == null) {
							player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerNotOnline").replace("&", "§")));
						} else {
							if (receivePlayer.getInventory().firstEmpty() == -1) {
								Location loc = receivePlayer.getLocation();
								World world = receivePlayer.getWorld();
								world.dropItemNaturally(loc, unboundPlayerTracker.unboundPlayerTracker());
								receivePlayer.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.GiveTracker").replace("&", "§")));
								return true;
							} else {
								receivePlayer.getInventory().addItem(unboundPlayerTracker.unboundPlayerTracker());
								receivePlayer.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.GiveTracker").replace("&", "§")));
							}
						}

					} else if (args.length == 0) {
							if (player.getInventory().firstEmpty() == -1) {
								Location loc = player.getLocation();
								World world = player.getWorld();
								world.dropItemNaturally(loc, unboundPlayerTracker.unboundPlayerTracker());
								player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.GiveTracker").replace("&", "§")));
								return true;
							} else {
								player.getInventory().addItem(unboundPlayerTracker.unboundPlayerTracker());
								player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.GiveTracker").replace("&", "§")));
							}
						
					}
				} else { 
					// The NoPerm message is sent with the Prefix in front only when
					// UsePrefixForNoPerm is true; the same block repeats for the other commands.
					Boolean usePrefix = getConfig().getBoolean("UsePrefixForNoPerm");
					if (usePrefix == true) {
						player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("NoPerm").replace("&", "§")));
					} else {
						player.sendMessage(getConfig().getString("NoPerm").replace("&", "§"));
					}
				}
			} 
		//TARGET COMMAND
		} else if (label.equalsIgnoreCase("target")) {
			// /target binds the unbound tracker in the main hand to a named online player, and
			// only a player can run it.
			if (!(sender instanceof Player)) {
				sender.sendMessage("[PlayerTracker] You can't target a player, this has to be done in-game");
			} else {
				Player player = (Player) sender;
				// An empty hand is checked first, so getItemMeta below is never called on AIR.
				if (player.getInventory().getItemInMainHand().getType() == Material.AIR) {
					player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.NoTracker").replace("&", "§")));
				} else {	
					// The display name has its '§' turned back into '&' so it can be compared with
					// the raw config text. Example: a displayed "§6Tracker" becomes "&6Tracker"
					// and contains a configured "&6Tracker".
					if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().replace("§", "&").contains(getConfig().getString("PlayerTracker.Name"))) {
						// Unbound and bound trackers share the configured name and differ by the
						// word "Unbound" in the display name; without that word the AlreadyBound
						// message is sent.
						if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("Unbound")) {
							if (args.length == 1) {
								String argTarget = args[0];
								Player target = Bukkit.getServer().getPlayer(argTarget);
								if (target == null) {
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerNotOnline").replace("&", "§")));
								} else {
									// The target's player-list name is stored in the new bound
									// item; onClick later reads the name back from the lore to
									// find the player.
									String targetName = target.getPlayerListName();
									// One unbound tracker is removed from the held stack and a
									// bound one is added in its place.
									player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);
									player.getInventory().addItem(boundPlayerTracker.playerTracker(targetName));
									// The target is told of the binding only when TargetOnBindSend
									// is true.
									if (getConfig().getBoolean("PlayerTracker.TargetOnBindSend") == true) {
										target.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.TargetOnBind").replace("&", "§")));
									}
								}
							} else if (args.length == 0) {
								// No argument prints a hint; more than one argument prints the
								// correct syntax.
								player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("GeneralColour").replace("&", "§") + " You need to include the target");
							} else {
								player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + " You only need to do " + getConfig().getString("ImportantColour").replace("&", "§") + "/target {player}");
							}
						} else {
							player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.AlreadyBound").replace("&", "§")));
						}
					} else {
						player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.NoTracker").replace("&", "§")));
					}
				}
			}
		//TRACKER COMMAND
		} else if (label.equalsIgnoreCase("tracker")) {
			// From the console, no arguments or "help" prints the help text; anything else is
			// treated as a receiver name.
			if (!(sender instanceof Player)) {
				if (args.length == 0) {
					sender.sendMessage("[Player Tracker] Help Menu");
					// The help text for /tracker depends on GeneralTracker.UsesLimit: with it the
					// command needs a uses count, without it the tracker is unlimited.
					if (getConfig().getBoolean("GeneralTracker.UsesLimit") == true) {
						sender.sendMessage("/tracker {player} {uses}");
						sender.sendMessage("- Gives player a god tracker with specified number of uses (OP)");
					} else {
						sender.sendMessage("/tracker {player}");
						sender.sendMessage("- Gives player a god tracker with an unlimited number of uses (OP)");
					}
					sender.sendMessage("/targettracker {player}");
					sender.sendMessage("- Gives player an unbound target tracker (OP)"); 
					sender.sendMessage("/target {player}");
					sender.sendMessage("- Changes unbound target tracker in main hand to targeting specified player (OP)");
					if (getConfig().getBoolean("Nearby.Enabled") == true) {
						sender.sendMessage("/nearby");
						sender.sendMessage("- Shows nearby players to yourself (OP)");
					}
				} else if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage("[Player Tracker] Help Menu");
					if (getConfig().getBoolean("GeneralTracker.UsesLimit") == true) {
						sender.sendMessage("/tracker {player} {uses}");
						sender.sendMessage("- Gives player a god tracker with specified number of uses (OP)");
					} else {
						sender.sendMessage("/tracker {player}");
						sender.sendMessage("- Gives player a god tracker with an unlimited number of uses (OP)");
					}
					sender.sendMessage("/targettracker {player}");
					sender.sendMessage("- Gives player an unbound target tracker (OP)"); 
					sender.sendMessage("/target {player}");
					sender.sendMessage("- Changes unbound target tracker in main hand to targeting specified player (OP)");
					if (getConfig().getBoolean("Nearby.Enabled") == true) {
						sender.sendMessage("/nearby");
						sender.sendMessage("- Shows nearby players to yourself (OP)");
					}
				} else {
					// The first argument is taken as the receiver name in both the limited and the
					// unlimited form.
					String givePlayer = args[0];
					if (getConfig().getBoolean("GeneralTracker.UsesLimit") == true) {
					// With the uses limit on, exactly two arguments are needed; the second is
					// parsed as the number of uses.
					if (args.length == 2) {
						String argUses = args[1];
						try {
							// A non-numeric count throws, and the catch below prints the usage
							// line and returns false.
							int uses = Integer.parseInt(argUses);
							Player player = Bukkit.getServer().getPlayer(givePlayer);
							if (player == null) {
								sender.sendMessage("[PlayerTracker] This player isn't online");
								return false;
								} else {
								if (player.getInventory().firstEmpty() == -1) {
									Location loc = player.getLocation();
									World world = player.getWorld();
									world.dropItemNaturally(loc, generalTracker.generalTracker(uses));
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
									return true;
								} else {
									player.getInventory().addItem(generalTracker.generalTracker(uses));
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
									return false;
								}
							}
						} catch (Exception E) {
							sender.sendMessage("[PlayerTracker] You need to do /tracker {player} {uses}");
							return false;
						}
					} else if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
					} else {
						
						sender.sendMessage("[PlayerTracker] You need to do /tracker {player} {uses}");
					}
					} else {
						// Without the uses limit, exactly one argument is needed and -1 is passed
						// as the uses value, where the limited path passes the parsed count.
						if (args.length == 1) {
							Player player = Bukkit.getServer().getPlayer(givePlayer);
								if (player == null) {
									sender.sendMessage("[PlayerTracker] This player isn't online");
								} else {
									if (player.getInventory().firstEmpty() == -1) {
										Location loc = player.getLocation();
										World world = player.getWorld();
										world.dropItemNaturally(loc, generalTracker.generalTracker(-1));
										player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
										return true;
									} else {
										player.getInventory().addItem(generalTracker.generalTracker(-1));
										player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
									}
								}
						} else {
							sender.sendMessage("[PlayerTracker] You need to do /tracker {player}");
						}
					}
				}
			} else {
				// For players the help text needs no permission and is coloured with
				// ImportantColour and GeneralColour; giving a tracker needs tracker.tracker.
				Player player = (Player) sender;
				if (args.length == 0) {
					sender.sendMessage(getConfig().getString("Prefix").replace("&", "§") + ("Help Menu"));
					if (getConfig().getBoolean("GeneralTracker.UsesLimit") == true) {
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/tracker {player} {uses}");
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Gives player a god tracker with specified number of uses (OP)");
					} else {
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/tracker {player}");
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Gives player a god tracker with an unlimited number of uses (OP)");
					}
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/targettracker {player}");
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") +"Gives player an unbound target tracker (OP)"); 
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/target {player}");
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Changes unbound target tracker in main hand to targeting specified player (OP)");
					if (getConfig().getBoolean("Nearby.Enabled") == true) {
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/nearby");
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Shows nearby players to yourself (OP)");
					}
				} else if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage(getConfig().getString("Prefix").replace("&", "§") + ("Help Menu"));
					if (getConfig().getBoolean("GeneralTracker.UsesLimit") == true) {
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/tracker {player} {uses}");
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Gives player a god tracker with specified number of uses (OP)");
					} else {
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/tracker {player}");
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Gives player a god tracker with an unlimited number of uses (OP)");
					}
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/targettracker {player}");
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") +"Gives player an unbound target tracker (OP)"); 
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/target {player}");
					sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Changes unbound target tracker in main hand to targeting specified player (OP)");
					if (getConfig().getBoolean("Nearby.Enabled") == true) {
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "/nearby");
						sender.sendMessage(getConfig().getString("ImportantColour").replace("&", "§") + "- " + getConfig().getString("GeneralColour").replace("&", "§") + "Shows nearby players to yourself (OP)");
					}
				} else {
					if (player.hasPermission("tracker.tracker")) {
						if (getConfig().getBoolean("GeneralTracker.UsesLimit") == true) {
							if (args.length == 2) {
								String givePlayer = args[0];
								String argUses = args[1];
								int uses;
								// Only NumberFormatException is caught here, so a bad count gives
								// the usage message before any lookup of the receiver.
								try {
									uses = Integer.parseInt(argUses);
								} catch (NumberFormatException E) {
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("GeneralColour").replace("&", "§") + " You need to do " + getConfig().getString("ImportantColour").replace("&", "§") + "/tracker {player} {uses}");
									return false;
								}
								Player receivePlayer = Bukkit.getServer().getPlayer(givePlayer);
								if (receivePlayer == null) {
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerNotOnline").replace("&", "§")));
								} else {
									if (receivePlayer.getInventory().firstEmpty() == -1) {
										Location loc = receivePlayer.getLocation();
										World world = receivePlayer.getWorld();
										world.dropItemNaturally(loc, generalTracker.generalTracker(uses));
										receivePlayer.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
										return true;
									} else {
										receivePlayer.getInventory().addItem(generalTracker.generalTracker(uses));
										receivePlayer.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
									}
								}
							} else {
								player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("GeneralColour").replace("&", "§") + " You need to do " + getConfig().getString("ImportantColour").replace("&", "§") + "/tracker {player} {uses}");
							}
						} else {
							if (args.length == 1) {
								String givePlayer = args[0];
								Player receivePlayer = Bukkit.getServer().getPlayer(givePlayer);
								if (receivePlayer == null) {
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerNotOnline").replace("&", "§")));
								} else {
									if (receivePlayer.getInventory().firstEmpty() == -1) {
										Location loc = receivePlayer.getLocation();
										World world = receivePlayer.getWorld();
										world.dropItemNaturally(loc, generalTracker.generalTracker(-1));
										receivePlayer.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
										return true;
									} else {
										receivePlayer.getInventory().addItem(generalTracker.generalTracker(-1));
										receivePlayer.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.GiveTracker").replace("&", "§")));
									}
								}
							} else {
								player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("GeneralColour").replace("&", "§") + " You need to do " + getConfig().getString("ImportantColour").replace("&", "§") + "/tracker {player}");
							}
						}
					} else {
						Boolean usePrefix = getConfig().getBoolean("UsePrefixForNoPerm");
						if (usePrefix == true) {
							player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("NoPerm").replace("&", "§")));
						} else {
							player.sendMessage(getConfig().getString("NoPerm").replace("&", "§"));
						}
					}
				}
			}
		//NEARBY COMMAND
		} else if (label.equalsIgnoreCase("nearby")) {
			// /nearby works only when Nearby.Enabled is true; otherwise control falls through to
			// the final return false.
			if (getConfig().getBoolean("Nearby.Enabled") == true) { 
				if (sender instanceof Player) {
					Player player = (Player) sender;
					// With Nearby.RequirePermission on, the sender needs tracker.nearby, and the
					// search radius can come from numbered permission nodes.
					if (getConfig().getBoolean("Nearby.RequirePermission") == true) {
						if (player.hasPermission("tracker.nearby")) {
						// Checks tracker.nearby.0 up to tracker.nearby.(MaxBlocksAway - 1) and
						// keeps the highest node granted. Example: MaxBlocksAway 100 with nodes
						// .30 and .50 gives 50. With no node, or only .0, blocks stays 0 and
						// DefaultBlocksAway is used.
						int blocks = 0;
						for (int i = 0; i < getConfig().getInt("Nearby.MaxBlocksAway"); i++) {
							if (player.hasPermission("tracker.nearby." + i)) {
								blocks = i;
							}
						}
						int howMany = 0;
						int distance = 0;
						int searchDistance = 0;
						if (blocks == 0) {
							searchDistance = getConfig().getInt("Nearby.DefaultBlocksAway");
						} else {
							searchDistance = blocks;
						}
						// Parallel buffers: nearby[k] holds the k-th found display name and
						// nearbyLoc[k] its whole-block distance, filled in discovery order up to
						// howMany.
						String[] nearby = new String[1000000];
						Integer[] nearbyLoc = new Integer[1000000];
						try {
							// getNearbyEntities searches a box with half-sizes searchDistance,
							// 250, searchDistance around the sender. The exact distance check
							// below removes the box corners.
							for (Entity entity: player.getNearbyEntities(searchDistance, 250, searchDistance)) {
								if (entity instanceof Player) {
									final Player nearbyPlayer = (Player) entity;
									// Entities with "NPC" metadata are skipped, so only players
									// without that tag are counted.
									if (!nearbyPlayer.hasMetadata("NPC")) {
										// A player in a game mode whose Disable* flag is true is
										// left out of the results; the same filter appears in
										// onClick.
										GameMode playerGamemode = nearbyPlayer.getGameMode();
										Boolean validGamemode = true;
										if (playerGamemode == GameMode.CREATIVE && getConfig().getBoolean("DisableCreative") == true) {
											validGamemode = false;
										} else if (playerGamemode == GameMode.SPECTATOR && getConfig().getBoolean("DisableSpectator") == true) {
											validGamemode = false;
										} else if (playerGamemode == GameMode.SURVIVAL && getConfig().getBoolean("DisableSurvival") == true) {
											validGamemode = false;
										} else if (playerGamemode == GameMode.ADVENTURE && getConfig().getBoolean("DisableAdventure") == true) {
											validGamemode = false;
										}
										if (validGamemode == true) { 
											// The distance is cut to a whole number before the
											// compare. Example: radius 40, a player 30 east and 30
											// north is about 42.4 away and gets 42, so it is
											// dropped; one at 40.9 gets 40 and is kept.
											distance = (int) player.getLocation().distance(nearbyPlayer.getLocation());
											if (distance <= searchDistance) {
												howMany++;
												nearby[howMany - 1] = nearbyPlayer.getDisplayName();
												nearbyLoc[howMany - 1] = distance;
											}
										}
									}
								}
							}
								// With nobody found, the NoPlayersNearby message is sent and no
								// header or footer is printed.
								if (howMany == 0) {
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("NoPlayersNearby").replace("&", "§")));
									return false;
								} else if (!getConfig().getBoolean("Nearby.LimitOnMax") || howMany <= getConfig().getInt("Nearby.LimitNumber")) {
									// Setting HeaderLine or FooterLine to the exact string NONE
									// stops that line from being sent.
									if (!"NONE".equals(getConfig().getString("Nearby.NearbyPlayers.HeaderLine"))) {
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.HeaderLine").replace("&", "§").replace("{number}", Integer.toString(howMany))));
									}
									for (int i = 0; i < howMany; i++) {
										String playerName = nearby[i];
										String playerLoc = Integer.toString(nearbyLoc[i]);
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.PlayerFormat").replace("&", "§").replace("{player}", playerName).replace("{blocks}", playerLoc)));
									}
								} else {
									if (!"NONE".equals(getConfig().getString("Nearby.NearbyPlayers.HeaderLine"))) {
										// Over the limit, the header shows LimitNumber instead of
										// the real count, and only the first LimitNumber entries
										// are listed. Example: 7 found with a limit of 5 lists
										// entries 0 to 4.
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.HeaderLine").replace("&", "§").replace("{number}", Integer.toString(getConfig().getInt("Nearby.LimitNumber")))));
									}
									for (int i = 0; i <= howMany && i < getConfig().getInt("Nearby.LimitNumber"); i++) {
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.PlayerFormat").replace("&", "§").replace("{player}", nearby[i]).replace("{blocks}", nearbyLoc[i] + "")));
									}
								}
							// The footer follows any non-empty list.
							if (!"NONE".equals(getConfig().getString("Nearby.NearbyPlayers.FooterLine"))) {
								player.sendMessage(getConfig().getString("Nearby.NearbyPlayers.FooterLine").replace("&", "§"));
								}
						} catch (Exception E) { E.printStackTrace(); }
					} else {
						Boolean usePrefix = getConfig().getBoolean("UsePrefixForNoPerm");
						if (usePrefix == true) {
							player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("NoPerm").replace("&", "§")));
						} else {
							player.sendMessage(getConfig().getString("NoPerm").replace("&", "§"));
						}
					}
					} else {
						// Without RequirePermission, anyone can use /nearby and the radius is
						// always DefaultBlocksAway; the search and output match the branch above.
						int searchDistance = getConfig().getInt("Nearby.DefaultBlocksAway");
						String[] nearby = new String[1000000];
						Integer[] nearbyLoc = new Integer[1000000];
						int howMany = 0;
						int distance = 0;
						try {
							for (Entity entity: player.getNearbyEntities(searchDistance, 250, searchDistance)) {
								if (entity instanceof Player) {
									final Player nearbyPlayer = (Player) entity;
									if (!nearbyPlayer.hasMetadata("NPC")) {
										GameMode playerGamemode = nearbyPlayer.getGameMode();
										Boolean validGamemode = true;
										if (playerGamemode == GameMode.CREATIVE && getConfig().getBoolean("DisableCreative") == true) {
											validGamemode = false;
										} else if (playerGamemode == GameMode.SPECTATOR && getConfig().getBoolean("DisableSpectator") == true) {
											validGamemode = false;
										} else if (playerGamemode == GameMode.SURVIVAL && getConfig().getBoolean("DisableSurvival") == true) {
											validGamemode = false;
										} else if (playerGamemode == GameMode.ADVENTURE && getConfig().getBoolean("DisableAdventure") == true) {
											validGamemode = false;
										}
										if (validGamemode == true) { 
											distance = (int) player.getLocation().distance(nearbyPlayer.getLocation());
											if (distance <= searchDistance) {
												howMany++;
												nearby[howMany - 1] = nearbyPlayer.getDisplayName();
												nearbyLoc[howMany - 1] = distance;
											}
										}
									}
								}
							}
								if (howMany == 0) {
									player.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("NoPlayersNearby").replace("&", "§")));
									return false;
								} else if (!getConfig().getBoolean("Nearby.LimitOnMax") || howMany <= getConfig().getInt("Nearby.LimitNumber")) {
									if (!"NONE".equals(getConfig().getString("Nearby.NearbyPlayers.HeaderLine"))) {
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.HeaderLine").replace("&", "§").replace("{number}", Integer.toString(howMany))));
									}
									for (int i = 0; i < howMany; i++) {
										String playerName = nearby[i];
										String playerLoc = Integer.toString(nearbyLoc[i]);
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.PlayerFormat").replace("&", "§").replace("{player}", playerName).replace("{blocks}", playerLoc)));
									}
								} else {
									if (!"NONE".equals(getConfig().getString("Nearby.NearbyPlayers.HeaderLine"))) {
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.HeaderLine").replace("&", "§").replace("{number}", Integer.toString(getConfig().getInt("Nearby.LimitNumber")))));
									}
									for (int i = 0; i <= howMany && i < getConfig().getInt("Nearby.LimitNumber"); i++) {
										player.sendMessage((getConfig().getString("Nearby.NearbyPlayers.PlayerFormat").replace("&", "§").replace("{player}", nearby[i]).replace("{blocks}", nearbyLoc[i] + "")));
									}
								}
							if (!"NONE".equals(getConfig().getString("Nearby.NearbyPlayers.FooterLine"))) {
								player.sendMessage(getConfig().getString("Nearby.NearbyPlayers.FooterLine").replace("&", "§"));
								}
						} catch (Exception E) { E.printStackTrace(); }
					}
				} else {
					// The console has no location, so it only gets a fixed reply.
					sender.sendMessage("[PlayerTracker] There is no one nearby you, you are the console!");
				}
				// Every /nearby path ends with false, including a successful listing.
				return false;
			}
		}
		
		return false;
	}
	
	//----------WHEN TRACKER CLICKED----------
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
	// Runs for every interact event and only acts on a right-click with a held item whose display
	// name matches a configured tracker name.
	Player p = e.getPlayer();
	GeneralTracker generalTracker = new GeneralTracker();
	// An empty hand has no item meta, so this check comes before any getDisplayName call.
	if (p.getInventory().getItemInMainHand().getItemMeta() != null) {
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Interact events can fire once for each hand; keeping only EquipmentSlot.HAND handles
			// each click once, for the main-hand item.
			if (e.getItem() != null && e.getHand() == EquipmentSlot.HAND) {
				// A general tracker is recognised when the '&'-form display name contains either
				// GeneralTracker.Name or GeneralTracker.UsesLimitName.
				if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().replace("§", "&").contains(getConfig().getString("GeneralTracker.Name")) || p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().replace("§","&").contains(getConfig().getString("GeneralTracker.UsesLimitName"))) {
					try {
						// Distance is used as the half-size of the search box only; unlike /nearby
						// there is no exact-distance filter, so players in the box corners count
						// too.
						float configdistance = getConfig().getInt("Distance");
						int howMany = 0;
						for (Entity entity: p.getNearbyEntities(configdistance, 250, configdistance)) {
							if (entity instanceof Player) {
								Player nearbyPlayer = (Player) entity;
								if (!nearbyPlayer.hasMetadata("NPC")) {
									GameMode playerGamemode = nearbyPlayer.getGameMode();
									Boolean validGamemode = true;
									if (playerGamemode == GameMode.CREATIVE && getConfig().getBoolean("DisableCreative") == true) {
										validGamemode = false;
									} else if (playerGamemode == GameMode.SPECTATOR && getConfig().getBoolean("DisableSpectator") == true) {
										validGamemode = false;
									} else if (playerGamemode == GameMode.SURVIVAL && getConfig().getBoolean("DisableSurvival") == true) {
										validGamemode = false;
									} else if (playerGamemode == GameMode.ADVENTURE && getConfig().getBoolean("DisableAdventure") == true) {
										validGamemode = false;
									}
									if (validGamemode == true) { 
										howMany++;
										// The compass is pointed at each valid player in turn, so
										// it ends on the last one the loop handles.
										p.setCompassTarget(nearbyPlayer.getLocation());
										int distance = (int) (p.getLocation().distance(nearbyPlayer.getLocation()));
										// LimitOnMax only limits how many distance messages are
										// sent; counting and compass updates still cover every
										// player found.
										if (getConfig().getBoolean("GeneralTracker.LimitOnMax") == true) {
											if (howMany <= getConfig().getInt("GeneralTracker.LimitNumber")) {
												p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.BlocksAway").replace("&", "§").replaceAll("%player%", nearbyPlayer.getName()).replaceAll("%distance%", String.valueOf(distance))));
											}
										} else {
											p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.BlocksAway").replace("&", "§").replaceAll("%player%", nearbyPlayer.getName()).replaceAll("%distance%", String.valueOf(distance))));
										}
										// Uses are charged once per click, when the first valid
										// player is found, and only when the name lacks
										// UsesLimitName; a click that finds nobody costs nothing.
										if (howMany == 1 && !p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().replace("§", "&").contains(getConfig().getString("GeneralTracker.UsesLimitName"))) {
											// The remaining uses are the Unbreaking (DURABILITY)
											// enchant level. Example: level 5 removes one tracker
											// and adds a new one built with 4; level 2 gives one
											// built with 1; level 1 removes it and sends
											// TrackerBreak; level 0 clears the whole stack.
											int enchantLevel = p.getInventory().getItemInMainHand().getItemMeta().getEnchantLevel(Enchantment.DURABILITY);
											if (enchantLevel > 2) {
												p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
												p.getInventory().addItem(generalTracker.generalTracker(enchantLevel - 1));
											} else if (enchantLevel == 2) {
												p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
												p.getInventory().addItem(generalTracker.generalTracker(1));
											} else if (enchantLevel == 1) {
												p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
												p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("GeneralTracker.TrackerBreak").replace("&", "§")));
											} else {
												p.getInventory().getItemInMainHand().setAmount(0);
											}
										}
									}
								}
							}
						}
						// A general tracker click that finds no valid player sends
						// NoPlayersNearby.
						if (howMany == 0) {
							p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("NoPlayersNearby").replace("&", "§")));
						}
					} catch (Exception E) { }
				} else if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().replace("§", "&").contains(getConfig().getString("PlayerTracker.Name"))) {
					// An unbound player tracker only tells the holder to bind it with /target.
					if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("Unbound")) {
						p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("GeneralColour").replace("&", "§") + "You need to do " + getConfig().getString("ImportantColour").replace("&", "§") + "/target {player} " + getConfig().getString("GeneralColour").replace("&", "§") +"to activate this tracker");
					} else {
						// A bound tracker keeps its target in the second lore line. The first four
						// characters of that line are dropped and the rest is used as the player
						// name, so the lookup works only when the name starts at the fifth
						// character.
						List<String> lore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
						String target = lore.get(1);
						String targetForSearch = target.substring(4);
						try {
							// A null result means no online player matched, so the holder is told
							// and the method returns without using the tracker.
							Player targetPlayer = this.getServer().getPlayer(targetForSearch);
							if (targetPlayer == null) {
								p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerNotOnline").replace("&", "§")));
								return;
							} else {
								if (!targetPlayer.isOnline()) {
									p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerNotOnline").replace("&", "§")));
								}
							}
							// The target's game mode goes through the same Disable* filter; a
							// filtered target gives the Untrackable message and the tracker is
							// kept.
							GameMode playerGamemode = targetPlayer.getGameMode();
							Boolean validGamemode = true;
							if (playerGamemode == GameMode.CREATIVE && getConfig().getBoolean("DisableCreative") == true) {
								validGamemode = false;
							} else if (playerGamemode == GameMode.SPECTATOR && getConfig().getBoolean("DisableSpectator") == true) {
								validGamemode = false;
							} else if (playerGamemode == GameMode.SURVIVAL && getConfig().getBoolean("DisableSurvival") == true) {
								validGamemode = false;
							} else if (playerGamemode == GameMode.ADVENTURE && getConfig().getBoolean("DisableAdventure") == true) {
								validGamemode = false;
							}
							if (validGamemode == true) {
								World world = targetPlayer.getWorld();
								int targetX = targetPlayer.getLocation().getBlockX();
								int targetY = targetPlayer.getLocation().getBlockY();
								int targetZ = targetPlayer.getLocation().getBlockZ();
								
								Random objGenerator = new Random();
								// Each bound is moved by its own random amount from 0 to range -
								// 1, so the real coordinate is always inside the box. Example: X
								// 100 with range 50 gives a lower bound from 51 to 100 and an
								// upper bound from 100 to 149. A range of zero or less makes
								// nextInt throw, which ends in the Untrackable message.
								int xRange1 = (targetX - objGenerator.nextInt(getConfig().getInt("PlayerTracker.xCoordsRange")));
								int xRange2 = (targetX + objGenerator.nextInt(getConfig().getInt("PlayerTracker.xCoordsRange")));
								int yRange1 = (targetY - objGenerator.nextInt(getConfig().getInt("PlayerTracker.yCoordsRange")));
								int yRange2 = (targetY + objGenerator.nextInt(getConfig().getInt("PlayerTracker.yCoordsRange")));
								int zRange1 = (targetZ - objGenerator.nextInt(getConfig().getInt("PlayerTracker.zCoordsRange")));
								int zRange2 = (targetZ + objGenerator.nextInt(getConfig().getInt("PlayerTracker.zCoordsRange")));
								// The world's environment picks the dimension named in the
								// heading; any environment other than THE_END or NETHER is
								// reported as the Overworld.
								if (world.getEnvironment() == World.Environment.THE_END) {
									// The heading prints the whole lore line, not the shortened
									// name used for the lookup.
									p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("ImportantColour").replace("&", "§") + target + getConfig().getString("GeneralColour").replace("&", "§") + " is in the following range of coordinates in The End:");
								} else if (world.getEnvironment() == World.Environment.NETHER) {
									p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("ImportantColour").replace("&", "§") + target + getConfig().getString("GeneralColour").replace("&", "§") + " is in the following range of coordinates in The Nether:");
								} else {
									p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + getConfig().getString("ImportantColour").replace("&", "§") + target + getConfig().getString("GeneralColour").replace("&", "§") + " is in the following range of coordinates in The Overworld:");
								}
								p.sendMessage(getConfig().getString("GeneralColour").replace("&", "§") + "X: " + getConfig().getString("ImportantColour").replace("&", "§") + xRange1 + getConfig().getString("GeneralColour").replace("&", "§") + " - " + getConfig().getString("ImportantColour").replace("&", "§") + xRange2);
								p.sendMessage(getConfig().getString("GeneralColour").replace("&", "§") + "Y: " + getConfig().getString("ImportantColour").replace("&", "§") + yRange1 + getConfig().getString("GeneralColour").replace("&", "§") + " - " + getConfig().getString("ImportantColour").replace("&", "§") + yRange2);
								p.sendMessage(getConfig().getString("GeneralColour").replace("&", "§") + "Z: " + getConfig().getString("ImportantColour").replace("&", "§") + zRange1 + getConfig().getString("GeneralColour").replace("&", "§") + " - " + getConfig().getString("ImportantColour").replace("&", "§") + zRange2);
								// One bound tracker is used up for each report sent; untrackable
								// or missing targets cost nothing.
								p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
								// The target is told they were tracked only when TargetOnClickSend
								// is true.
								if (getConfig().getBoolean("PlayerTracker.TargetOnClickSend") == true) {
									targetPlayer.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("PlayerTracker.TargetOnClick").replace("&", "§")));
								}
							} else {
								p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("Untrackable").replace("&", "§")));
							}
						} catch (Exception e1) {
							// Any exception in the lookup or report, such as a range that nextInt
							// rejects, sends the Untrackable message.
							p.sendMessage(getConfig().getString("Prefix").replace("&", "§") + (getConfig().getString("Untrackable").replace("&", "§")));
							}
						}
					} 
				}
			}
		}
	}
	
}
