/*
 * Finishes a repair GUI session when its inventory closes. It accepts the close if the user is
 * flagged open or the title matches the configured Title, then fires PlayerCloseGUIEvent. After
 * that it returns any held tool to the player and resets the open flag.
 */
package com.peltario.CustomEvents;

import com.peltario.Config.Config;
import com.peltario.GUIRepair;
import com.peltario.Util.User;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class EventsTrigger {
    public static void onCloseGUI(Player player, Inventory inv){
        User user =User.getUsers(player);
        if(!user.isOpened()) {
            if(!inv.getTitle().equals(color(Config.getInstance().getConfig().getString("Title"))))return;
        }
        PlayerCloseGUIEvent event = new PlayerCloseGUIEvent(player);
        GUIRepair.plugin.getServer().getPluginManager().callEvent(event);
        // A cancelled event clears the tool record without giving the item back to the player.
        if(event.isCancelled()){
            user.clearTool();
            user.setOpened(false);
            return;
        }
         if(!user.hasTool()){
            user.setOpened(false);
            return;
        }
         user.addItem(user.getTool());
         user.getPlayer().updateInventory();
         user.clearTool();
         user.setOpened(false);
    }

    private static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
