package org.bukkit.command;

/** Stand-in for whoever sends a command: a player or the console. */
public interface CommandSender {
  void sendMessage(String message);
}
