/*
 * Drives the repair GUI from inventory clicks, acting only when the user is flagged open or the
 * title matches the configured Title. Accept and deny buttons fire their custom events, and a
 * damaged item in the player's inventory becomes the tool and prices the accept button. Clicking
 * that tool in the GUI hands it back. The user, wrappers, item, price and slot live in fields set
 * by onClick and read by the helpers, so the helpers depend on onClick having run first.
 */
package com.peltario.Events;

import com.peltario.Config.Config;
import com.peltario.CustomEvents.OnAcceptEvent;
import com.peltario.CustomEvents.OnDenyEvent;
import com.peltario.CustomEvents.OnItemChooseEvent;
import com.peltario.CustomEvents.OnPayEvent;
import com.peltario.GUIRepair;
import com.peltario.Messages;
import com.peltario.Util.CustomItem;
import com.peltario.Util.InventoryCustomizer;
import com.peltario.Util.Pricing;
import com.peltario.Util.User;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {

    private User user;
    private CustomItem citem;
    private ItemStack item;
    private InventoryCustomizer cinv;
    private Inventory inv;
    private Pricing price;
    private int slot;

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        user = User.getUsers((Player) e.getWhoClicked());
        cinv = new InventoryCustomizer(e.getInventory());
        inv = cinv.getInventory();

        if (!user.isOpened()) {
            if (!inv.getTitle().equals(color(Config.getInstance().getConfig().getString("Title")))) return;
        }


        if (e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) return;
        citem = new CustomItem(e.getCurrentItem());
        item = citem.getItem();
        slot = e.getSlot();

        // Buttons are matched by display name only, so any item carrying the accept or deny
        // button's name acts as that button.
        if (citem.getName() != null && !citem.getName().equals(null)) {
            if (citem.getName().equals(cinv.getAcceptCI().getName())) {
                onAccept(user.getPlayer(), e.getInventory());
                e.setCancelled(true);
            }
        }
        if (citem.getName() != null && !citem.getName().equals(null)) {
            if (citem.getName().equals(cinv.getDenyCI().getName())) {
                onDeny(user.getPlayer(), e.getInventory());
                e.setCancelled(true);
            }
        }

        // Anything not repairable is cancelled here, so such items cannot be moved.
        if (!isRepairable(item)) {
            e.setCancelled(true);
            return;
        }

        // Any click outside the player's own inventory counts as a GUI click: hitting the held
        // tool gives it back, empties its slot and strips the price lore from the accept button.
        if (e.getClickedInventory() != user.getPlayer().getInventory()) {
            if (user.getTool() == null) return;
            if (!user.getTool().isSimilar(item)) return;

            user.addItem(user.getTool());
            setTool(new ItemStack(Material.AIR));
            CustomItem ci = cinv.getAcceptCI();
            ci.removeLore();
            cinv.setAccept(ci.getItem());
            e.setCancelled(true);
            return;
        }

        // Only one tool may sit in the GUI at a time; further picks are blocked until it is
        // returned or repaired.
        if (user.hasTool()) {
            e.setCancelled(true);
            return;
        }
        onItemChoose(user.getPlayer(), inv, item);
        e.setCancelled(true);

    }

    private void setTool(ItemStack tool) {
        cinv.setTool(tool);
        user.setTool(tool);
    }

    /**
     * Damage 0 means unharmed, so a sword at durability 0 gives false and one at damage 12 gives
     * true; blocks and items without max durability give false.
     */
    private boolean isRepairable(ItemStack item) {
        if (!(item.getType().isBlock()) && item.getType().getMaxDurability() != 0) {
            if (item.getDurability() == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    private void onItemChoose(Player player, Inventory inv, ItemStack item) {
        OnItemChooseEvent event = new OnItemChooseEvent(player, inv, item);
        GUIRepair.plugin.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        setTool(item);
        price = new Pricing(item.getDurability(), player);
        CustomItem accept = cinv.getAcceptCI();
        // Example: a PriceLore of Cost %price% with a price of 25 becomes Cost 25.0, since
        // Double.toString renders 25 as 25.0.
        accept.setLore(color(Config.getInstance().getConfig().getString("PriceLore").replaceAll("%price%"
                , Double.toString(price.getPrice()))));
        cinv.setAccept(accept.getItem());
        // Clears the saved click slot in the player's inventory, so the item now exists only as
        // the tool.
        user.removeItem(slot);
    }

    private void onAccept(Player player, Inventory inv) {
        OnAcceptEvent event = new OnAcceptEvent(player, inv);
        GUIRepair.plugin.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        if (!user.hasTool()) return;
        price = new Pricing(user.getTool().getDurability(), player);
        // Without an economy the repair costs nothing, and the pay event and withdrawal are
        // skipped.
        if (GUIRepair.econ != null) {
            OnPayEvent opevent = new OnPayEvent(user.getPlayer(), price.getPrice());
            GUIRepair.plugin.getServer().getPluginManager().callEvent(opevent);
            if (opevent.isCancelled()) return;
            if (!user.paidPrice(price.getPrice())) {
                user.sendMessage(Messages.noMoney(price.getDifferent(), player, price.getPrice()));//send no money message
                return;
            }

        }
        // Damage 0 restores full durability before the tool is given back and the tool slot is
        // emptied.
        user.getTool().setDurability((short) 0);
        user.addItem(user.getTool());
        user.sendMessage(Messages.isRepaired(player, price.getPrice()));//send you repair this message
        setTool(new ItemStack(Material.AIR));

    }

    private void onDeny(Player player, Inventory inv) {
        OnDenyEvent event = new OnDenyEvent(player, inv);
        GUIRepair.plugin.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        user.closeInventory();
    }

    private String color(String word) {
        return ChatColor.translateAlternateColorCodes('&', word);
    }
}
