/*
 * Handles the admin command. A first argument of "help" lists the reload subcommand, and "reload"
 * rereads the main config file from disk. Anything else, including no arguments, shows a one-line
 * hint pointing at help. Each branch checks its own permission first and otherwise replies with
 * the configured no-permission text.
 */
package com.peltario.Commands;

import com.peltario.Config.Config;
import com.peltario.Messages;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminCommands implements CommandExecutor {

    public AdminCommands() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Subcommand names compare case-insensitively, and an unrecognised first argument falls
        // through to the hint below. Every path returns true, so the server never prints the
        // command's usage text.
        if (args.length > 0) {
            if (args[0].equalsIgnoreCase("help")) {
                if (!sender.hasPermission("guirepair.admin.help")) {
                    sender.sendMessage(Messages.noPermit((Player) sender));
                    return true;
                } else {
                    sender.sendMessage(color("&e&l-----" + Messages.prefix() + "&e&l----"));
                    sender.sendMessage(color("&6/admingui reload"));
                    return true;
                }
            }
            if (args[0].equalsIgnoreCase("reload")) {
                if (!sender.hasPermission("guirepair.admin.reload")) {
                    sender.sendMessage(Messages.noPermit((Player) sender));
                    return true;
                } else {
                    // This loads new values into the same FileConfiguration object that Config
                    // hands out, so classes holding that reference read the new values.
                    Config.getInstance().reloadFile();
                    sender.sendMessage(Messages.prefix() + ChatColor.GREEN + "Config reloaded.");
                    return true;
                }
            }
        }
        if (!sender.hasPermission("guirepair.admin.help")) {
            sender.sendMessage(Messages.noPermit((Player) sender));
            return true;
        } else {
            sender.sendMessage(color(Messages.prefix() + "&6/admingui help"));
            return true;
        }
    }

    /**
     * Turns & colour codes into Minecraft colour codes; prefix() already returns translated text,
     * so translating it again here leaves it unchanged.
     */
    private String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
