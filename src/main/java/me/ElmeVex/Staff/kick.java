/*
 * Handles the kick command: a sender with the moderator.kick permission names exactly one online
 * player, who is disconnected with a fixed message, and the sender gets a confirmation naming the
 * target.
 */
package me.ElmeVex.Staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kick implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			Player p = (Player) sender;
			if(!p.hasPermission("moderator.kick")) {
				p.sendMessage(ChatColor.RED + "You are not permitted to execute this command!");
			}
			else if (p.hasPermission("moderator.kick") && label.equalsIgnoreCase("kick")) {
				// Zero arguments, or two or more, print the usage line instead of kicking anyone.
				if (args.length != 1) {
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "usage: /kick <player>");
				}
				else if (args.length == 1) {
					// Bukkit.getPlayer resolves the name among online players and yields null when
					// none matches, which the next branch reports back to the sender.
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + args[0] + " is not online!");
					}
					else if (target != null) {
						target.kickPlayer(ChatColor.GOLD + "" + ChatColor.BOLD + "You have been kicked from this server!");
						p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "You have successfully kicked "	+ target.getDisplayName() + " from the server!");
					}
				}
			}
		// True on every path, so Bukkit's own usage text never appears.
		return true;
	}


}
