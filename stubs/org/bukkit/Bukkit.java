package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/*
    Stand-in for Bukkit's static entry point: hands on to the one stand-in Server that runs.
 */
public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Inventory createInventory(Player owner, int size, String title) {
        // The owner is dropped; Bukkit keeps it as the holder.
        return new Inventory(InventoryType.CHEST, size, title);
    }

    public static Inventory createInventory(Player owner, int size) {
        return createInventory(owner, size, "Chest");
    }
}
