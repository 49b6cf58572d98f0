package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the server's player: keeps what it is sent, its item in hand and max health. */
public class Player implements CommandSender {
  private final String name;
  private final List<String> messages = new ArrayList<String>();
  private ItemStack itemInHand;
  private double maxHealth = 20;

  public Player(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public void sendMessage(String message) {
    messages.add(message);
  }

  /** What the player was sent, oldest first. */
  public List<String> getMessages() {
    return messages;
  }

  public ItemStack getItemInHand() {
    return itemInHand;
  }

  public void setItemInHand(ItemStack item) {
    itemInHand = item;
  }

  public double getMaxHealth() {
    return maxHealth;
  }

  public void setMaxHealth(double health) {
    maxHealth = health;
  }
}
