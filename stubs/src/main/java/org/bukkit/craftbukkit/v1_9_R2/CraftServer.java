package org.bukkit.craftbukkit.v1_9_R2;

/** Stand-in for the v1_9_R2 server, whose package names its revision. */
public class CraftServer extends org.bukkit.Server {
}
