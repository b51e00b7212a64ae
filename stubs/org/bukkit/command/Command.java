// Stand-in for a Bukkit plugin command: run by the plugin until an executor is set.
package org.bukkit.command;

public class Command {
	CommandExecutor executor;

	public Command(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
