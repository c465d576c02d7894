/*
 * Keeps per-player repair state in a static map keyed by Player: the item currently placed as the
 * tool and whether the GUI is flagged open. getUsers creates an entry on first lookup. The
 * listeners read and change that state through it. It also wraps inventory edits, chat messages
 * with & colour codes and Vault withdrawals.
 */
package com.peltario.Util;

import com.peltario.GUIRepair;

import java.util.HashMap;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

/*
    All data of players stored in here.
 */
public class User {
    public static HashMap<Player, User> UsersList = new HashMap<>();
    private Player player;
    private ItemStack tool;
    private boolean opened;

    public User(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void clearTool() {
        setTool(new ItemStack(Material.AIR));
    }

    /**
     * A null tool and an air tool both count as no tool, so the air stack set by clearTool reads
     * as empty.
     */
    public boolean hasTool() {
        if (getTool() != null && getTool().getType() != Material.AIR) {
            return true;
        } else {
            return false;
        }
    }

    public ItemStack getTool() {
        return this.tool;
    }

    public void closeInventory() {
        player.closeInventory();
    }

    /**
     * Requires GUIRepair.econ to be set; returns true only when Vault reports the withdrawal
     * succeeded.
     */
    public boolean paidPrice(Double price) {
        EconomyResponse r = GUIRepair.econ.withdrawPlayer(player, price);
        if (r.transactionSuccess()) return true;
        return false;
    }

    public void sendMessage(String message) {
        player.sendMessage(color(message));
    }

    public void setTool(ItemStack item) {
        tool = item;
    }
    public void removeItem(int place){
        player.getInventory().setItem(place,new ItemStack(Material.AIR));
    }
    public void removeItem(ItemStack item) {
        if (player.getInventory().getType() == InventoryType.PLAYER) {
            player.getInventory().removeItem(item);
        }
    }

    /**
     * Calls removeItem once per count, and each call removes the given stack's amount.
     */
    public void removeItems(ItemStack item, int amount) {
        for (int l = 0; amount > l; l++) {
            if (player.getInventory().getType() == InventoryType.PLAYER) {
                player.getInventory().removeItem(item);
            }
        }
    }

    /**
     * With no empty slot, the item is dropped at eye level and pushed forward at 0.4 along the
     * look direction instead. Fullness is judged only by firstEmpty, so a stackable item is still
     * dropped when a matching stack has room.
     */
    public void addItem(ItemStack item) {
        if (!hasEmptySlot()) {
            World world = player.getWorld();
            Item drop = world.dropItem(player.getEyeLocation(), item);
            drop.setVelocity(player.getEyeLocation().getDirection().normalize().multiply(0.4));
            item = new ItemStack(Material.AIR);
            return;
        }
        player.getInventory().addItem(item);
    }

    private boolean hasEmptySlot() {
        if (player.getInventory().firstEmpty() != -1) {
            return true;
        } else {
            return false;
        }
    }

    public void setOpened(boolean open) {
        this.opened = open;
    }

    public boolean isOpened() {
        return this.opened;
    }

    public String getName() {
        return player.getName();
    }

    /**
     * Returns the same User for a player on every call, so the tool and the open flag persist
     * across events.
     */
    public static User getUsers(Player player) {
        if (!UsersList.containsKey(player)) {
            UsersList.put(player, new User(player));
        }
        return UsersList.get(player);
    }

    private String color(String word) {
        return ChatColor.translateAlternateColorCodes('&', word);
    }
}
