package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/*
    Stand-in for Bukkit's dropped Item entity. There are no physics here: a drop stays where it fell.
 */
public class Item {
    private final ItemStack item;

    public Item(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItemStack() {
        return item;
    }

    public void setVelocity(Vector velocity) {
    }
}
