package me.quaneTor.PlayerTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    // Hands the newest version published on SpigotMC to the consumer, off the main thread.
    // The system property playertracker.updateAddress replaces the address before the id.
    public void getVersion(Consumer<String> consumer) {
        String address = System.getProperty("playertracker.updateAddress", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream(), StandardCharsets.UTF_8))) {
                consumer.accept(reader.readLine());
            } catch (IOException e) {
                plugin.getLogger().warning("Cannot look for updates: " + e);
            }
        });
    }
}
