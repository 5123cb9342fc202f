// Stand-in for the Bukkit API of a Minecraft server: only what PlayerTracker and the stand-in server call.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, LEFT_CLICK_BLOCK
}
