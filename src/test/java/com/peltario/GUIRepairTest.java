/*
 * Drives GUIRepair end to end on one server, started with Vault for the whole class. Players join
 * with chosen permissions, run /guirepair and click slots, and the tests check GUI contents,
 * returned tools, balances and chat messages. Every test joins new players, so the economy, log
 * and server shared across tests never mix up their names. withSwordInGUI sets each player up with
 * a diamond sword of damage 300 sitting in the TOOL slot.
 */
package com.peltario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peltario.CustomEvents.OnItemChooseEvent;
import com.peltario.CustomEvents.OnPayEvent;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class GUIRepairTest extends ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        start("GUIRepairTest", true);
    }

    @Test
    public void startWritesTheConfigFilesAndEnables() {
        assertTrue(new File(folder, "plugins/GUIRepair/Config.yml").isFile());
        assertTrue(new File(folder, "plugins/GUIRepair/Messages.yml").isFile());
        assertTrue(log.contains("Enabled 1.0 by Sample Author from Team Sample"));
        // Even for a player with no permissions, the command reports itself handled: the plug-in
        // is enabled, has an executor, and that executor returned true.
        assertTrue(server.dispatchCommand(join(), "/guirepair"));
    }

    @Test
    public void guirepairOpensTheGUIOnlyWithPermission() {
        Player player = join("guirepair.repair");
        run(player, "/guirepair");
        Inventory gui = player.getOpenInventory();
        assertEquals("§8§lGUI Repair", gui.getTitle());
        assertEquals(Material.STAINED_GLASS_PANE, gui.getItem(0).getType());
        assertEquals("§a§lAccept", gui.getItem(ACCEPT).getItemMeta().getDisplayName());
        assertEquals("§c§lDeny", gui.getItem(DENY).getItemMeta().getDisplayName());
        // TOOL stays empty until the player chooses a tool.
        assertNull(gui.getItem(TOOL));

        Player refused = join();
        run(refused, "/guirepair");
        // A refused player gets no GUI at all, so the open inventory stays null.
        assertNull(refused.getOpenInventory());
        assertEquals(Arrays.asList("§8[§6GUIRepair§8] §cYou have no permission, " + refused.getName() + "."), refused.getMessages());
    }

    @Test
    public void guirepairNameOpensTheGUIForThatPlayer() {
        Player admin = join("guirepair.repair.other");
        Player target = join();
        run(admin, "/guirepair " + target.getName());
        assertEquals("§8§lGUI Repair", target.getOpenInventory().getTitle());
        run(admin, "/guirepair Nobody");
        // The admin, not the target, gets both replies, and an unknown name opens nothing.
        assertEquals(Arrays.asList("§aInventory opened", "§cPlayer not exist"), admin.getMessages());
    }

    @Test
    public void aChosenToolMovesIntoTheGUIWithItsPriceAndBack() {
        Player player = withSwordInGUI(join("guirepair.repair"));
        Inventory gui = player.getOpenInventory();
        // withSwordInGUI clicked slot 0, the first empty one, so the sword has left it and sits in
        // TOOL with its damage of 300.
        assertNull(player.getInventory().getItem(0));
        assertEquals(300, gui.getItem(TOOL).getDurability());
        // Damage 300 shows as a price of 300.0 under this class's default Config.yml.
        assertEquals(Collections.singletonList("§7Price: §e300.0"), gui.getItem(ACCEPT).getItemMeta().getLore());

        // A top click on TOOL hands the sword back and clears the price lore from Accept.
        server.click(player, true, TOOL);
        assertNull(gui.getItem(TOOL));
        assertEquals(300, player.getInventory().getItem(0).getDurability());
        assertNull(gui.getItem(ACCEPT).getItemMeta().getLore());
    }

    @Test
    public void acceptRepairsWhenThePlayerCanPay() {
        Player player = withSwordInGUI(join("guirepair.repair"));
        // The minus.example permission takes a flat 10 off, so this player's repair costs 290.0
        // rather than 300.0.
        Player poor = withSwordInGUI(join("guirepair.repair", "guirepair.discount.minus.example"));
        economy.setBalance(player.getName(), 1000);
        server.click(player, true, ACCEPT);
        // Durability 0 means fully repaired, and 1000 - 300 leaves 700.
        assertEquals(0, player.getInventory().getItem(0).getDurability());
        assertEquals(700, economy.getBalance(player.getName()), 0);
        assertEquals("§8[§6GUIRepair§8] §aRepaired for 300.0, " + player.getName() + "; you have 700.0 left.",
                player.getMessages().get(0));

        // 100 falls short of 290 by 190, so nothing is withdrawn and the sword stays in the GUI at
        // damage 300.
        economy.setBalance(poor.getName(), 100);
        server.click(poor, true, ACCEPT);
        assertEquals(100, economy.getBalance(poor.getName()), 0);
        assertEquals(300, poor.getOpenInventory().getItem(TOOL).getDurability());
        assertTrue(poor.getMessages().get(0).contains("you need 190.0 more: the repair costs 290.0 and you have 100.0"));
    }

    @Test
    public void denyCloseQuitAndKickHandTheToolBack() {
        // Four ways to leave the GUI (Deny, closing, quitting, being kicked) must each put the
        // sword back into slot 0 exactly once, with no copy landing in slot 1.
        for (Consumer<Player> action : Arrays.<Consumer<Player>>asList(p -> server.click(p, true, DENY),
                Player::closeInventory, server::quit, server::kick)) {
            Player player = withSwordInGUI(join("guirepair.repair"));
            action.accept(player);
            assertNull(player.getOpenInventory());
            assertEquals(300, player.getInventory().getItem(0).getDurability());
            assertNull(player.getInventory().getItem(1));
        }
    }

    @Test
    public void cancelledCustomEventsStopTheirStep() {
        Player choosing = join("guirepair.repair");
        Player paying = join("guirepair.repair");
        // The listener stays registered for the rest of the class. It cancels only for these two
        // players, so later tests' players are unaffected.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onChoose(OnItemChooseEvent e) {
                e.setCancelled(e.getPlayer() == choosing);
            }

            @EventHandler
            public void onPay(OnPayEvent e) {
                e.setCancelled(e.getPlayer() == paying);
            }
        }, GUIRepair.plugin);

        // A cancelled choose leaves the sword in slot 0 and TOOL empty.
        withSwordInGUI(choosing);
        assertEquals(300, choosing.getInventory().getItem(0).getDurability());
        assertNull(choosing.getOpenInventory().getItem(TOOL));

        withSwordInGUI(paying);
        economy.setBalance(paying.getName(), 1000);
        // A cancelled pay keeps the balance at 1000 and leaves the sword unrepaired.
        server.click(paying, true, ACCEPT);
        assertEquals(1000, economy.getBalance(paying.getName()), 0);
        assertEquals(300, paying.getOpenInventory().getItem(TOOL).getDurability());
    }

    @Test
    public void theGUIRefusesWhatTheCodeRefuses() {
        Player player = join("guirepair.repair");
        // Trace: the undamaged sword fills slot 0 and the stone slot 1. The 300-damage sword goes
        // into slot 2 and then into the GUI, and the damage-10 pickaxe refills slot 2. The GUI
        // must refuse a click on each of the three while it holds its tool.
        give(player, Material.DIAMOND_SWORD, 0);
        give(player, Material.STONE, 0);
        withSwordInGUI(player);
        give(player, Material.IRON_PICKAXE, 10);
        for (int slot : new int[] {0, 1, 2}) {
            assertTrue(server.click(player, false, slot).isCancelled());
            assertNotNull(player.getInventory().getItem(slot));
        }
        assertEquals(300, player.getOpenInventory().getItem(TOOL).getDurability());

        // Opening the chest first closes the GUI, which hands the sword back, so own is read only
        // after that. An ordinary chest's clicks are neither cancelled nor allowed to change the
        // player's items.
        player.openInventory(Bukkit.createInventory(null, 27, "Chest"));
        ItemStack[] own = player.getInventory().getContents();
        assertFalse(server.click(player, false, 2).isCancelled());
        assertArrayEquals(own, player.getInventory().getContents());
    }

    @Test
    public void aToolHandedBackToAFullInventoryIsDropped() {
        Player player = withSwordInGUI(join("guirepair.repair"));
        while (player.getInventory().firstEmpty() != -1) give(player, Material.STONE, 0);
        player.closeInventory();
        // The sword becomes the first item dropped in the world, still at damage 300.
        assertEquals(300, server.getWorld().getItems().get(0).getItemStack().getDurability());
    }
}
