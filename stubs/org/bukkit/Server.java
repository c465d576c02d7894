package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/*
    Stand-in for the Bukkit server (CraftBukkit): it loads the plug-in that plugin.yml names, keeps its commands,
    the online players and one world, and carries out what a player does, firing the events a server fires.
 */
public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("console: " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /**
     * Each new Server replaces the one Bukkit hands out, unlike Bukkit.setServer, which refuses a
     * second.
     */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    public JavaPlugin loadPlugin() throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile();
        description.load(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
        plugin.init(this, description, new File(folder, "plugins" + File.separator + description.getName()));
        pluginManager.addPlugin(description.getName(), plugin);
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new Command(plugin));
        }
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public World getWorld() {
        return world;
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * An exact, case-sensitive lookup only, unlike Bukkit, which ignores case and also matches the
     * start of a name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * No PlayerJoinEvent is fired here, unlike on a real server.
     */
    public Player join(String name, String... permissions) {
        Player player = new Player(name, world, permissions);
        players.put(name, player);
        return player;
    }

    // "/guirepair Steve": false when no enabled plug-in runs that command
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // a click on a slot of the inventory the player has open (top), or of its own
    public InventoryClickEvent click(Player player, boolean top, int slot) {
        Inventory open = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
        Inventory clicked = top ? open : player.getInventory();
        if (slot < 0 || slot >= clicked.getSize()) throw new IndexOutOfBoundsException("No slot " + slot);
        InventoryClickEvent event = new InventoryClickEvent(player, open, clicked, slot);
        pluginManager.callEvent(event);
        return event;
    }

    public void quit(Player player) {
        player.closeInventory();
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
    }

    /**
     * The kick goes ahead whatever listeners do with the event, unlike Bukkit, where a cancelled
     * PlayerKickEvent keeps the player online.
     */
    public void kick(Player player) {
        pluginManager.callEvent(new PlayerKickEvent(player));
        quit(player);
    }

    /**
     * Only disables plug-ins, and players stay online, unlike a real shutdown, which also
     * disconnects them.
     */
    public void shutdown() {
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            pluginManager.disablePlugin(plugin);
        }
    }
}
