package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;

/*
    Stand-in for Bukkit's PluginDescriptionFile: a plug-in's plugin.yml.
 */
public class PluginDescriptionFile extends YamlConfiguration {
    public String getName() {
        return getString("name");
    }

    public String getVersion() {
        return getString("version");
    }
}
