/*
 * Builds the general tracker item from the GeneralTracker config section and shows the remaining
 * uses in both the display name and an enchantment level. A uses value of 1 gives the singular Use
 * left, and -1 selects a separate configured name. Lore lines are copied from the config list with
 * each ampersand turned into a section sign.
 */
package me.quaneTor.PlayerTracker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class GeneralTracker {

    private Plugin plugin = Main.getPlugin(Main.class);
    public ItemStack generalTracker(int uses) {
        ItemStack tracker = new ItemStack(Material.matchMaterial(plugin.getConfig().getString("GeneralTracker.Item")));
        ItemMeta trackerMeta = tracker.getItemMeta();
        // For example, 3 uses gives the configured name followed by §2 - §c§l3 Uses left.
        if (uses == 1) {
            trackerMeta.setDisplayName((plugin.getConfig().getString("GeneralTracker.Name").replace("&", "§") + "§2 - §c§l" + uses + " Use left"));
        } else if (uses == -1) {
            trackerMeta.setDisplayName(plugin.getConfig().getString("GeneralTracker.UsesLimitName").replace("&", "§"));
        } else {
            trackerMeta.setDisplayName((plugin.getConfig().getString("GeneralTracker.Name").replace("&", "§") + "§2 - §c§l" + uses + " Uses left"));
        }
        List<String> trackerLore = new ArrayList<>();

        for (String loreLine : plugin.getConfig().getStringList("GeneralTracker.Lore")) {
            trackerLore.add(loreLine.replace("&", "§"));
        }

        trackerMeta.setLore(trackerLore);

        // The level mirrors the count, so 3 uses gives level 3, while -1 maps to level 5. The true
        // flag allows levels above the normal maximum.
        if (uses == -1) {
            trackerMeta.addEnchant(Enchantment.DURABILITY, 5, true);
        } else {
            trackerMeta.addEnchant(Enchantment.DURABILITY, uses, true);
        }
        trackerMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        tracker.setItemMeta(trackerMeta);
        return tracker;
    }
}
