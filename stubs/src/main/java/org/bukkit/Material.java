package org.bukkit;

/** Stand-in for the server's item types: air and a few items. */
public enum Material {
  AIR, STONE, BOW, DIAMOND_SWORD
}
