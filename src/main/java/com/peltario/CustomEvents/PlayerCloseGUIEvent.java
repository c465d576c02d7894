/*
 * A Bukkit event naming only a player, with a cancel flag that listeners may set and the code
 * firing it may check afterwards.
 */
package com.peltario.CustomEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerCloseGUIEvent extends Event {
    private Player player;
    private boolean cancelled;

    /**
     * One static list, handed out both by getHandlers and by the getHandlerList that Bukkit looks
     * up.
     */
    private static final HandlerList handlers = new HandlerList();

    public PlayerCloseGUIEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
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
