// Stand-in for the Bukkit API of a Minecraft server: only what PlayerTracker and the stand-in server call.
package org.bukkit.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final ExecutorService async = Executors.newCachedThreadPool();

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        async.execute(task);
    }

    /** Lets the running tasks finish, as a server does when it stops. */
    public void shutdown() throws InterruptedException {
        async.shutdown();
        async.awaitTermination(10, TimeUnit.SECONDS);
    }
}
