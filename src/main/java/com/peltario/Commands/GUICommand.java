/*
 * Opens the repair inventory for the sender, or, given a name argument, for that online player.
 * Each open builds a fresh inventory from the config values Row, Title, AcceptName and DenyName.
 * It then fires PlayerOpenGUIEvent so listeners can cancel the open or swap the inventory. Only
 * when the event is not cancelled does the inventory open and the player's User get flagged as
 * having the GUI open, a flag GUIRepair reads at shutdown.
 */
package com.peltario.Commands;

import com.peltario.Config.Config;
import com.peltario.CustomEvents.PlayerOpenGUIEvent;
import com.peltario.GUIRepair;
import com.peltario.Messages;
import com.peltario.Util.CustomItem;
import com.peltario.Util.InventoryCustomizer;
import com.peltario.Util.User;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUICommand implements CommandExecutor {

    /**
     * This is the same object Config returns, so values later loaded into it are seen here.
     */
    private FileConfiguration config;

    public GUICommand() {
        config = Config.getInstance().getConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            // With an argument the sender needs guirepair.repair.other, and the target need not be
            // the sender. Bukkit.getPlayer finds an online player by name and returns null when
            // none matches.
            if (sender.hasPermission("guirepair.repair.other")) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    sender.sendMessage(ChatColor.RED + "Player not exist");
                    return true;
                }

                openGUI(target.getPlayer(), inv());
                sender.sendMessage(ChatColor.GREEN + "Inventory opened");
                return true;
            } else {
                final Player player = (Player) sender;
                player.sendMessage(Messages.noPermit(player));
                return true;
            }
        } else {
            // With no argument, only players can open their own GUI; other senders get no reply at
            // all.
            if (!(sender instanceof Player)) {
                return true;
            } else {
                final Player player = (Player) sender;
                User user = User.getUsers(player);

                if (player.hasPermission("guirepair.repair")) {
                    openGUI(user.getPlayer(), inv());
                    return true;
                } else {
                    user.sendMessage(Messages.noPermit(player));
                    return true;
                }
            }
        }
    }

    /**
     * Builds a new inventory on every call. The row count comes from Row and the title from Title.
     * Filler panes are named with a single space, the tool slot starts as AIR (empty), brick is
     * the accept button and clay is the deny button. Slot placement is left to
     * InventoryCustomizer.
     */
    private Inventory inv() {
        InventoryCustomizer invc = new InventoryCustomizer(config.getInt("Row"), Config.getInstance().getConfig().getString("Title"));

        CustomItem ci = new CustomItem(Material.STAINED_GLASS_PANE, 1);
        CustomItem accept = new CustomItem(Material.BRICK, 1);
        CustomItem deny = new CustomItem(Material.CLAY, 1);

        deny.setName(config.getString("DenyName"));
        ci.setName(" ");
        accept.setName(config.getString("AcceptName"));

        invc.setBackground(ci.getItem());
        invc.setTool(new ItemStack(Material.AIR));
        invc.setAccept(accept.getItem());
        invc.setDeny(deny.getItem());

        return invc.getInventory();
    }

    private void openGUI(Player player, Inventory inventory) {
        PlayerOpenGUIEvent event = new PlayerOpenGUIEvent(player, inventory);
        GUIRepair.plugin.getServer().getPluginManager().callEvent(event);

        // The inventory opened is whatever the event holds after the listeners run, so a listener
        // may replace it. The opened flag is set only when the inventory actually opens.
        if (!event.isCancelled()) {
            player.openInventory(event.getInventory());
            User.getUsers(player).setOpened(true);
        }
    }
}
