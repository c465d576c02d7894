/*
 * Builds player-facing text from Messages.yml. Each method fetches a template, replaces
 * %-placeholders with live values, and translates & colour codes. The %money% placeholder reads
 * the player's current balance through the Vault economy at call time.
 */
package com.peltario;

import com.peltario.Config.MessagesConfig;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Messages {

    /**
     * This is captured when the class first initialises, so MessagesConfig must already be able to
     * load by then.
     */
    private static FileConfiguration config = MessagesConfig.getInstance().getConfig();

    public static String prefix() {
        return color(config.getString("Prefix"));
    }

    /**
     * Numbers go through Double.toString, so a cost of 10 shows as "10.0" and 12.5 as "12.5".
     */
    public static String noMoney(double left, Player player, double cost) {
        return color(config.getString("NoMoney")
                .replaceAll("%prefix%", prefix())
                .replaceAll("%left%", Double.toString(left))
                .replaceAll("%player%", player.getName())
                .replaceAll("%cost%", Double.toString(cost))
                .replaceAll("%money%", Double.toString(GUIRepair.econ.getBalance(player.getName()))));
    }

    public static String isRepaired(Player player, double cost) {
        return color(config.getString("Repaired")
                .replaceAll("%prefix%", prefix())
                .replaceAll("%player%", player.getName())
                .replaceAll("%cost%", Double.toString(cost))
                .replaceAll("%money%", Double.toString(GUIRepair.econ.getBalance(player.getName()))));
    }

    /**
     * Unlike the other methods, this one colours the template before substituting. prefix() is
     * already translated, so the prefix shows the same colours either way.
     */
    public static String noPermit(Player player) {
        return color(config.getString("NoPermission"))
                .replaceAll("%player%", player.getName())
                .replaceAll("%prefix%", prefix());
    }

    private static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
