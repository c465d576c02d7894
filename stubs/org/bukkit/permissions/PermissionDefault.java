package org.bukkit.permissions;

/*
    Stand-in for Bukkit's PermissionDefault.
 */
public enum PermissionDefault {
    FALSE
}
