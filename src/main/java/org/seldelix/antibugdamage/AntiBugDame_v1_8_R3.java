/*
 * When a player joins, this Bukkit listener takes the player's v1_8_R3 server-side entity. For
 * movement speed, attack damage, `GenericAttributes.c`, max health and follow range, it passes
 * each AttributeModifier yielded by an instance's `c()` to `c(am)`, then calls
 * `updateAbilities()`. Unlike the other version listeners, every attribute block here has its own
 * NullPointerException guard. Main instantiates the class by name through its implicit no-argument
 * constructor.
 */
package org.seldelix.antibugdamage;

import net.minecraft.server.v1_8_R3.AttributeInstance;
import net.minecraft.server.v1_8_R3.AttributeModifier;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.GenericAttributes;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AntiBugDame_v1_8_R3 implements Listener {
  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    Player p = e.getPlayer();
    // The cast assumes the v1_8_R3 CraftBukkit player, matching the version token Main used to
    // pick this class.
    EntityPlayer ph = ((CraftPlayer) p).getHandle();
    // Each block is guarded on its own, so a null instance for one attribute skips only that
    // attribute and the remaining blocks and updateAbilities still run.
    try{
      AttributeInstance speed = ph.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED);
      for (AttributeModifier am : speed.c()) {
        speed.c(am);
      }
    } catch (NullPointerException ignored){
    }
    try{
      AttributeInstance atk = ph.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE);
      for (AttributeModifier am : atk.c()) {
        atk.c(am);
      }
    } catch (NullPointerException ignored){
    }
    try{
      AttributeInstance knock = ph.getAttributeInstance(GenericAttributes.c);
      for (AttributeModifier am : knock.c()) {
        knock.c(am);
      }
    } catch (NullPointerException ignored){
    }
    try{
      AttributeInstance maxhealth = ph.getAttributeInstance(GenericAttributes.maxHealth);
      for (AttributeModifier am : maxhealth.c()) {
        maxhealth.c(am);
      }
    } catch (NullPointerException ignored){
    }
    try{
      AttributeInstance follow = ph.getAttributeInstance(GenericAttributes.FOLLOW_RANGE);
      for (AttributeModifier am : follow.c()){
        follow.c(am);
      }
    } catch (NullPointerException ignored){

    }
    ph.updateAbilities();
  }
}
