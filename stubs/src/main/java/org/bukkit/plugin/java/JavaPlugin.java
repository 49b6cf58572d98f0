package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** Stand-in for the server's plug-in base class. */
public abstract class JavaPlugin {
  private Server server;
  private Logger logger;

  /** Called by the server that loads the plug-in, before onEnable. */
  public final void init(Server server, Logger logger) {
    this.server = server;
    this.logger = logger;
  }

  public void onEnable() {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    return false;
  }

  public Server getServer() {
    return server;
  }

  public Logger getLogger() {
    return logger;
  }
}
