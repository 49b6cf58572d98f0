package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the server's item stack: its meta is handed out and taken back as copies. */
public class ItemStack {
  private final Material type;
  private ItemMeta meta = new ItemMeta();

  public ItemStack(Material type) {
    this.type = type;
  }

  public Material getType() {
    return type;
  }

  public ItemMeta getItemMeta() {
    return meta.copy();
  }

  public void setItemMeta(ItemMeta meta) {
    this.meta = meta.copy();
  }
}
