/*
 * Checks the repair price by rewriting the Mode, Add-on and Minus lines of Config.yml, reloading,
 * and then building Pricing straight from a damage and a newly joined player's permissions. All
 * tests share one server and one config file, so each calls configure before reading prices.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;

import com.peltario.Util.Pricing;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class PricingTest extends ServerTest {
    private static final String PREFIX = "§8[§6GUIRepair§8]";

    @BeforeClass
    public static void startServer() throws Exception {
        start("PricingTest", true);
    }

    /**
     * (?m) lets ^ and $ match at every line, so only whole lines starting Mode:, Add-on: or Minus:
     * are replaced. A key absent from the file stays absent.
     */
    private static void edit(String mode, int addOn, int minus) throws Exception {
        Path file = new File(folder, "plugins/GUIRepair/Config.yml").toPath();
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replaceAll("(?m)^Mode:.*$", "Mode: " + mode)
                .replaceAll("(?m)^Add-on:.*$", "Add-on: " + addOn)
                .replaceAll("(?m)^Minus:.*$", "Minus: " + minus);
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void configure(String mode, int addOn, int minus) throws Exception {
        edit(mode, addOn, minus);
        // The plug-in sees a change only after a reload; edit alone takes no effect, as the
        // admingui test relies on.
        server.dispatchCommand(server.getConsoleSender(), "/admingui reload");
    }

    private static double price(int damage, String... permissions) {
        // Each call joins a new player, so permissions never carry over from one price to the
        // next.
        return new Pricing(damage, join(permissions)).getPrice();
    }

    @Test
    public void admingui() throws Exception {
        Player admin = join("guirepair.admin.help", "guirepair.admin.reload");
        run(admin, "/admingui help");
        run(admin, "/admingui");
        configure("FIXED", 0, 0);
        // FIXED gives 2 for damage 100. MULTIPLY, written by edit, counts only after the admin's
        // own reload, and then gives 200.
        assertEquals(2, price(100), 0);
        edit("MULTIPLY", 0, 0);
        run(admin, "/admingui reload");
        assertEquals(200, price(100), 0);
        // configure's reload comes from the console and is answered there, so the admin's list
        // holds only the output of its help, bare and reload commands.
        assertEquals(Arrays.asList("§e§l-----" + PREFIX + "§e§l----", "§6/admingui reload", PREFIX + "§6/admingui help",
                PREFIX + "§aConfig reloaded."), admin.getMessages());

        Player player = join();
        for (String command : new String[] {"/admingui help", "/admingui reload", "/admingui"}) {
            run(player, command);
        }
        // Without permissions, each of the three commands is refused with one no-permission
        // message.
        assertEquals(3, player.getMessages().stream().filter(m -> m.contains("You have no permission")).count());
    }

    @Test
    public void eachModeThenAddOnAndMinusDownToZero() throws Exception {
        configure("DURABILITY", 0, 0);
        // DURABILITY charges the damage itself. An Add-on of 5 gives 100 -> 105, and a Minus of
        // 200 would push the price below zero, where it is held at 0.
        assertEquals(100, price(100), 0);
        configure("DURABILITY", 5, 0);
        assertEquals(105, price(100), 0);
        configure("DURABILITY", 5, 200);
        assertEquals(0, price(100), 0);
    }

    @Test
    public void eachDiscountAppliesOnlyWithItsPermission() throws Exception {
        configure("DURABILITY", 0, 0);
        assertEquals(100, price(100), 0);
        // add adds 10 (100 -> 110) and minus takes 10 (100 -> 90). The percent ones use damage 200
        // so that 10% (220, 180) differs from a flat 10 (210, 190).
        assertEquals(110, price(100, "guirepair.discount.add.example"), 0);
        assertEquals(220, price(200, "guirepair.discount.addpercent.example"), 0);
        assertEquals(90, price(100, "guirepair.discount.minus.example"), 0);
        assertEquals(180, price(200, "guirepair.discount.minuspercent.example"), 0);
    }
}
