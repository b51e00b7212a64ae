// Stand-in for the Bukkit event fired when a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	final ItemStack current;

	public InventoryClickEvent(Player player, ItemStack current) {
		super(player);
		this.current = current;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
