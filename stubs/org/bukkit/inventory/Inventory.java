package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/*
    Stand-in for Bukkit's Inventory: titled slots, where an empty slot holds null.
 */
public class Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) return slot;
        }
        return -1;
    }

    /**
     * Unlike Bukkit, it merges into no similar stack and returns no leftovers; a full inventory
     * takes nothing.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot != -1) setItem(slot, item);
    }

    /**
     * Bukkit removes by amount; this clears the first similar slot whole.
     */
    public void removeItem(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (item.isSimilar(items[slot])) {
                items[slot] = null;
                return;
            }
        }
    }

    public void remove(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (item.isSimilar(items[slot]) && item.getAmount() == items[slot].getAmount()) items[slot] = null;
        }
    }
}
