package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;

/*
    Stand-in for Bukkit's Player: its permissions, the messages it receives (each printed after its name),
    its 36-slot inventory and the inventory it has open.
 */
public class Player implements CommandSender {
    private final String name;
    private final World world;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "container.inventory");
    private Inventory open;

    public Player(String name, World world, String... permissions) {
        this.name = name;
        this.world = world;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + ": " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * Only names granted at join count; Bukkit also applies defaults and child permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean hasPermission(Permission permission) {
        return hasPermission(permission.getName());
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Returns the Inventory itself, or null when none is open, unlike Bukkit, whose InventoryView
     * is never null.
     */
    public Inventory getOpenInventory() {
        return open;
    }

    /**
     * Fires no InventoryOpenEvent, unlike Bukkit.
     */
    public void openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
    }

    public void closeInventory() {
        if (open == null) return;
        Inventory closed = open;
        open = null;
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
    }

    public void updateInventory() {
        // resends the inventory to the game client; there is none here
    }

    public World getWorld() {
        return world;
    }

    public Location getEyeLocation() {
        return new Location();
    }
}
