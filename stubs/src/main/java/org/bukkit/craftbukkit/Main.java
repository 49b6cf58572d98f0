/*
 * Takes a revision name as its only argument, v1_12_R1 when none is given, unlike CraftBukkit's
 * entry point, which parses server options; after each input line it prints the replies and the
 * held item, then ticks the scheduler once.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in host that plays the server's part: enables the plug-in on a revision's server, lets a
 * player join, then runs each line of standard input as a command that player types.
 */
public class Main {
  public static void main(String[] args) throws Exception {
    String revision = args.length > 0 ? args[0] : "v1_12_R1";
    String craft = "org.bukkit.craftbukkit." + revision;
    Server server = (Server) Class.forName(craft + ".CraftServer").getConstructor().newInstance();
    server.loadPlugin();
    server.getScheduler().tick();
    Player player = (Player) Class.forName(craft + ".entity.CraftPlayer")
        .getConstructor(String.class).newInstance("Steve");
    server.getPluginManager().callEvent(new PlayerJoinEvent(player));
    System.out.println("Steve joined; max health " + player.getMaxHealth());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null;) {
      line = line.trim();
      if (line.startsWith("/")) line = line.substring(1);
      try {
        if (line.startsWith("give ")) {
          // The host's own command, as a server's /give would put the item in hand.
          player.setItemInHand(new ItemStack(Material.valueOf(line.substring(5).trim())));
        } else if (!line.isEmpty() && !server.dispatchCommand(player, line)) {
          System.out.println("Unknown command.");
        }
      } catch (Exception e) {
        System.out.println("An internal error occurred while attempting to perform this command");
        e.printStackTrace(System.out);
      }
      for (String message : player.getMessages()) {
        System.out.println("> " + message);
      }
      player.getMessages().clear();
      ItemStack item = player.getItemInHand();
      if (item == null || item.getType() == Material.AIR) {
        System.out.println("Hand: empty");
      } else {
        ItemMeta meta = item.getItemMeta();
        System.out.println("Hand: " + item.getType() + " hide enchants="
            + meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS) + " hide attributes="
            + meta.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES) + " unbreakable="
            + meta.spigot().isUnbreakable() + " lore=" + meta.getLore());
      }
      server.getScheduler().tick();
    }
  }
}
