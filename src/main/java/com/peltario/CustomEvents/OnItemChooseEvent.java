/*
 * Custom Bukkit event that InventoryClick fires when a damaged, repairable item in the player's
 * own inventory is clicked while no tool is held; cancelling it leaves the item where it was, so
 * no tool is set and no price lore is shown.
 */
package com.peltario.CustomEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OnItemChooseEvent extends Event {

    private ItemStack item;
    private Inventory inv;
    private Player player;

    private boolean cancelled;
    private static final HandlerList handlers = new HandlerList();

    public OnItemChooseEvent(Player player, Inventory inv, ItemStack item) {
        this.player = player;
        this.inv = inv;
        this.item =item;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Player getPlayer() {
        return player;
    }

    public Inventory getInventory() {
        return inv;
    }

    /**
     * Returns the clicked stack exactly as passed to the constructor.
     */
    public ItemStack getCurrectItem() {
        return item;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
