package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server's plug-in manager: event handlers are found by reflection. */
public class PluginManager {
  /** Each handler as {plugin, listener, method}, in the order registered. */
  private final List<Object[]> handlers = new ArrayList<Object[]>();
  private final Set<JavaPlugin> disabled = new HashSet<JavaPlugin>();

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    for (Method m : listener.getClass().getDeclaredMethods()) {
      if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
        // An anonymous listener's class is not public.
        m.setAccessible(true);
        handlers.add(new Object[] {plugin, listener, m});
      }
    }
  }

  /** Calls the handlers that take the event; one that throws is reported, the rest still run. */
  public void callEvent(Object event) {
    for (Object[] h : new ArrayList<Object[]>(handlers)) {
      Method m = (Method) h[2];
      if (!m.getParameterTypes()[0].isInstance(event)) continue;
      try {
        m.invoke(h[1], event);
      } catch (ReflectiveOperationException e) {
        e.printStackTrace();
      }
    }
  }

  public void disablePlugin(JavaPlugin plugin) {
    disabled.add(plugin);
    handlers.removeIf(h -> h[0] == plugin);
  }

  public boolean isPluginEnabled(JavaPlugin plugin) {
    return !disabled.contains(plugin);
  }
}
