package org.bukkit.permissions;

/*
    Stand-in for Bukkit's Permission. Its only default here is FALSE: only a player granted it holds it.
 */
public class Permission {
    private final String name;

    /**
     * The default is ignored here, unlike Bukkit.
     */
    public Permission(String name, PermissionDefault defaultValue) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
