package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the server's attribute instance, shared by every revision: its modifiers. */
public class BaseAttributeInstance<M> {
  private final List<M> modifiers = new ArrayList<M>();

  /** Adds a modifier. */
  public void b(M modifier) {
    modifiers.add(modifier);
  }

  /** A snapshot of the modifiers, so that a caller may remove them while it loops. */
  public Collection<M> c() {
    return new ArrayList<M>(modifiers);
  }

  /** Removes a modifier. */
  public void c(M modifier) {
    modifiers.remove(modifier);
  }
}
