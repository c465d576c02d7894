package stub;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

/*
    Stand-in for the economy plug-in that a server runs beside Vault: balances kept in memory.
 */
public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public void setBalance(String playerName, double amount) {
        balances.put(playerName, amount);
    }

    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    public EconomyResponse withdrawPlayer(Player player, double amount) {
        double balance = getBalance(player.getName());
        if (balance < amount) return new EconomyResponse(false);
        setBalance(player.getName(), balance - amount);
        return new EconomyResponse(true);
    }
}
