/*
 * Forwards inventory close events to EventsTrigger.onCloseGUI when the closed inventory's title
 * equals the colour-translated configured Title or the player's User is flagged open; every other
 * close is ignored.
 */
package com.peltario.Events;

import com.peltario.Config.Config;
import com.peltario.CustomEvents.EventsTrigger;
import com.peltario.Util.User;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class CloseInventoryEvent implements Listener {
    /**
     * Overwritten on each close event and read only within onClose.
     */
    private Player player;
    @EventHandler
    public void onClose(InventoryCloseEvent e){
        player = (Player)e.getPlayer();
        if(e.getInventory().getTitle().equals(color(Config.getInstance().getConfig().getString("Title")))
                || User.getUsers(player).isOpened()){
            EventsTrigger.onCloseGUI(player,e.getInventory());
        }else{
            return;
        }

    }
    private String color(String text){
        return ChatColor.translateAlternateColorCodes('&',text);
    }
}
