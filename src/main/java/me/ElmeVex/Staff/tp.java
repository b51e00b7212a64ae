/*
 * Teleports a sender holding the moderator.tp permission to the online player named as the only
 * argument, replying in the staff chat format.
 */
package me.ElmeVex.Staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class tp implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;

			if(!p.hasPermission("moderator.tp")) {
				p.sendMessage(ChatColor.RED + "You are not permitted to execute this command!");
			}
			else if (p.hasPermission("moderator.tp") && args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "That player is not online!");
					// Returning early skips the teleport when the name matches no online player.
					return true;
				}
				// The confirmation is sent before the teleport, which moves the sender to where
				// the target stands at that moment.
				p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "You have been teleported to " + target.getDisplayName());
				p.teleport(target.getLocation());
			}
			else if (args.length == 0) {
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "You have to specify a player!");
			}
		
		return true;
	}

}
