// Stand-in for Bukkit's base of a plugin's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;

public abstract class JavaPlugin implements CommandExecutor {
	public void onEnable() {
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}
}
