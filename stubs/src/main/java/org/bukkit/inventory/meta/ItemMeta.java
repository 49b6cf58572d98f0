package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/** Stand-in for the server's item meta: flags, lore and the unbreakable flag. */
public class ItemMeta {
  private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
  private List<String> lore;
  private boolean unbreakable;

  public ItemMeta copy() {
    ItemMeta m = new ItemMeta();
    m.flags.addAll(flags);
    m.setLore(lore);
    m.unbreakable = unbreakable;
    return m;
  }

  public boolean hasItemFlag(ItemFlag flag) {
    return flags.contains(flag);
  }

  public void addItemFlags(ItemFlag... add) {
    flags.addAll(Arrays.asList(add));
  }

  public void removeItemFlags(ItemFlag... remove) {
    flags.removeAll(Arrays.asList(remove));
  }

  public boolean hasLore() {
    return lore != null;
  }

  /** A new list of the lore lines, or null where there is no lore. */
  public List<String> getLore() {
    return lore == null ? null : new ArrayList<String>(lore);
  }

  /** Keeps a copy; null or an empty list leaves no lore. */
  public void setLore(List<String> lines) {
    lore = lines == null || lines.isEmpty() ? null : new ArrayList<String>(lines);
  }

  public Spigot spigot() {
    return new Spigot();
  }

  /** The Spigot part of the meta. */
  public class Spigot {
    public boolean isUnbreakable() {
      return unbreakable;
    }

    public void setUnbreakable(boolean value) {
      unbreakable = value;
    }
  }
}
