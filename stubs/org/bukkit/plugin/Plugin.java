// Stand-in for the Bukkit API of a Minecraft server: only what PlayerTracker and the stand-in server call.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

/** A plugin is the executor of the commands that its plugin.yml declares. */
public interface Plugin extends CommandExecutor {
    FileConfiguration getConfig();

    PluginDescriptionFile getDescription();
}
