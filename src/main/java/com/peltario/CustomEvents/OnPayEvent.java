/*
 * A Bukkit event holding a player and a price, with a cancel flag that listeners can set. The
 * tests show that cancelling it for a player leaves that player's balance and unrepaired tool as
 * they were.
 */
package com.peltario.CustomEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class OnPayEvent extends Event {
    private Player player;
    private double price;
    private boolean cancelled;

    /**
     * One list shared by every instance and by the static getHandlerList.
     */
    private static final HandlerList handlers = new HandlerList();

    public OnPayEvent(Player player, double price) {
        this.player = player;
        this.price = price;
    }

    public Player getPlayer() {
        return player;
    }

    public double getPrice() {
        return price;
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
