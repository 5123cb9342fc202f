// Stand-in for the Bukkit API of a Minecraft server: only what PlayerTracker and the stand-in server call.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
    public enum Environment {
        NORMAL, NETHER, THE_END
    }

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return name.endsWith("_nether") ? Environment.NETHER : name.endsWith("_the_end") ? Environment.THE_END : Environment.NORMAL;
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        Bukkit.getServer().out.println("Dropped " + item + " at " + location);
    }
}
