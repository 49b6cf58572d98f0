package org.bukkit;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server: loads a plug-in from its plugin.yml and routes its commands. */
public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final Logger logger = Logger.getAnonymousLogger();
  /** Command name to the plug-in that declares it. */
  private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

  public Server() {
    // The console shows each log line as "[LEVEL] message".
    logger.setUseParentHandlers(false);
    logger.addHandler(new Handler() {
      @Override
      public void publish(LogRecord r) {
        System.out.println("[" + r.getLevel() + "] " + r.getMessage());
      }

      @Override
      public void flush() {
      }

      @Override
      public void close() {
      }
    });
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public Logger getLogger() {
    return logger;
  }

  /** Reads plugin.yml from the class path, creates its main class and enables it. */
  public JavaPlugin loadPlugin() throws Exception {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    Map<String, Object> yml;
    try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
      yml = new Yaml().load(in);
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader)
        .getConstructor().newInstance();
    plugin.init(this, logger);
    Map<?, ?> declared = (Map<?, ?>) yml.get("commands");
    for (Object name : declared.keySet()) {
      commands.put((String) name, plugin);
    }
    plugin.onEnable();
    return plugin;
  }

  /** Runs a command line (without its "/"); false when no enabled plug-in declares it. */
  public boolean dispatchCommand(CommandSender sender, String line) {
    String[] words = line.split(" ");
    JavaPlugin plugin = commands.get(words[0].toLowerCase());
    if (plugin == null || !pluginManager.isPluginEnabled(plugin)) return false;
    String[] args = Arrays.copyOfRange(words, 1, words.length);
    return plugin.onCommand(sender, new Command(words[0]), words[0], args);
  }
}
