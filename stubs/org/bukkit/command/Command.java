package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/*
    Stand-in for Bukkit's PluginCommand: a command that a plug-in's plugin.yml declares, run by the executor set on it.
 */
public class Command {
    private final JavaPlugin plugin;
    private CommandExecutor executor;

    public Command(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return plugin.isEnabled() && executor != null && executor.onCommand(sender, this, label, args);
    }
}
