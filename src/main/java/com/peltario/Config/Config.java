/*
 * Holds the single shared handle to Config.yml in the plugin data folder, created on the first
 * getInstance call.
 */
package com.peltario.Config;

import java.util.List;

public class Config extends ConfigLoader {

    private static Config instance;

    public Config() {
        super("Config.yml");
    }

    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    /**
     * Appends the top-level key names under path, not their values, to the given list. A missing
     * section leaves the list unchanged, and calling twice adds duplicates.
     */
    public void registerDiscounts(String path, List<String> discounts) {
        if (getInstance().getConfig().getConfigurationSection(path) != null) {
            for (String dis : getInstance().getConfig().getConfigurationSection(path).getKeys(false)) {
                discounts.add(dis);
            }
        }
    }
}
