/*
 * Shuts the server down while a tool sits in a player's repair GUI. Checks that disabling the
 * plug-in closes the GUI, returns the 300-damage sword to slot 0 without a copy in slot 1, and
 * logs the disable line.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.junit.Test;

public class ServerStopTest extends ServerTest {

    @Test
    public void stoppingTheServerHandsTheToolBack() throws Exception {
        start("ServerStopTest", true);
        Player player = withSwordInGUI(join("guirepair.repair"));
        server.shutdown();
        assertNull(player.getOpenInventory());
        assertEquals(300, player.getInventory().getItem(0).getDurability());
        assertNull(player.getInventory().getItem(1));
        assertTrue(log.contains("Disabled 1.0 by Sample Author from Team Sample"));
    }
}
