package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/*
    Stand-in for Vault's Economy: the service that an economy plug-in registers and GUIRepair charges through.
 */
public interface Economy {
    double getBalance(String playerName);

    EconomyResponse withdrawPlayer(Player player, double amount);
}
