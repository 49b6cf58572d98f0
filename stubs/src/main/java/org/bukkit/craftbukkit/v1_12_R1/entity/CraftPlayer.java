package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;

/** Stand-in for the v1_12_R1 server's player, with its entity. */
public class CraftPlayer extends org.bukkit.entity.Player {
  private final EntityPlayer handle = new EntityPlayer();

  public CraftPlayer(String name) {
    super(name);
  }

  public EntityPlayer getHandle() {
    return handle;
  }
}
