// Stand-in for the Bukkit API of a Minecraft server, and the stand-in server itself: it does the host's part
// for PlayerTracker (loads the plugin from plugin.yml, hands it commands and right-clicks) and no more.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    public final PrintStream out;
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, World> worlds = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final CommandSender console;
    private PluginDescriptionFile description;
    private JavaPlugin plugin;

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        console = out::println;
        Bukkit.server = this;
    }

    /** Starts the plugin, then reads lines from standard input until "stop" or the end of input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.handle(line.trim());
            } catch (RuntimeException e) {
                server.out.println("Cannot do that: " + e);
            }
        }
        server.stop();
    }

    /** Reads plugin.yml from the classpath, creates the main class that it names and enables it. */
    public void enable() throws ReflectiveOperationException {
        description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public void stop() throws InterruptedException {
        scheduler.shutdown();
        plugin.onDisable();
    }

    /** One line typed at the server; README.md lists the kinds. */
    public void handle(String line) {
        String[] words = line.split(" +");
        String action = words.length > 1 ? words[1] : "";
        Player player = getPlayer(words[0]);
        if (line.isEmpty()) {
            return;
        } else if (words[0].startsWith("/")) {
            dispatch(console, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
        } else if (words[0].equals("join")) {
            join(words);
        } else if (words[0].equals("quit")) {
            Player leaving = getPlayer(words[1]);
            players.remove(leaving);
            leaving.quit();
            out.println(leaving.getName() + " left the game");
        } else if (player == null) {
            out.println(words[0] + " is not online");
        } else if (action.startsWith("/")) {
            dispatch(player, action.substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else if (action.equals("click")) {
            ItemStack hand = player.getInventory().getItemInMainHand();
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, hand.getType() == Material.AIR ? null : hand, EquipmentSlot.HAND));
            ItemStack offHand = player.getInventory().getItemInOffHand();
            if (offHand.getType() != Material.AIR) {
                pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, offHand, EquipmentSlot.OFF_HAND));
            }
        } else if (action.equals("swap")) {
            player.getInventory().swapHands();
        } else if (action.equals("hand")) {
            out.println(player.getName() + " holds " + player.getInventory().getItemInMainHand());
        } else {
            out.println("Unknown line: " + line);
        }
    }

    /** join <name> <world> <x> <y> <z> [<gamemode>] [<permission>... | op] */
    private void join(String[] words) {
        Location location = new Location(worlds.computeIfAbsent(words[2], World::new), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
        boolean named = words.length > 6 && Arrays.stream(GameMode.values()).anyMatch(mode -> mode.name().equalsIgnoreCase(words[6]));
        GameMode gameMode = named ? GameMode.valueOf(words[6].toUpperCase()) : GameMode.SURVIVAL;
        players.add(new Player(words[1], location, gameMode, new HashSet<>(Arrays.asList(words).subList(named ? 7 : 6, words.length))));
        out.println(words[1] + " joined the game");
    }

    /** A command that plugin.yml declares goes to the plugin's onCommand; a failure in it is logged, as a server does. */
    private void dispatch(CommandSender sender, String label, String[] args) {
        if (!description.getCommands().containsKey(label.toLowerCase())) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The boolean that onCommand returns is ignored here, while Bukkit sends the command's
            // usage text from plugin.yml when the result is false and a usage is set.
            plugin.onCommand(sender, new Command(), label, args);
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            out.println("[SEVERE] /" + label + " failed: " + e);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Only an exact name, in any letter case, is found here. Bukkit's getPlayer also falls back to
     * an online player whose name starts with the given text.
     */
    public Player getPlayer(String name) {
        return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    /**
     * Only prints the recipe and returns nothing. Bukkit instead registers the recipe so it can be
     * crafted, and returns whether it was added.
     */
    public void addRecipe(ShapedRecipe recipe) {
        out.println("Added recipe " + recipe);
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }
}
