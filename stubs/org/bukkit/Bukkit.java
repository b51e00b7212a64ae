// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/**
	 * Exact, case-sensitive match only; Bukkit also matches ignoring case and by name prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static void broadcast(String message, String permission) {
		for (Player p : getOnlinePlayers()) {
			if (p.hasPermission(permission)) {
				p.sendMessage(message);
			}
		}
	}
}
