package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server's scheduler: a task waits for the next tick, which the host runs. */
public class BukkitScheduler {
  private final List<Runnable> pending = new ArrayList<Runnable>();

  public void runTask(JavaPlugin plugin, Runnable task) {
    pending.add(task);
  }

  /** Runs the tasks queued before this tick. */
  public void tick() {
    List<Runnable> now = new ArrayList<Runnable>(pending);
    pending.clear();
    for (Runnable task : now) {
      task.run();
    }
  }
}
