/*
 * Gives each test class one running server with GUIRepair loaded. start wipes the class's folder
 * under target, gathers every GUIRepair log message into log, and builds the Server. It registers
 * Vault and the in-memory economy only when asked, and loads the plug-in last so the plug-in sees
 * them while enabling. The helpers then act as players do, through static fields that subclasses
 * read directly.
 */
package com.peltario;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import stub.MemoryEconomy;

/*
    Starts the stand-in server with GUIRepair, as the console does, once per test class (each in a JVM of its own).
 */
public abstract class ServerTest {
    /**
     * Top-inventory slots of the repair GUI that tests click or inspect.
     */
    static final int ACCEPT = 11, TOOL = 13, DENY = 15;
    static final Logger LOG = Logger.getLogger("GUIRepair");
    /**
     * Filled by the handler start adds, so tests can assert on lines such as the enable and
     * disable messages.
     */
    static final List<String> log = new ArrayList<>();
    static final MemoryEconomy economy = new MemoryEconomy();
    static Server server;
    static File folder;
    /**
     * Pre-incremented in join, so names run Player1, Player2 and so on, unique within the class.
     */
    private static int players;

    static void start(String name, boolean vault) throws Exception {
        folder = new File("target", name);
        // Deletes the deepest paths first (reverse order), since File.delete removes a directory
        // only once it is empty.
        if (folder.exists()) Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        LOG.addHandler(new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        server = new Server(folder);
        // With vault false there is no Vault plug-in and no Economy service, which NoVaultTest
        // needs so that it sees the plug-in disable itself.
        if (vault) {
            server.getPluginManager().addPlugin("Vault", new JavaPlugin());
            server.getServicesManager().register(Economy.class, economy);
        }
        server.loadPlugin();
    }

    static Player join(String... permissions) {
        return server.join("Player" + ++players, permissions);
    }

    static void give(Player player, Material material, int damage) {
        ItemStack item = new ItemStack(material, 1);
        item.setDurability((short) damage);
        player.getInventory().addItem(item);
    }

    static void run(Player player, String command) {
        server.dispatchCommand(player, command);
    }

    // puts a sword of damage 300 in the player's repair GUI
    static Player withSwordInGUI(Player player) {
        // Read before give, because addItem puts the sword in this slot and clicking it with the
        // GUI open moves it in. With a full inventory this is -1, and the click throws
        // IndexOutOfBoundsException.
        int slot = player.getInventory().firstEmpty();
        give(player, Material.DIAMOND_SWORD, 300);
        run(player, "/guirepair");
        server.click(player, false, slot);
        return player;
    }
}
