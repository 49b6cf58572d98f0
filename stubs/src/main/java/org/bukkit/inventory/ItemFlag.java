package org.bukkit.inventory;

/** Stand-in for the server's item flags that hide parts of an item's tooltip. */
public enum ItemFlag {
  HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
