package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/*
    Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of its open (top) inventory or of its own.
 */
public class InventoryClickEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private final Inventory top;
    private final Inventory clicked;
    private final int slot;
    private boolean cancelled;

    /**
     * Bukkit builds this event from an InventoryView, slot type, slot, click type and action; this
     * stub takes only the player, both inventories and the slot.
     */
    public InventoryClickEvent(Player player, Inventory top, Inventory clicked, int slot) {
        this.player = player;
        this.top = top;
        this.clicked = clicked;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return player;
    }

    public Inventory getInventory() {
        return top;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
