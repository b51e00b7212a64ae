// Stand-in for Bukkit's materials: the items the plugin names.
package org.bukkit;

public enum Material {
	COMPASS, WOODEN_AXE, DIAMOND_PICKAXE, FEATHER, PAPER, BLAZE_ROD,
	GRAY_STAINED_GLASS_PANE, LIME_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE
}
