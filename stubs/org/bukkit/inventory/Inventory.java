// Stand-in for a Bukkit inventory: numbered slots of items, and a title.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
	final ItemStack[] items;
	final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Fills the first empty slot and loses the item when full; Bukkit's addItem stacks alike items
	 * and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return;
			}
		}
	}

	public ItemStack find(Material type) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == type) {
				return item;
			}
		}
		return null;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		System.arraycopy(contents, 0, items, 0, items.length);
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public String toString() {
		String text = title == null ? "own inventory:" : title + ":";
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text += " " + i + " " + items[i];
			}
		}
		return text;
	}
}
