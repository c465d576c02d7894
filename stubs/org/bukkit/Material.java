package org.bukkit;

/*
    Stand-in for Bukkit's Material (Minecraft 1.12): the materials GUIRepair uses, and a few to try it with.
 */
public enum Material {
    AIR(true, 0),
    STONE(true, 0),
    BRICK(true, 0),
    CLAY(true, 0),
    STAINED_GLASS_PANE(true, 0),
    IRON_PICKAXE(false, 250),
    DIAMOND_SWORD(false, 1561);

    private final boolean block;
    private final short maxDurability;

    Material(boolean block, int maxDurability) {
        this.block = block;
        this.maxDurability = (short) maxDurability;
    }

    public boolean isBlock() {
        return block;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
