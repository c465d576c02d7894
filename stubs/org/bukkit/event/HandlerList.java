package org.bukkit.event;

/*
    Stand-in for Bukkit's HandlerList. The stand-in PluginManager keeps the handlers itself; it only asks
    that an event class offers a static getHandlerList(), as Bukkit does.
 */
public class HandlerList {
}
