package net.minecraft.server.v1_8_R3;

/** Stand-in for the v1_8_R3 server's player entity. */
public class EntityPlayer extends net.minecraft.server.BaseEntityPlayer<AttributeInstance> {
  public EntityPlayer() {
    super(AttributeInstance::new);
  }
}
