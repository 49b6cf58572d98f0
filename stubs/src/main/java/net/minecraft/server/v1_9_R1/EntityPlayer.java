package net.minecraft.server.v1_9_R1;

/** Stand-in for the v1_9_R1 server's player entity. */
public class EntityPlayer extends net.minecraft.server.BaseEntityPlayer<AttributeInstance> {
  public EntityPlayer() {
    super(AttributeInstance::new);
  }
}
