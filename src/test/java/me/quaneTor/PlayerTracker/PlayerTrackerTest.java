/*
 * Runs the PlayerTracker plugin inside the Server class under org.bukkit and checks what it
 * prints. Each test publishes a version file in a fresh temp folder, and the update address
 * property points the UpdateChecker at it, so version checks read a local file. start can rewrite
 * config.yml, then builds a new Server over that folder that writes into the shared output buffer,
 * enables it and waits for the asynchronous update message. type feeds lines to Server.handle and
 * returns only what they printed, and hand reads the main-hand item's meta, so both need start
 * first.
 */
package me.quaneTor.PlayerTracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plugin as the stand-in server does (plugin.yml, Main, onEnable), then types lines at it. */
class PlayerTrackerTest {
    /**
     * Player messages begin with this prefix of colour codes, while console messages begin with
     * the plain "[PlayerTracker] " text, as the assertions show.
     */
    private static final String PREFIX = "§8[§bPlayerTracker§8] ";

    /**
     * JUnit makes a new empty folder for each test. It serves as the server's plugins folder and
     * holds both the PlayerTracker data folder and the published version file.
     */
    @TempDir
    File plugins;
    /**
     * Collects every line the server prints: log lines, console replies and player messages, which
     * Player.sendMessage prefixes with "[name] ". start and type share it, and each resets it
     * first.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void answerUpdateChecksFromThisMachine() throws Exception {
        // UpdateChecker appends its resource id to this address, giving a file: URL ending in
        // version-81425 that URL.openStream reads from disk. File.toURI ends an existing folder
        // with a slash, so the name joins cleanly. The property is global to the JVM and is set
        // again before every test.
        System.setProperty("playertracker.updateAddress", plugins.toURI() + "version-");
        // Matches the version the plugin reports at start (V1.2.5), so by default the check finds
        // no newer release.
        publishVersion("1.2.5");
    }

    private void publishVersion(String version) throws Exception {
        // The file name must end in the plugin's resource id, 81425, for the address built above
        // to find it. Files.write replaces any earlier content, and readLine returns the text even
        // without a trailing newline.
        Files.write(new File(plugins, "version-81425").toPath(), version.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts with the shipped config.yml, each pair of strings replaced in it, in the data folder. */
    private void start(String... replacements) throws Exception {
        // Without replacements no config is written, and the plugin creates its shipped one, which
        // the first test checks. Replacements come in old/new pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at i + 1.
        if (replacements.length > 0) {
            // The path is relative and resolves against the working directory, so the tests must
            // run from the project root.
            String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
            for (int i = 0; i < replacements.length; i += 2) {
                // String.replace changes every occurrence, so the old text must be specific enough
                // to hit only the intended setting; the pair at 265 spans two lines for that
                // reason.
                config = config.replace(replacements[i], replacements[i + 1]);
            }
            // The data folder may not exist yet on a test's first start; on a later start mkdirs
            // just returns false. Writing before enable lets onEnable read the changed settings.
            new File(plugins, "PlayerTracker").mkdirs();
            Files.write(new File(plugins, "PlayerTracker/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        // Drops the previous start's log, which would otherwise end the poll below at once and
        // leak into assertions on this start's log.
        output.reset();
        // Each start makes a new Server, and its constructor repoints Bukkit.server. Players from
        // an earlier start are therefore gone and must join again, as at 193 and 263. Autoflush
        // makes each println reach the buffer at once.
        server = new Server(plugins, new PrintStream(output, true, "UTF-8"));
        server.enable();
        // Waits up to 500 × 10 ms = 5 s for text containing "update", which all three outcomes
        // print: a newer version, no newer version, or "Cannot look for updates". Without the
        // wait, the async line could land inside a later type() result. On timeout the loop just
        // ends and the later assertions fail.
        for (int i = 0; i < 500 && !output.toString("UTF-8").contains("update"); i++) {
            Thread.sleep(10); // the update check answers off the main thread
        }
    }

    /**
     * Because the buffer is reset first, the result holds only what these lines printed, join
     * messages included. With no lines it returns an empty string.
     */
    private String type(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString("UTF-8");
    }

    /**
     * Gives null when the main hand is empty, which the tests at 277 and 308 expect once a tracker
     * is used up.
     */
    private ItemMeta hand(String player) {
        return server.getPlayer(player).getInventory().getItemInMainHand().getItemMeta();
    }

    /**
     * Checks the start banner, that the config was written, and the crafting recipe. In the shape
     * rows " b ", "def", " h ", the compass e sits in the centre with redstone above, left, right
     * and below. The second start turns crafting off, so no recipe is added.
     */
    @Test
    void startLogsWritesTheConfigAndAddsTheRecipeWithEmptySlots() throws Exception {
        start();
        String log = output.toString("UTF-8");
        assertTrue(log.contains("[INFO] [PlayerTracker] V1.2.5 has just started\n[INFO] [PlayerTracker] Made by Quillmoth\n"));
        assertTrue(new File(plugins, "PlayerTracker/config.yml").exists());
        assertTrue(log.contains("Added recipe playertracker:unbound_player [ b |def| h ] {b=REDSTONE, d=REDSTONE, e=COMPASS, f=REDSTONE, h=REDSTONE}"
                + " -> 1 COMPASS \"§bPlayer Tracker§2 - §a§lUnbound\""));
        start("Craftable: true", "Craftable: false");
        assertFalse(output.toString("UTF-8").contains("Added recipe"));
    }

    @Test
    void updateCheckTellsOfANewerVersion() throws Exception {
        publishVersion("1.3.0");
        start();
        String log = output.toString("UTF-8");
        assertTrue(log.contains("There is a new update available.\n[INFO] [PlayerTracker] Please go to https://www.spigotmc.org/resources/player-tracker.81425/"));
    }

    @Test
    void updateCheckOnTheSameVersionOrAnUnreadableAddress() throws Exception {
        start();
        assertTrue(output.toString("UTF-8").contains("[INFO] [PlayerTracker] There is not a new update available."));
        new File(plugins, "version-81425").delete();
        start();
        String log = output.toString("UTF-8");
        assertTrue(log.contains("[WARNING] [PlayerTracker] Cannot look for updates: java.io.FileNotFoundException"));
        assertFalse(log.contains("update available"));
        assertTrue(log.contains("Added recipe"));
    }

    @Test
    void stopLogs() throws Exception {
        start();
        output.reset();
        server.stop();
        assertTrue(output.toString("UTF-8").endsWith("[INFO] [PlayerTracker] V1.2.5 has just stopped\n[INFO] [PlayerTracker] Made by Quillmoth\n"));
    }

    @Test
    void helpForConsoleAndPlayerFollowsTheConfig() throws Exception {
        start();
        String console = type("/tracker");
        assertTrue(console.startsWith("[Player Tracker] Help Menu\n/tracker {player} {uses}\n"));
        assertTrue(console.contains("/nearby\n"));
        assertTrue(type("join Alice world 0 64 0", "Alice /tracker help").contains("[Alice] " + PREFIX + "Help Menu\n[Alice] §b/tracker {player} {uses}\n"));
        start("UsesLimit: true", "UsesLimit: false", "Enabled: true", "Enabled: false");
        console = type("/tracker help");
        assertTrue(console.contains("\n/tracker {player}\n- Gives player a god tracker with an unlimited number of uses (OP)\n"));
        assertFalse(console.contains("/nearby"));
    }

    @Test
    void giveGodTracker() throws Exception {
        // The tracker's unbreaking level equals its uses, 3 here, and its name counts them.
        start();
        String out = type("join Bob world 0 64 0", "/tracker Bob 3");
        ItemMeta tracker = hand("Bob");
        assertEquals("§6God Tracker§2 - §c§l3 Uses left", tracker.getDisplayName());
        assertEquals(Arrays.asList("§7Right-click to find the players near you."), tracker.getLore());
        assertEquals(3, tracker.getEnchantLevel(Enchantment.DURABILITY));
        assertTrue(out.contains("[Bob] " + PREFIX + "§7You have been given a god tracker.\n"));
    }

    @Test
    void giveErrors() throws Exception {
        start();
        // Alice holds only tracker.tracker and Bob has no permission, so the checks split into
        // console errors, errors for a permitted player and refusals. A missing and a non-numeric
        // use count give the same console message.
        type("join Alice world 0 64 0 tracker.tracker", "join Bob world 0 64 0");
        assertEquals("[PlayerTracker] This player isn't online\n", type("/tracker Nobody 3"));
        assertEquals("[PlayerTracker] You need to do /tracker {player} {uses}\n", type("/tracker Bob"));
        assertEquals("[PlayerTracker] You need to do /tracker {player} {uses}\n", type("/tracker Bob many"));
        assertEquals("[Alice] " + PREFIX + "§7 You need to do §b/tracker {player} {uses}\n", type("Alice /tracker Bob many"));
        assertEquals("[Alice] " + PREFIX + "§cThat player is not online.\n", type("Alice /tracker Nobody 3"));
        assertEquals("[Bob] " + PREFIX + "§cYou do not have permission to do that.\n", type("Bob /tracker Alice 3"));
        assertEquals("[Bob] " + PREFIX + "§cYou do not have permission to do that.\n", type("Bob /targettracker"));
        assertTrue(type("/targettracker").startsWith("[PlayerTracker] You need to include who you are giving it to\n"));
        // With UsePrefixForNoPerm off, the refusal loses the prefix. Bob joins again because start
        // made a new server.
        start("UsePrefixForNoPerm: true", "UsePrefixForNoPerm: false");
        type("join Bob world 0 64 0");
        assertEquals("[Bob] §cYou do not have permission to do that.\n", type("Bob /tracker Bob 3"));
    }

    @Test
    void trackerIsDroppedAtTheFeetWhenTheInventoryIsFull() throws Exception {
        // The test expects these 36 additions to leave no free slot, so the tracker is dropped at
        // Bob's feet, where World.dropItemNaturally prints the item and the location.
        start();
        type("join Bob world 10 64 0");
        for (int i = 0; i < 36; i++) {
            server.getPlayer("Bob").getInventory().addItem(new ItemStack(Material.REDSTONE));
        }
        assertTrue(type("/tracker Bob 2").startsWith("Dropped 1 COMPASS \"§6God Tracker§2 - §c§l2 Uses left\" [§7Right-click to find the players near you.] at world 10.0 64.0 0.0\n"));
    }

    @Test
    void giveTargetTracker() throws Exception {
        start();
        // tracker.target lets Alice use /targettracker. Without a name it goes to the sender; from
        // the console a name is required, and the named player gets the message.
        String out = type("join Alice world 0 64 0 tracker.target", "Alice /targettracker");
        assertEquals("§bPlayer Tracker§2 - §a§lUnbound", hand("Alice").getDisplayName());
        assertEquals(Arrays.asList("§2Currently tracking player:", "§a§lNo one"), hand("Alice").getLore());
        assertTrue(out.contains("[Alice] " + PREFIX + "§7You have been given a target tracker.\n"));
        assertEquals("[Alice] " + PREFIX + "§cThat player is not online.\n", type("Alice /targettracker Nobody"));
        assertEquals("[Alice] " + PREFIX + "§7You have been given a target tracker.\n", type("/targettracker Alice"));
        assertEquals("[PlayerTracker] This player isn't online\n", type("/targettracker Nobody"));
    }

    @Test
    void bindTargetTracker() throws Exception {
        start();
        // op grants every permission. Binding renames the held tracker from Unbound to Tracking,
        // lists the target in its lore and tells the target.
        String out = type("join Alice world 0 64 0 op", "join Bob world 10 64 0", "Alice /targettracker", "Alice /target Bob");
        assertEquals("§bPlayer Tracker§2 - §c§lTracking", hand("Alice").getDisplayName());
        assertEquals(Arrays.asList("§2Currently tracking player:", "§c§lBob"), hand("Alice").getLore());
        assertTrue(out.contains("[Bob] " + PREFIX + "§7Someone has bound a tracker to you.\n"));
    }

    @Test
    void bindErrors() throws Exception {
        start();
        // The first /target fails on an empty hand and the second on a god tracker, since only an
        // unbound target tracker can be bound. Setting the amount to 0 empties the hand so that
        // the target tracker given next is the one held, which the later checks rely on.
        type("join Alice world 0 64 0 op");
        String noTracker = "[Alice] " + PREFIX + "§cYou need to hold an unbound target tracker.\n";
        assertEquals(noTracker, type("Alice /target Alice"));
        type("/tracker Alice 3");
        assertEquals(noTracker, type("Alice /target Alice"));
        server.getPlayer("Alice").getInventory().getItemInMainHand().setAmount(0);
        type("Alice /targettracker");
        assertEquals("[Alice] " + PREFIX + "§cThat player is not online.\n", type("Alice /target Nobody"));
        assertEquals("[Alice] " + PREFIX + "§7 You need to include the target\n", type("Alice /target"));
        assertEquals("[Alice] " + PREFIX + " You only need to do §b/target {player}\n", type("Alice /target Alice Bob"));
        assertEquals("[PlayerTracker] You can't target a player, this has to be done in-game\n", type("/target Alice"));
        // A successful bind, after which the same tracker is refused as already bound.
        type("Alice /target Alice");
        assertEquals("[Alice] " + PREFIX + "§cThis tracker is already bound.\n", type("Alice /target Alice"));
    }

    @Test
    void nearbyListsTrackablePlayersWithinThePermittedRadius() throws Exception {
        start();
        // tracker.nearby.20 sets a 20-block radius. Bob at 10 blocks is listed and Dave at 30 is
        // beyond it. Carol in creative and Erin in another world are left out, so the count is 1.
        String out = type("join Alice world 0 64 0 tracker.nearby tracker.nearby.20", "join Bob world 10 64 0",
                "join Carol world 5 64 0 creative", "join Dave world 30 64 0", "join Erin world_nether 1 64 0", "Alice /nearby");
        assertTrue(out.endsWith("[Alice] §7Players nearby: §b1\n[Alice] §bBob §7- §b10 §7blocks\n"));
    }

    @Test
    void nearbyRadiusDefaultsAndErrors() throws Exception {
        start();
        // With only tracker.nearby, Bob in world_nether is not nearby. Dave at 30 blocks being
        // listed shows the default radius reaches at least that far.
        type("join Alice world 0 64 0 tracker.nearby", "join Bob world_nether 0 64 0");
        assertEquals("[Alice] " + PREFIX + "§7There are no players nearby.\n", type("Alice /nearby"));
        assertTrue(type("join Dave world 30 64 0", "Alice /nearby").endsWith("[Alice] §bDave §7- §b30 §7blocks\n"));
        assertEquals("[Bob] " + PREFIX + "§cYou do not have permission to do that.\n", type("Bob /nearby"));
        assertEquals("[PlayerTracker] There is no one nearby you, you are the console!\n", type("/nearby"));
        // With Enabled false, /nearby prints nothing, even for an op.
        start("Enabled: true", "Enabled: false");
        type("join Alice world 0 64 0 op", "join Bob world 1 64 0");
        assertEquals("", type("Alice /nearby"));
        // The pair includes the next line, so only the LimitOnMax setting followed by LimitNumber:
        // 10 changes. With it off, Bob at 10 blocks is still listed.
        start("LimitOnMax: true\n  LimitNumber: 10", "LimitOnMax: false\n  LimitNumber: 10");
        String out = type("join Alice world 0 64 0 tracker.nearby", "join Bob world 10 64 0", "Alice /nearby");
        assertTrue(out.endsWith("[Alice] §7Players nearby: §b1\n[Alice] §bBob §7- §b10 §7blocks\n"));
    }

    @Test
    void godTrackerCountsDownAndBreaks() throws Exception {
        start();
        // A click fires one right-click event for the main hand and one more if the off hand is
        // not empty. A tracker with two uses shows "1 Use left" after the first click and breaks
        // on the second, leaving the hand empty.
        String out = type("join Alice world 0 64 0", "join Bob world 10 64 0", "/tracker Alice 2", "Alice click");
        assertTrue(out.endsWith("Alice's compass points at world 10.0 64.0 0.0\n[Alice] " + PREFIX + "§bBob §7is §b10 §7blocks away.\n"));
        assertEquals("§6God Tracker§2 - §c§l1 Use left", hand("Alice").getDisplayName());
        assertTrue(type("Alice click").endsWith("[Alice] " + PREFIX + "§cYour god tracker has broken.\n"));
        assertNull(hand("Alice"));
        // Each swap exchanges the two hands, so this sequence decides which item each hand holds
        // when the click fires its events. One use is spent, leaving 2.
        out = type("join Carol world 0 64 20", "/tracker Alice 3", "Alice swap", "/targettracker Alice", "Alice swap", "Alice click");
        assertTrue(out.endsWith("§bBob §7is §b10 §7blocks away.\nAlice's compass points at world 0.0 64.0 20.0\n[Alice] " + PREFIX + "§bCarol §7is §b20 §7blocks away.\n"));
        assertEquals("§6God Tracker§2 - §c§l2 Uses left", hand("Alice").getDisplayName());
    }

    @Test
    void unlimitedGodTrackerStaysAndNoOneNearby() throws Exception {
        // With UsesLimit off, /tracker needs no count and gives a tracker named Unlimited Tracker,
        // with unbreaking level 5, that stays after use. Bob in spectator cannot be tracked, so
        // the first click finds no one, while Carol at 90 blocks is found.
        start("UsesLimit: true", "UsesLimit: false");
        type("join Alice world 0 64 0", "join Bob world 10 64 0 spectator", "/tracker Alice");
        assertEquals("[Alice] " + PREFIX + "§7There are no players nearby.\n", type("Alice click"));
        assertTrue(type("join Carol world 0 64 90", "Alice click").contains("§bCarol §7is §b90 §7blocks away."));
        assertEquals("§6Unlimited Tracker", hand("Alice").getDisplayName());
        assertEquals(5, hand("Alice").getEnchantLevel(Enchantment.DURABILITY));
    }

    @Test
    void targetTrackerTellsTheTargetsRangeAndIsUsedUp() throws Exception {
        start();
        // Carol is in world_nether, whose name gives the NETHER environment, shown as The Nether.
        String out = type("join Alice world 0 64 0 op", "join Carol world_nether 100 70 -20", "Alice /targettracker", "Alice /target Carol", "Alice click");
        assertTrue(out.contains("[Alice] " + PREFIX + "§b§c§lCarol§7 is in the following range of coordinates in The Nether:\n"));
        // Each coordinate is revealed only as a range. low must lie in (pos - range, pos] and high
        // in [pos, pos + range). For X = 100 with range 50 that gives low 51..100 and high
        // 100..149; for Y = 70 with range 10, low 61..70 and high 70..79.
        int[] position = {100, 70, -20};
        int[] range = {50, 10, 50};
        for (int i = 0; i < 3; i++) {
            // A fresh matcher for each axis searches the whole output, and the letter X, Y or Z
            // picks that axis's line.
            Matcher line = Pattern.compile("§7" + "XYZ".charAt(i) + ": §b(-?\\d+)§7 - §b(-?\\d+)").matcher(out);
            assertTrue(line.find());
            int low = Integer.parseInt(line.group(1));
            int high = Integer.parseInt(line.group(2));
            assertTrue(low > position[i] - range[i] && low <= position[i] && high >= position[i] && high < position[i] + range[i]);
        }
        // The target is told, and the tracker is used up after one reading.
        assertTrue(out.endsWith("[Carol] " + PREFIX + "§7Someone has just tracked you.\n"));
        assertNull(hand("Alice"));
    }

    @Test
    void targetTrackerOnUntrackableLeftOrUnboundTargetAndLeftClick() throws Exception {
        start();
        // The plugin treats Carol in creative as untrackable, and an unbound tracker first asks
        // for /target.
        type("join Alice world 0 64 0 op", "join Carol world 5 64 0 creative", "Alice /targettracker");
        assertEquals("[Alice] " + PREFIX + "§7You need to do §b/target {player} §7to activate this tracker\n", type("Alice click"));
        type("Alice /target Carol");
        assertEquals("[Alice] " + PREFIX + "§cThat player cannot be tracked right now.\n", type("Alice click"));
        // Once Carol quits, the bound tracker reports her as offline.
        type("quit Carol");
        assertEquals("[Alice] " + PREFIX + "§cThat player is not online.\n", type("Alice click"));
        ItemStack tracker = server.getPlayer("Alice").getInventory().getItemInMainHand();
        // handle only sends right clicks, so the left click is fired directly. The amount staying
        // 1 shows the left click does not use up the tracker.
        server.getPluginManager().callEvent(new PlayerInteractEvent(server.getPlayer("Alice"), Action.LEFT_CLICK_AIR, tracker, EquipmentSlot.HAND));
        assertEquals("", type());
        assertEquals(1, tracker.getAmount());
    }
}
