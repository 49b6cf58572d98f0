package org.bukkit.event;

/** Stand-in for the server's listener type: a class whose @EventHandler methods take events. */
public interface Listener {
}
