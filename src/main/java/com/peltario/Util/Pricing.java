/*
 * Works out a repair price for one player from config and permissions at construction time.
 * getConfigPrice picks a base from Mode and applies the flat Add-on and Minus. It then runs the
 * discount lists held on GUIRepair through setDiscounts, leaving the result in cost for getPrice.
 * getDifferent compares that cost with the player's Vault balance.
 */
package com.peltario.Util;

import com.peltario.Config.Config;
import com.peltario.GUIRepair;

import java.text.DecimalFormat;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class Pricing {
    private FileConfiguration config = Config.getInstance().getConfig();
    private int dura;
    private double cost = 0;
    DecimalFormat format = new DecimalFormat("###.##");
    private Player player;
    Economy econ = GUIRepair.econ;


    public Pricing(int dura, Player player) {
        this.dura = dura;
        this.player = player;
        getConfigPrice();
        format.format(cost);
    }
    public double getPrice(){
        return cost;
    }

    /**
     * A positive result is the shortfall: a cost of 50 against a balance of 30 gives 20.
     */
    public double getDifferent(){
        return cost - econ.getBalance(player.getName());
    }

    private void getConfigPrice() {
        // Mode must be set, since its value is upper-cased directly; a mode outside the three
        // cases leaves the base at 0.
        String mode = config.getString("Mode").toUpperCase();
        double amount = config.getDouble("Amount");
        double addon = config.getDouble("Add-on");
        double minus = config.getDouble("Minus");
        switch (mode) {
            case "DURABILITY":
                cost = dura;
                break;
            case "FIXED":
                cost = amount;
                break;
            case "MULTIPLY":
                cost = dura * amount;
                break;
        }

        // Example: Mode MULTIPLY, Amount 2, damage 30, Add-on 10 and Minus 5 give 60 + 10 - 5 =
        // 65; Minus never takes the cost below 0.
        if (addon > 0) cost = cost + addon;
        if (minus > 0) {
            cost = cost - minus;
            if (cost <= 0) cost = 0;
        }

        // Lists apply in this order, each stacking on the last result: flat add, percent add, flat
        // minus, percent minus.
        if (listExist(GUIRepair.addDiscounts))setDiscounts(GUIRepair.addDiscounts, "add", 1, "Add");

        if (listExist(GUIRepair.addDiscountsPercent))setDiscounts(GUIRepair.addDiscountsPercent, "addpercent", 3, "Add-Percent");

        if (listExist(GUIRepair.minusDiscounts))setDiscounts(GUIRepair.minusDiscounts, "minus", 2, "Minus");

        if (listExist(GUIRepair.minusDiscountsPercent))setDiscounts(GUIRepair.minusDiscountsPercent, "minuspercent", 4, "Minus-Percent");


    }

    public void resetPrice() {
        cost = 0;
    }

    /**
     * addPriceMultiply and addPrice only return a value, while setFixedPrice and minusPrice also
     * store it in cost.
     */
    public double addPriceMultiply(int multiply) {
        return (dura * multiply) + cost;
    }

    public double setFixedPrice(double price) {
        cost = price;
        return price;
    }

    public double addPrice(double price) {
        return cost + price;
    }

    public double minusPrice(double price) {
        cost = cost - price;
        if (cost <= 0) cost = 0;
        return cost;
    }

    private void setDiscounts(List<String> list, String permit, int assign, String section) {
        for (String d : list) {
            // Each entry needs its own permission, which defaults to false, so only players
            // granted it get the amount stored under Other.<section>.<entry>.
            Permission permission = new Permission("guirepair.discount." + permit + "." + d, PermissionDefault.FALSE);
            if (player.hasPermission(permission)) {
                double dis = Config.getInstance().getConfig().getDouble("Other." + section + "." + d);
                double a;
                switch (assign) {
                    case 1:
                        cost = cost + dis;
                        break;
                    case 2:
                        cost = cost - dis;
                        break;
                    case 3:
                        // Percent entries scale the running cost: 100 with 10 percent added
                        // becomes 110, and a later 20 percent off leaves 88.
                        a = (cost * dis) / 100;
                        cost = a + cost;
                        break;
                    case 4:
                        a = (cost * dis) / 100;
                        cost = cost - a;
                        break;
                }
            }

            if (cost <= 0) cost = 0;
            format.format(cost);
        }
    }

    private boolean listExist(List<String> list){
        if(list != null && !list.isEmpty()) return true;
        return false;
    }

}
