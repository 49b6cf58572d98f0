/*
 * On enable, this plugin entry point picks the join listener class that matches the running server
 * version. It registers that listener together with one that sets each joining player's max health
 * to 20, and it disables itself when no matching class exists. It also handles the item-editing
 * command (usage text /ei), which works on the item in the sender's hand. Across calls, that
 * command keeps a per-player lore clipboard in memory.
 */
package org.seldelix.antibugdamage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
  /**
   * This clipboard is keyed by player name: lore copy stores a list here and lore paste reads it
   * back. The shown code only adds or overwrites entries, so a player's last copy stays available
   * while the plugin is loaded.
   */
  HashMap<String, List<String>> loreclipboard = new HashMap<String, List<String>>();

  @Override
  public void onEnable() {
    String packageName = getServer().getClass().getPackage().getName();
    // The server class's package ends in the version token, so org.bukkit.craftbukkit.v1_12_R1
    // yields v1_12_R1, and the lookup below then asks for AntiBugDame_v1_12_R1.
    String version = packageName.substring(packageName.lastIndexOf('.') + 1);
    try {
      // For a version with no matching class, Class.forName throws ClassNotFoundException. That
      // lands in the catch block, which logs the version, disables the plugin and returns before
      // the credit task is scheduled.
      Class<?> clazz = Class.forName("org.seldelix.antibugdamage.AntiBugDame_" + version);
      if (clazz != null) {
        // The chosen class must have a public no-argument constructor and implement Listener,
        // otherwise the reflective call or the cast also ends in the catch block.
        getServer().getPluginManager().registerEvents((Listener) clazz.getConstructor().newInstance(), this);
        getLogger().info("Kich hoat AntiBugDame thanh cong!");
      } else {
        getLogger().info("AntiBugDame khong ho tro phien ban " + version);
        getServer().getPluginManager().disablePlugin(this);
      }
      // This second listener is registered only after the version listener succeeds. On every join
      // it sets the player's max health to 20 through the Bukkit API.
      getServer().getPluginManager().registerEvents(new Listener() {
        @EventHandler
        public void onJoin(PlayerJoinEvent e) {
          e.getPlayer().setMaxHealth(20);
        }
      }, this);
    } catch (Exception e) {
      e.printStackTrace();
      getLogger().info("AntiBugDame khong ho tro phien ban " + version);
      getServer().getPluginManager().disablePlugin(this);
      return;
    }
    // runTask defers the two credit log lines to the first server tick after enabling.
    getServer().getScheduler().runTask(this, new Runnable() {
      @Override
      public void run() {
        getLogger().info("AntiBugDame by www.original-author.example");
        getLogger().info("Recoded by www.recoder.example");
      }
    });
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // Non-player senders are ignored. Every path returns true, so Bukkit never prints the
    // command's registered usage text.
    if (!(sender instanceof Player)) return true;
    Player p = (Player) sender;
    ItemStack i = p.getItemInHand();
    // An empty hand ends the command silently, before the usage check, so the bare command prints
    // nothing when nothing is held.
    if (i == null || i.getType().equals(Material.AIR)) return true;
    if (args.length == 0) {
      p.sendMessage("/ei <hide|hidem|hideclear|unbreakable|lore>");
      return true;
    }
    // getItemMeta returns a copy, so every editing branch writes it back with setItemMeta and then
    // puts the stack back into the hand.
    ItemMeta im = i.getItemMeta();
    // The list starts empty when the item has no lore, and edits to it only reach the item through
    // im.setLore.
    List<String> lores = im.hasLore() ? im.getLore() : new ArrayList<String>();
    if (args[0].equalsIgnoreCase("hide")) {
      // hide and hidem each toggle one flag, so repeating the same argument undoes it, while
      // hideclear removes both flags whatever their state.
      if (!im.hasItemFlag(ItemFlag.HIDE_ENCHANTS)) {
        im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      } else {
        im.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
      }
      i.setItemMeta(im);
      p.setItemInHand(i);
    } else if (args[0].equalsIgnoreCase("hidem")) {
      if (!im.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES)) {
        im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
      } else {
        im.removeItemFlags(ItemFlag.HIDE_ATTRIBUTES);
      }
      i.setItemMeta(im);
      p.setItemInHand(i);
    } else if (args[0].equalsIgnoreCase("hideclear")) {
      im.removeItemFlags(ItemFlag.HIDE_ATTRIBUTES);
      im.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
      i.setItemMeta(im);
      p.setItemInHand(i);
    } else if (args[0].equalsIgnoreCase("unbreakable")) {
      // This toggles the unbreakable state through the Spigot part of the meta, flipping whatever
      // the item currently has.
      if (!im.spigot().isUnbreakable()) {
        im.spigot().setUnbreakable(true);
      } else {
        im.spigot().setUnbreakable(false);
      }
      i.setItemMeta(im);
      p.setItemInHand(i);
    } else if (args[0].equalsIgnoreCase("lore")) {
      // An unknown lore subcommand matches no branch and does nothing, without any message.
      if (args.length == 1) {
        p.sendMessage("/ei lore <copy/paste/ins/count/replace>");
        return true;
      }
      if (args[1].equalsIgnoreCase("copy")) {
        // When the item has no lore, this stores an empty list, so a later paste adds no lines.
        loreclipboard.put(p.getName(), lores);
        p.sendMessage("Copied");
      } else if (args[1].equalsIgnoreCase("paste")) {
        if (!loreclipboard.containsKey(p.getName())) {
          p.sendMessage("No data");
          return true;
        }
        // Without existing lore, the clipboard list becomes the lore. Otherwise it is appended
        // after the old lines, so 2 existing lines plus 3 copied ones gives 5.
        if (!im.hasLore()) {
          im.setLore(loreclipboard.get(p.getName()));
        } else {
          lores.addAll(loreclipboard.get(p.getName()));
          im.setLore(lores);
        }
        i.setItemMeta(im);
        p.setItemInHand(i);
        p.sendMessage("Done");
      } else if (args[1].equalsIgnoreCase("ins")) {
        if (args.length < 4) {
          p.sendMessage("/ei lore ins line text");
          return true;
        }
        // The position is checked against the current lore size, so an item with no lore can never
        // take an insert and nothing can be appended after the last line. With 3 lines, positions
        // 1 to 3 pass and 4 is rejected.
        int line = 0;
        try {
          line = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
          p.sendMessage("Number mother fucker");
          return true;
        }
        // line numbers are 1-based
        if (line < 1 || line > lores.size()) {
          p.sendMessage("Out of range mother fucker");
          return true;
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append(args[3]);
        for (int j = 4; j < args.length; j++) {
          buffer.append(' ').append(args[j]);
        }
        String text = ChatColor.translateAlternateColorCodes('&', buffer.toString());
        lores.add(line - 1, text);
        im.setLore(lores);
        i.setItemMeta(im);
        p.setItemInHand(i);
      } else if (args[1].equalsIgnoreCase("count")) {
        if (!im.hasLore()) {
          p.sendMessage("No lore mother fucker");
        } else {
          // Each line is sent with its 1-based position, the same numbering that ins accepts.
          for (int c = 0; c < lores.size(); ++c) {
            p.sendMessage("§d§l" + (c + 1) + " §r" + lores.get(c));
          }
        }
      } else if (args[1].equalsIgnoreCase("replace")) {
        if (args.length < 4) {
          p.sendMessage("/ei lore replace string_from string_to");
          return true;
        }
        if (!im.hasLore()) {
          p.sendMessage("No lore mother fucker");
          return true;
        }
        // underscores in the arguments stand for spaces
        String from = ChatColor.translateAlternateColorCodes('&', args[2].replace("_", " "));
        String to = ChatColor.translateAlternateColorCodes('&', args[3].replace("_", " "));
        int c = 0;
        // String.replace swaps every literal occurrence in each line, with no regex. Because set
        // keeps the list size unchanged, the for-each loop is not disturbed. For example,
        // arguments &cOld_name New turn every red-coded "Old name" into "New".
        for(String lore : lores){
          lores.set(c, lore.replace(from, to));
          c++;
        }
        im.setLore(lores);
        i.setItemMeta(im);
        p.setItemInHand(i);
        p.sendMessage("done");
      }
    } else {
      // An unrecognised first argument gets the usage text instead of an edit.
      p.sendMessage("/ei <hide|hidem|hideclear|unbreakable|lore>");
    }
    return true;
  }
}
