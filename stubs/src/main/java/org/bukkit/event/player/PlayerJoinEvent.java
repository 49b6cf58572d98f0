package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server's event fired when a player joins. */
public class PlayerJoinEvent {
  private final Player player;

  public PlayerJoinEvent(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }
}
