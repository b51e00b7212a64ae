// Stand-in for a Bukkit event of a player's, which a listener may cancel.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	final Player player;
	boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
