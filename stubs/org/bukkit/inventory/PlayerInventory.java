// Stand-in for the Bukkit API of a Minecraft server: only what PlayerTracker and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; the main hand holds slot 0. The off hand is apart from them. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private ItemStack offHand;

    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (isEmpty(slots[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Puts each item into the first empty slot; what finds none is left out. */
    public void addItem(ItemStack... items) {
        // Bukkit merges into like stacks and returns what did not fit; this stub does neither.
        for (ItemStack item : items) {
            int slot = firstEmpty();
            if (slot >= 0) {
                slots[slot] = item;
            }
        }
    }

    public ItemStack getItemInMainHand() {
        return isEmpty(slots[0]) ? new ItemStack(Material.AIR) : slots[0];
    }

    public ItemStack getItemInOffHand() {
        return isEmpty(offHand) ? new ItemStack(Material.AIR) : offHand;
    }

    /** What the swap key does: the main hand and the off hand trade items. */
    public void swapHands() {
        ItemStack mainHand = slots[0];
        slots[0] = offHand;
        offHand = mainHand;
    }

    /** A stack set to amount 0 leaves its slot empty. */
    private static boolean isEmpty(ItemStack item) {
        return item == null || item.getAmount() <= 0 || item.getType() == Material.AIR;
    }
}
