/*
 * This is the plugin entry point. On enable it stores itself in a static field that the config
 * classes read, then requires a Vault economy provider and disables itself if none is found. It
 * then loads both YAML files, fills four discount-name lists from the config, and registers two
 * commands and three listeners. On disable it closes repair GUIs that are still open, passes any
 * tool item back to its player, and reloads and rewrites Config.yml. The economy and the discount
 * lists are public statics read elsewhere.
 */
package com.peltario;

import com.peltario.Commands.AdminCommands;
import com.peltario.Commands.GUICommand;
import com.peltario.Config.Config;
import com.peltario.Config.MessagesConfig;
import com.peltario.Events.CloseInventoryEvent;
import com.peltario.Events.DisconnectEvent;
import com.peltario.Events.InventoryClick;
import com.peltario.Util.User;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class GUIRepair extends JavaPlugin {

    /**
     * This is set first in onEnable, because ConfigLoader copies it when that class initialises.
     */
    public static GUIRepair plugin;

    /**
     * This stays null unless Vault supplies an Economy; Messages reads player balances through it.
     */
    public static Economy econ = null;

    /**
     * Each of these lists holds key names under one Other.* config section and is filled once in
     * loadConfig.
     */
    public static List<String> addDiscounts = new ArrayList<>();

    public static List<String> addDiscountsPercent = new ArrayList<>();

    public static List<String> minusDiscounts = new ArrayList<>();

    public static List<String> minusDiscountsPercent = new ArrayList<>();

    public void log(String message) {
        plugin.getLogger().info(message);
    }

    public void onEnable() {
        plugin = this;

        // The economy is checked before configs, commands and listeners, so when it fails nothing
        // else is set up.
        if (!setupEconomy()) {
            log("Disabled due to no Vault dependency found!");
            log("Plugin disabled");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        loadConfig();
        registerCommands();
        registerEvents();
        log("Enabled " + this.getDescription().getVersion() + " by Sample Author from Team Sample");
    }

    public void onDisable() {
        // Items go back to players before the config file is reloaded and rewritten.
        saveItems();
        Config.getInstance().reloadFile();
        log("Disabled " + this.getDescription().getVersion() + " by Sample Author from Team Sample");
    }

    private void loadConfig() {
        // Creating MessagesConfig first ensures Messages.yml exists before the Messages class
        // reads it in its static initialiser.
        MessagesConfig.getInstance();
        Config.getInstance();
        Config.getInstance().registerDiscounts("Other.Add", addDiscounts);
        Config.getInstance().registerDiscounts("Other.Add-Percent", addDiscountsPercent);
        Config.getInstance().registerDiscounts("Other.Minus", minusDiscounts);
        Config.getInstance().registerDiscounts("Other.Minus-Percent", minusDiscountsPercent);
    }

    private void saveItems() {
        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            User u = User.getUsers(p);
            // A player is handled here when the User flag set by GUICommand is true, or when the
            // title of the player's inventory matches the colour-translated Title from Config.yml.
            if (u.isOpened() || p.getInventory().getTitle().equals(color(Config.getInstance().getConfig().getString("Title")))) {
                u.closeInventory();
                if (u.hasTool()) {
                    u.addItem(u.getTool());
                }
            } else {
                continue;
            }
        }
    }

    /**
     * Returns true only when Vault is loaded and some plugin has registered an Economy provider.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

    private void registerCommands() {
        this.getCommand("guirepair").setExecutor(new GUICommand());
        this.getCommand("admingui").setExecutor(new AdminCommands());
    }

    private void registerEvents() {
        PluginManager pm = plugin.getServer().getPluginManager();
        pm.registerEvents(new InventoryClick(), this);
        pm.registerEvents(new CloseInventoryEvent(), this);
        pm.registerEvents(new DisconnectEvent(), this);
    }

    private String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
