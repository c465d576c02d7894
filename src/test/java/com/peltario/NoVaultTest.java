/*
 * Starts the server without Vault or an Economy service. Checks that the plug-in logs its reason,
 * disables itself, and afterwards answers /guirepair with false and no GUI.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.Test;

public class NoVaultTest extends ServerTest {

    @Test
    public void withoutVaultThePluginDisablesItself() throws Exception {
        start("NoVaultTest", false);
        // subList(0, 2) requires these to be the very first two log lines, before anything else
        // the plug-in logs.
        assertEquals(Arrays.asList("Disabled due to no Vault dependency found!", "Plugin disabled"), log.subList(0, 2));
        assertFalse(GUIRepair.plugin.isEnabled());
        Player player = join("guirepair.repair");
        assertFalse(server.dispatchCommand(player, "/guirepair"));
        assertNull(player.getOpenInventory());
    }
}
