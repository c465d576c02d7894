/*
 * Every setter reads the item's meta, changes it and writes it back with setItemMeta, because
 * Bukkit hands out meta as a copy. InventoryClick uses this class to compare button display names
 * and to set or clear the accept button's price lore.
 */
package com.peltario.Util;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/*
Wrapper around an ItemStack for editing its name, durability and lore
 */
public class CustomItem {
    private ItemStack item;

    public CustomItem(ItemStack item){
       this.item = item;
    }
    public CustomItem(Material mat,int amount){
        this.item = new ItemStack(mat,amount);
    }
    public void setName(String name){
        ItemMeta meta = getMeta();
        meta.setDisplayName(color(name));
        item.setItemMeta(meta);
    }
    public void setDurability(short dura){
        item.setDurability(dura);
    }
    private ItemMeta getMeta(){
        return item.getItemMeta();
    }
    private String color(String word){
        return ChatColor.translateAlternateColorCodes('&',word);
    }
    public ItemStack getItem(){
        return item;
    }
    public void removeLore(){
        ItemMeta meta = getMeta();
        // Setting lore to null removes every lore line.
        meta.setLore(null);
        item.setItemMeta(meta);
    }
    /**
     * Replaces any existing lore with a single colour-translated line.
     */
    public void setLore(String lore){
        ItemMeta meta = getMeta();
        ArrayList<String> newlore = new ArrayList<>();
        newlore.add(color(lore));
        meta.setLore(newlore);
        item.setItemMeta(meta);
    }
    public String getName(){
        return getMeta().getDisplayName();
    }
}
