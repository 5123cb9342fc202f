// Stand-in for the Bukkit API of a Minecraft server: only what PlayerTracker and the stand-in server call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final Location location;
    private final GameMode gameMode;
    /** Given permissions; "op" stands for all of them. */
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean online = true;

    public Player(String name, Location location, GameMode gameMode, Set<String> permissions) {
        this.name = name;
        this.location = location;
        this.gameMode = gameMode;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getPlayerListName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains("op") || permissions.contains(permission);
    }

    public boolean hasMetadata(String key) {
        return false; // no other plugin runs here to set any, such as an NPC plugin's "NPC"
    }

    public boolean isOnline() {
        return online;
    }

    public void quit() {
        online = false;
    }

    /** The other online players of this world inside the box around this player. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Player other : Bukkit.getServer().getOnlinePlayers()) {
            Location at = other.location;
            if (other != this && at.getWorld() == getWorld() && Math.abs(at.getBlockX() - location.getBlockX()) <= x
                    && Math.abs(at.getBlockY() - location.getBlockY()) <= y && Math.abs(at.getBlockZ() - location.getBlockZ()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }

    public void setCompassTarget(Location target) {
        Bukkit.getServer().out.println(name + "'s compass points at " + target);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }
}
