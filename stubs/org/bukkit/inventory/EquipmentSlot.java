// Stand-in for the Bukkit API of a Minecraft server: only what PlayerTracker and the stand-in server call.
package org.bukkit.inventory;

/**
 * Only the hands; Bukkit also lists the armour slots.
 */
public enum EquipmentSlot {
    HAND, OFF_HAND
}
