/*
 * Wraps a Bukkit inventory, either one that is passed in or one newly created with rows of nine
 * slots. It places the tool, accept and deny items at slot numbers read from config on every call.
 * Config slot numbers are 1-based; setItem and the getters subtract one, so an Accept value of 5
 * maps to index 4.
 */
package com.peltario.Util;

import com.peltario.Config.Config;
import com.peltario.GUIRepair;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/*
Customized Inventory Editor
 */
public class InventoryCustomizer {

    private Inventory inv;
    GUIRepair plugin = GUIRepair.plugin;

    public InventoryCustomizer(Inventory inv) {
        this.inv = inv;
    }

    /**
     * Each line is one row of nine, so 3 lines make a 27-slot inventory.
     */
    public InventoryCustomizer(int line, String title) {
        createInventory(line * 9, color(title));
    }
    public InventoryCustomizer(int line){
        createInventory(line*9);
    }

    public void addItem(ItemStack item) {
        this.inv.addItem(item);
    }

    public void setTool(ItemStack item){
        setItem(item,Config.getInstance().getConfig().getInt("Tool"));
    }

    public void setDeny(ItemStack item){
        setItem(item,Config.getInstance().getConfig().getInt("Deny"));
    }

    public void setAccept(ItemStack item){
        setItem(item,Config.getInstance().getConfig().getInt("Accept"));
    }

    public CustomItem getAcceptCI(){
        return new CustomItem(getAccept());
    }
    public CustomItem getDenyCI(){
        return new CustomItem(getDeny());
    }
    public ItemStack getAccept(){
        return inv.getItem(Config.getInstance().getConfig().getInt("Accept")-1);
    }
    public ItemStack getDeny(){
        return inv.getItem(Config.getInstance().getConfig().getInt("Deny")-1);
    }
    public void setItem(ItemStack item, int place) {
        this.inv.setItem(place - 1, item);
    }
    /**
     * Passes l+1 because setItem subtracts one, which covers indexes 0 to size-1.
     */
    public void setBackground(ItemStack item){
        for(int l=0;l<=inv.getContents().length - 1; l++){
            setItem(item,l+1);
        }
    }

    public void removeItem(ItemStack item) {
        this.inv.remove(item);
    }

    /**
     * Unlike setItem, this takes a raw 0-based index.
     */
    public void removeItem(int place) {
        inv.setItem(place, new ItemStack(Material.AIR));
    }

    public Inventory getInventory() {
        return this.inv;
    }

    private void createInventory(int size, String title) {
        this.inv = Bukkit.createInventory(null, size, title);
    }

    private void createInventory(int size) {
        this.inv = Bukkit.createInventory(null, size);
    }
    private String color(String word){
        return ChatColor.translateAlternateColorCodes('&',word);
    }
}
