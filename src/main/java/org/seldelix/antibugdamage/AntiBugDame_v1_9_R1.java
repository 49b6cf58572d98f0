/*
 * When a player joins, this Bukkit listener takes the player's v1_9_R1 server-side entity. For
 * movement speed, attack damage, `GenericAttributes.c`, max health and follow range, it passes
 * every AttributeModifier yielded by the instance's `c()` to `c(am)`, and finishes with
 * `updateAbilities()`. Main selects the class from the server's version token and builds it with
 * the default constructor.
 */
package org.seldelix.antibugdamage;

import net.minecraft.server.v1_9_R1.AttributeInstance;
import net.minecraft.server.v1_9_R1.AttributeModifier;
import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.GenericAttributes;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AntiBugDame_v1_9_R1 implements Listener {
  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    Player p = e.getPlayer();
    // The CraftPlayer cast is only valid on v1_9_R1, and Main registers this class for no other
    // version.
    EntityPlayer ph = ((CraftPlayer) p).getHandle();
    AttributeInstance speed = ph.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED);
    for (AttributeModifier am : speed.c()) {
      speed.c(am);
    }
    AttributeInstance atk = ph.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE);
    for (AttributeModifier am : atk.c()) {
      atk.c(am);
    }
    AttributeInstance knock = ph.getAttributeInstance(GenericAttributes.c);
    for (AttributeModifier am : knock.c()) {
      knock.c(am);
    }
    AttributeInstance maxhealth = ph.getAttributeInstance(GenericAttributes.maxHealth);
    for (AttributeModifier am : maxhealth.c()) {
      maxhealth.c(am);
    }
    try{
      // Only this lookup is guarded. A null follow-range instance is skipped via the swallowed
      // NullPointerException, while a null in the earlier blocks would escape the handler.
      AttributeInstance follow = ph.getAttributeInstance(GenericAttributes.FOLLOW_RANGE);
      for (AttributeModifier am : follow.c()){
        follow.c(am);
      }
    } catch (NullPointerException ignored){

    }
    ph.updateAbilities();
  }
}
