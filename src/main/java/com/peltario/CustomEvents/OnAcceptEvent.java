/*
 * A Bukkit event carrying a player and an inventory, plus a cancel flag that starts false.
 * Listeners may set the flag, and the code that fires the event reads it back afterwards through
 * isCancelled.
 */
package com.peltario.CustomEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class OnAcceptEvent extends Event {
    private Player player;
    private Inventory inv;
    private boolean cancelled;

    /**
     * Static, so getHandlers and getHandlerList (the one Bukkit looks up) return one shared list.
     */
    private static final HandlerList handlers = new HandlerList();

    public OnAcceptEvent(Player player, Inventory inventory) {
        this.player = player;
        this.inv = inventory;
    }

    public Player getPlayer() {
        return player;
    }

    public Inventory getInventory() {
        return inv;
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
