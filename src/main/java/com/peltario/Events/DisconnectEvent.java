/*
 * Looks up the User on quit or kick into a shared field, then returnTool gives back the held item
 * through User.addItem, which drops it at the player's eyes when no slot is free.
 */
package com.peltario.Events;

import com.peltario.Util.User;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/*
    Return tool if player click logout button  or logout by force
 */
public class DisconnectEvent implements Listener {
    /**
     * Set by each handler just before returnTool reads it.
     */
    private User user;
    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        user = User.getUsers(e.getPlayer());
        returnTool();
    }
    @EventHandler
    public void onKick(PlayerKickEvent e){
            user = User.getUsers(e.getPlayer());
            returnTool();
    }
    private void returnTool(){
        if(user.hasTool() && user.isOpened()){
            user.addItem(user.getTool());
            user.clearTool();
        }else{
            return;
        }
    }

}
