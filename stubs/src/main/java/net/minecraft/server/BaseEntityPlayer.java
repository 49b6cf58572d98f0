package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Stand-in for the server's player entity, shared by every revision: a player's attributes. */
public class BaseEntityPlayer<I> {
  private final Map<String, I> attributes = new HashMap<String, I>();
  private int abilityUpdates;

  /** A player holds these four attributes, each a new instance. */
  protected BaseEntityPlayer(Supplier<I> instance) {
    for (String a : new String[] {BaseGenericAttributes.MOVEMENT_SPEED,
        BaseGenericAttributes.ATTACK_DAMAGE, BaseGenericAttributes.c,
        BaseGenericAttributes.maxHealth}) {
      attributes.put(a, instance.get());
    }
  }

  /** Null for an attribute that a player does not hold. */
  public I getAttributeInstance(String attribute) {
    return attributes.get(attribute);
  }

  public void updateAbilities() {
    abilityUpdates++;
  }

  /** How often updateAbilities was called. */
  public int getAbilityUpdates() {
    return abilityUpdates;
  }
}
