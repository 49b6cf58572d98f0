package org.seldelix.antibugdamage;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.BaseAttributeInstance;
import net.minecraft.server.BaseEntityPlayer;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** Each job, with the plug-in loaded and driven by the stand-in server. */
class MainTest {
  static final String USAGE = "/ei <hide|hidem|hideclear|unbreakable|lore>";
  static final String NO_LORE = "No lore mother fucker";
  final List<String> log = new ArrayList<String>();
  Server server;

  JavaPlugin enable(Server s) throws Exception {
    server = s;
    // The filter sees each line that the plug-in logs.
    s.getLogger().setFilter(r -> log.add(r.getMessage()));
    return s.loadPlugin();
  }

  /** A player in a v1_12_R1 server holding a sword with these lore lines. */
  Player holding(String... lore) throws Exception {
    if (server == null) enable(new CraftServer());
    Player p = new Player("Steve");
    ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
    // getItemMeta gives a copy, so the lore only reaches the sword once the meta is set back; with
    // no lore arguments the list is empty and the sword has no lore.
    ItemMeta meta = sword.getItemMeta();
    meta.setLore(asList(lore));
    sword.setItemMeta(meta);
    p.setItemInHand(sword);
    return p;
  }

  List<String> ei(Player p, String line) {
    // Cleared first so the result holds only this command's replies; it is the player's own list,
    // so the next call empties it.
    p.getMessages().clear();
    server.dispatchCommand(p, "ei " + line);
    return p.getMessages();
  }

  ItemMeta meta(Player p) {
    return p.getItemInHand().getItemMeta();
  }

  @Test
  @SuppressWarnings("unchecked")
  void enablesAndCleansJoiningPlayerOnEachRevision() throws Exception {
    String[] attributes = {"generic.movementSpeed", "generic.attackDamage",
        "generic.knockbackResistance", "generic.maxHealth"};
    for (String r : new String[] {"v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1",
        "v1_12_R1"}) {
      log.clear();
      enable((Server) Class.forName("org.bukkit.craftbukkit." + r + ".CraftServer").newInstance());
      assertEquals(asList("Kich hoat AntiBugDame thanh cong!"), log, r);
      // Enabling logs one line; the other two come from a task the plug-in queues, which runs only
      // when the scheduler ticks.
      server.getScheduler().tick();
      assertEquals(3, log.size(), r);
      Player p = (Player) Class.forName("org.bukkit.craftbukkit." + r + ".entity.CraftPlayer")
          .getConstructor(String.class).newInstance("Steve");
      // Typing the modifiers as Object lets one loop add each revision's own AttributeModifier.
      BaseEntityPlayer<BaseAttributeInstance<Object>> handle = (BaseEntityPlayer<
          BaseAttributeInstance<Object>>) p.getClass().getMethod("getHandle").invoke(p);
      Class<?> modifier = Class.forName("net.minecraft.server." + r + ".AttributeModifier");
      for (String a : attributes) {
        // Two distinct modifiers per attribute, so removing just one would leave the instance
        // non-empty.
        handle.getAttributeInstance(a).b(modifier.newInstance());
        handle.getAttributeInstance(a).b(modifier.newInstance());
      }
      p.setMaxHealth(40);
      server.getPluginManager().callEvent(new PlayerJoinEvent(p));
      for (String a : attributes) {
        assertTrue(handle.getAttributeInstance(a).c().isEmpty(), r + " " + a);
      }
      // A join updates abilities once, not once per attribute, and resets max health from 40 to
      // 20.
      assertEquals(1, handle.getAbilityUpdates(), r);
      assertEquals(20, p.getMaxHealth(), r);
    }
  }

  @Test
  void disablesOnUnsupportedRevision() throws Exception {
    JavaPlugin plugin = enable(new Server());
    assertTrue(log.contains("AntiBugDame khong ho tro phien ban bukkit"));
    // Once disabled, the plug-in has no join handler left, so max health stays at 40.
    assertFalse(server.getPluginManager().isPluginEnabled(plugin));
    Player p = new Player("Steve");
    p.setMaxHealth(40);
    server.getPluginManager().callEvent(new PlayerJoinEvent(p));
    assertEquals(40, p.getMaxHealth());
  }

  @Test
  void guardsAndUsage() throws Exception {
    Player p = holding();
    List<String> console = new ArrayList<String>();
    // A console sender, a lambda rather than a Player, gets no reply at all.
    server.dispatchCommand(console::add, "ei");
    assertTrue(console.isEmpty());
    p.setItemInHand(null);
    // An empty hand, null or air, is refused silently.
    assertTrue(ei(p, "hide").isEmpty());
    p.setItemInHand(new ItemStack(Material.AIR));
    assertTrue(ei(p, "hide").isEmpty());
    p.setItemInHand(new ItemStack(Material.BOW));
    p.getMessages().clear();
    server.dispatchCommand(p, "ei");
    server.dispatchCommand(p, "ei other");
    server.dispatchCommand(p, "ei lore");
    // No subcommand and an unknown one both give the general usage; lore without an action gives
    // its own.
    assertEquals(asList(USAGE, USAGE, "/ei lore <copy/paste/ins/count/replace>"),
        p.getMessages());
  }

  @Test
  void togglesFlagsAndUnbreakable() throws Exception {
    Player p = holding();
    ei(p, "hide");
    assertTrue(meta(p).hasItemFlag(ItemFlag.HIDE_ENCHANTS));
    ei(p, "hidem");
    assertTrue(meta(p).hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
    ei(p, "hideclear");
    assertFalse(meta(p).hasItemFlag(ItemFlag.HIDE_ENCHANTS));
    assertFalse(meta(p).hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
    // hide and hidem toggle, so two of each from a clear meta leave both flags off.
    ei(p, "hide");
    ei(p, "hide");
    ei(p, "hidem");
    ei(p, "hidem");
    assertFalse(meta(p).hasItemFlag(ItemFlag.HIDE_ENCHANTS));
    assertFalse(meta(p).hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
    ei(p, "unbreakable");
    assertTrue(meta(p).spigot().isUnbreakable());
    ei(p, "unbreakable");
    assertFalse(meta(p).spigot().isUnbreakable());
  }

  @Test
  void copiesAndPastesLorePerPlayer() throws Exception {
    Player steve = holding("a", "b");
    Player alex = new Player("Alex");
    alex.setItemInHand(new ItemStack(Material.STONE));
    // Paste before any copy finds no data.
    assertEquals(asList("No data"), ei(steve, "lore paste"));
    assertEquals(asList("Copied"), ei(steve, "lore copy"));
    // Copied lore is kept per player, so Alex sees nothing of Steve's copy.
    assertEquals(asList("No data"), ei(alex, "lore paste"));
    steve.setItemInHand(new ItemStack(Material.STONE));
    assertEquals(asList("Done"), ei(steve, "lore paste"));
    assertEquals(asList("a", "b"), meta(steve).getLore());
    // Paste appends: a, b pasted onto a, b gives four lines.
    ei(steve, "lore paste");
    assertEquals(asList("a", "b", "a", "b"), meta(steve).getLore());
  }

  @Test
  void insertsBeforeOneBasedLine() throws Exception {
    Player p = holding("a", "b");
    assertEquals(asList("Number mother fucker"), ei(p, "lore ins x hi"));
    // The line number is 1-based and must name an existing line: with two lines only 1 and 2 pass,
    // and rejected inserts leave the lore unchanged.
    assertEquals(asList("Out of range mother fucker"), ei(p, "lore ins 0 hi"));
    assertEquals(asList("Out of range mother fucker"), ei(p, "lore ins 3 hi"));
    assertEquals(asList("a", "b"), meta(p).getLore());
    ei(p, "lore ins 2 &cRed &lbold");
    assertEquals(asList("a", "\u00a7cRed \u00a7lbold", "b"), meta(p).getLore());
    // With no lore even 1 is out of range.
    assertEquals(asList("Out of range mother fucker"), ei(holding(), "lore ins 1 hi"));
  }

  @Test
  void countsLines() throws Exception {
    // Each line comes back with its 1-based number in §d§l, then §r and the line.
    assertEquals(asList("\u00a7d\u00a7l1 \u00a7ra", "\u00a7d\u00a7l2 \u00a7rb"),
        ei(holding("a", "b"), "lore count"));
    assertEquals(asList(NO_LORE), ei(holding(), "lore count"));
  }

  @Test
  void replacesEveryOccurrence() throws Exception {
    Player p = holding("x y x y", "x y");
    // An underscore stands for a space, so x_y matches "x y"; every match in every line is
    // replaced.
    assertEquals(asList("done"), ei(p, "lore replace x_y &cZ"));
    assertEquals(asList("\u00a7cZ \u00a7cZ", "\u00a7cZ"), meta(p).getLore());
    assertEquals(asList("/ei lore replace string_from string_to"),
        ei(p, "lore replace x"));
    assertEquals(asList(NO_LORE), ei(holding(), "lore replace a b"));
  }
}
