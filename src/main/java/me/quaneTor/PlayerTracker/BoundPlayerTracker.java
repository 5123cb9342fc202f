/*
 * Builds the tracker item bound to one player, taking its material and base name from the
 * PlayerTracker config section and adding a red Tracking suffix and two lore lines that name the
 * given player.
 */
package me.quaneTor.PlayerTracker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class BoundPlayerTracker {

    private Plugin plugin = Main.getPlugin(Main.class);
    public ItemStack playerTracker(String player) {
        ItemStack tracker = new ItemStack(Material.matchMaterial(plugin.getConfig().getString("PlayerTracker.Item")));
        ItemMeta trackerMeta = tracker.getItemMeta();
        // Every ampersand in the configured name becomes a section sign, so a value such as
        // &6Tracker shows as gold text.
        trackerMeta.setDisplayName((plugin.getConfig().getString("PlayerTracker.Name").replace("&", "§") + "§2 - §c§lTracking"));
        List<String> trackerLore = new ArrayList<>();

        trackerLore.add(ChatColor.translateAlternateColorCodes('&', "&2Currently tracking player:"));
        trackerLore.add(ChatColor.translateAlternateColorCodes('&', "&c&l" + player));

        trackerMeta.setLore(trackerLore);

        // The true flag lets the level ignore the enchantment's normal limit.
        trackerMeta.addEnchant(Enchantment.DURABILITY, 1, true);
        trackerMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        tracker.setItemMeta(trackerMeta);
        return tracker;
    }
}
