// Stand-in for Bukkit's item meta: an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta {
	String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
