/*
 * Broadcasts a one-word report from any player to everyone holding moderator.showreport, then
 * confirms the submission to the reporter.
 */
package me.ElmeVex.Staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class report implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// Only a single argument is accepted; with none or several the command does nothing, and
		// it still returns true.
		if(label.equalsIgnoreCase("report") && args.length == 1 ) {
			// The broadcast goes only to holders of the given permission.
			Bukkit.broadcast(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff report >> " + ChatColor.GRAY + p.getDisplayName() + " has reported: " + args[0] + ".", "moderator.showreport");
			p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Report >> " + ChatColor.GRAY + "Your report has been submitted.");
		}
		return true;
	}

}
