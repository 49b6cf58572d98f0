package net.minecraft.server;

/** Stand-in for the server's attribute keys, shared by every revision. */
public class BaseGenericAttributes {
  public static final String MOVEMENT_SPEED = "generic.movementSpeed";
  public static final String ATTACK_DAMAGE = "generic.attackDamage";
  /** Knockback resistance. */
  public static final String c = "generic.knockbackResistance";
  public static final String maxHealth = "generic.maxHealth";
  /** A player has no follow range. */
  public static final String FOLLOW_RANGE = "generic.followRange";
}
