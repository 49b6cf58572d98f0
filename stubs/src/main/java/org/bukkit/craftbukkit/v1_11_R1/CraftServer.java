package org.bukkit.craftbukkit.v1_11_R1;

/** Stand-in for the v1_11_R1 server, whose package names its revision. */
public class CraftServer extends org.bukkit.Server {
}
