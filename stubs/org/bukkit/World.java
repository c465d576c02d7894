package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/*
    Stand-in for Bukkit's World: keeps the items dropped in it.
 */
public class World {
    private final List<Item> items = new ArrayList<>();

    /**
     * The location is ignored, unlike Bukkit.
     */
    public Item dropItem(Location location, ItemStack item) {
        Item drop = new Item(item);
        items.add(drop);
        return drop;
    }

    public List<Item> getItems() {
        return items;
    }
}
