package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/*
    Stand-in for a server's console: starts the stand-in server in this folder with Vault and an in-memory economy
    (none with --no-vault), loads GUIRepair, and reads what players and the console do, a line each, until "stop".
 */
public class Console {
    private static final String USAGE = "join NAME [PERMISSION ...] | give NAME MATERIAL [DAMAGE] | money NAME AMOUNT"
            + " | NAME|console /COMMAND [ARGS ...] | click NAME top|bottom SLOT | close|quit|kick|look NAME | stop";

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        Server server = new Server(new File("."));
        MemoryEconomy economy = new MemoryEconomy();
        if (!Arrays.asList(args).contains("--no-vault")) {
            server.getPluginManager().addPlugin("Vault", new JavaPlugin());
            server.getServicesManager().register(Economy.class, economy);
        }
        server.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] w = line.trim().split("\\s+");
            Player player = w.length > 1 ? server.getPlayer(w[1]) : null;
            try {
                if (w[0].equals("join") && w.length > 1) {
                    server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
                } else if (w.length > 1 && w[1].startsWith("/")) {
                    CommandSender sender = w[0].equals("console") ? server.getConsoleSender() : server.getPlayer(w[0]);
                    if (sender == null) System.out.println("No player online named " + w[0]);
                    else server.dispatchCommand(sender, line.trim().substring(w[0].length()));
                } else if (player == null) {
                    System.out.println(w.length > 1 ? "No player online named " + w[1] : USAGE);
                } else if (w[0].equals("give") && w.length > 2) {
                    ItemStack item = new ItemStack(Material.valueOf(w[2].toUpperCase()), 1);
                    item.setDurability(w.length > 3 ? Short.parseShort(w[3]) : 0);
                    player.getInventory().addItem(item);
                } else if (w[0].equals("money") && w.length > 2) {
                    economy.setBalance(w[1], Double.parseDouble(w[2]));
                } else if (w[0].equals("click") && w.length > 3) {
                    server.click(player, w[2].equals("top"), Integer.parseInt(w[3]));
                } else if (w[0].equals("close")) {
                    player.closeInventory();
                } else if (w[0].equals("quit")) {
                    server.quit(player);
                } else if (w[0].equals("kick")) {
                    server.kick(player);
                } else if (w[0].equals("look")) {
                    look("open " + (player.getOpenInventory() == null ? "" : player.getOpenInventory().getTitle()), player.getOpenInventory());
                    look("own", player.getInventory());
                    for (Item drop : server.getWorld().getItems()) {
                        System.out.println("  dropped: " + describe(drop.getItemStack()));
                    }
                } else {
                    System.out.println(USAGE);
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println(e.getMessage() + ". " + USAGE);
            }
        }
        server.shutdown();
    }

    private static void look(String name, Inventory inventory) {
        System.out.println(name + ":");
        for (int slot = 0; inventory != null && slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) System.out.println("  " + slot + ": " + describe(inventory.getItem(slot)));
        }
    }

    private static String describe(ItemStack item) {
        return item.getType() + " damage " + item.getDurability() + " name " + item.getItemMeta().getDisplayName()
                + " lore " + item.getItemMeta().getLore();
    }
}
