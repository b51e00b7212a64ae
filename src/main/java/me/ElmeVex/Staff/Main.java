/*
 * Bukkit plugin entry point that registers itself as an event listener, wires the kick, tp and
 * report command executors, and runs a toggled staff mode. Running /mod adds the player to the
 * staff list, saves their inventory contents in a map and fills the inventory with six named tool
 * items. Running it again restores the saved contents. Each interact handler checks staff
 * membership and then the held item's material, so one right-click reaches all of them but only
 * the matching one acts. Being on the staff list also cancels inventory clicks, item drops and
 * block placing and breaking.
 */
package me.ElmeVex.Staff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Players currently in staff mode; every listener below tests membership here, and the mod
	 * command is the only place entries are added or removed.
	 */
	ArrayList<Player> staff = new ArrayList<Player>();
	/**
	 * Scratch list refilled from the online players on each random teleport; being static, it is
	 * shared by all instances.
	 */
	static ArrayList<Player> players = new ArrayList<Player>();
	/**
	 * Inventory contents saved on entering staff mode, keyed by player, and removed on leaving it.
	 */
	HashMap<Player, ItemStack[]> inventories = new HashMap<Player, ItemStack[]>();

	public void onEnable() {
		// Registering this instance is what activates every @EventHandler below; the mod command
		// gets no executor here, so it reaches this class's own onCommand.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		this.getCommand("kick").setExecutor(new kick());
		this.getCommand("tp").setExecutor(new tp());
		this.getCommand("report").setExecutor(new report());
		System.out.println("Successfully enabled Ultimate Moderation.");
	}
	

	/**
	 * Commands routed to this plugin's default executor arrive here; only the label mod does
	 * anything, and true is always returned, so Bukkit never prints a usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// label is the text the player typed, so an alias other than mod falls through unhandled.
		if (label.equalsIgnoreCase("mod")) {

			if(!p.hasPermission("moderator.staffmode")) {
				p.sendMessage(ChatColor.RED + "You are not permitted to execute this command!");
			}
			else if (p.hasPermission("moderator.staffmode") && label.equalsIgnoreCase("mod")) {
				// The toggle depends only on membership: a player already in the list is leaving
				// staff mode, and anyone else is entering it.
				if (staff.contains(p)) {
					staff.remove(p);
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "You are no longer in StaffMode.");
					p.getInventory().clear();
					// remove both returns the saved contents and drops the map entry, so the map
					// holds a player only while they are in staff mode.
					p.getInventory().setContents(inventories.remove(p));
		} else {
				staff.add(p);
				// Contents are stored before the clear so the player's own items can be put back
				// on exit.
				inventories.put(p, p.getInventory().getContents());
				p.getInventory().clear();
				p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "You are now in StaffMode.");
				// Each tool is a plain material with a gold bold display name; the listeners match
				// only the material, never this name.
				ItemStack tp = new ItemStack(Material.BLAZE_ROD);
				ItemMeta tpMeta = tp.getItemMeta();
				tpMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Random teleport");
				tp.setItemMeta(tpMeta);
				ItemStack wl = new ItemStack(Material.PAPER);
				ItemMeta wlMeta = wl.getItemMeta();
				wlMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Whitelist");
				wl.setItemMeta(wlMeta);
				ItemStack fly = new ItemStack(Material.FEATHER);
				ItemMeta flyMeta = fly.getItemMeta();
				flyMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Fly");
				fly.setItemMeta(flyMeta);
				ItemStack xray = new ItemStack(Material.DIAMOND_PICKAXE);
				ItemMeta xrayMeta = xray.getItemMeta();
				xrayMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Catch xrayers");
				xray.setItemMeta(xrayMeta);
				ItemStack wd = new ItemStack(Material.WOODEN_AXE);
				ItemMeta wdMeta = wd.getItemMeta();
				wdMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "WorldEdit");
				wd.setItemMeta(wdMeta);
				ItemStack compass = new ItemStack(Material.COMPASS);
				ItemMeta compassMeta = compass.getItemMeta();
				compassMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Compass");
				compass.setItemMeta(compassMeta);
				// addItem fills the first free slots in call order, so in the just-cleared
				// inventory the compass lands in slot 0 and the blaze rod in slot 5.
				p.getInventory().addItem(compass);
				p.getInventory().addItem(wd);
				p.getInventory().addItem(xray);
				p.getInventory().addItem(fly);
				p.getInventory().addItem(wl);
				p.getInventory().addItem(tp);
				
		}
	}

}
		return true;
}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// While in staff mode every click in any open inventory is cancelled, which also keeps the
		// whitelist menu's panes from being taken.
		Player p = (Player) e.getWhoClicked();
		if (staff.contains(p)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		// Cancelling drops keeps the staff tools inside the inventory.
		Player p = e.getPlayer();
		if (staff.contains(p)) {
			e.setCancelled(true);
		}
}

@EventHandler
public void onRandomTeleport(PlayerInteractEvent e) {
	if (staff.contains(e.getPlayer())) {
		// Every staff interaction reaches this handler; an empty hand or any held item other than
		// a blaze rod ends it here.
		if (e.getItem() == null || e.getItem().getType() != Material.BLAZE_ROD) {
			return;
		}
		if (e.getItem().getType() == Material.BLAZE_ROD) {
			Player player = e.getPlayer();
			// The list is rebuilt from scratch so it reflects who is online at this moment rather
			// than at the last use.
			players.clear();
			for (Player p : Bukkit.getOnlinePlayers()) {
				players.add(p);
			}
			// The interacting player is online, so the size is at least 1 and nextInt never gets
			// zero; the draw includes the staff member, so with two players online each is picked
			// half the time.
			Player randomPlayer = players.get(new Random().nextInt(players.size()));
			player.teleport(randomPlayer.getLocation());
			player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "You have randomly been teleported to " + randomPlayer.getDisplayName());
			return;
		}
	}
}

@EventHandler
public void onWhitelist(PlayerInteractEvent e) {
	if (staff.contains(e.getPlayer())) {
		// A 9-slot view titled Whitelist: Yes in slot 2, No in slot 6, and gray panes in the other
		// seven slots.
		Inventory inv = Bukkit.createInventory(null, 9, "Whitelist");
		ItemStack yes = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
		ItemMeta yesMeta = yes.getItemMeta();
		yesMeta.setDisplayName(ChatColor.GREEN + "Yes");
		yes.setItemMeta(yesMeta);
		ItemStack no = new ItemStack(Material.RED_STAINED_GLASS_PANE);
		ItemMeta noMeta = no.getItemMeta();
		noMeta.setDisplayName(ChatColor.RED + "No");
		no.setItemMeta(noMeta);
		inv.setItem(2, yes);
		inv.setItem(6, no);
		inv.setItem(0, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
		inv.setItem(1, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
		inv.setItem(3, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
		inv.setItem(4, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
		inv.setItem(5, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
		inv.setItem(7, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
		inv.setItem(8, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
		// The menu is built for every staff interaction but opened only when the held item is
		// paper.
		if (e.getItem() == null || e.getItem().getType() != Material.PAPER) {
			return;
		}
		e.getPlayer().openInventory(inv);
	}
}

@EventHandler
public void onWhitelistClick(InventoryClickEvent e) {
	// Acts on the clicked item's material for any staff player, whichever inventory holds that
	// item.
	if (e.getCurrentItem() == null || !staff.contains(e.getWhoClicked())) {
		return;
	}
	// A lime pane turns the server whitelist on and a red pane turns it off, and either one closes
	// the view; any other item, such as the gray fillers, does nothing.
	if (e.getCurrentItem().getType() == Material.LIME_STAINED_GLASS_PANE) {
		Bukkit.getServer().setWhitelist(true);
		e.getWhoClicked().sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "Whitelist have been turned on.");
		e.getWhoClicked().closeInventory();
	} else if (e.getCurrentItem().getType() == Material.RED_STAINED_GLASS_PANE){
		Bukkit.getServer().setWhitelist(false);
		e.getWhoClicked().sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "Whitelist have been turned off.");
		e.getWhoClicked().closeInventory();
	}else {
		return;
	}
}

@EventHandler
public void onFly(PlayerInteractEvent e) {
	Player p = e.getPlayer();
	if (staff.contains(p)) {
		if (e.getItem() == null || e.getItem().getType() != Material.FEATHER) {
			return;
		}
		// Only permission to fly is changed, and each use of the feather flips its current state.
		if (!p.getAllowFlight()) {
			p.setAllowFlight(true);
			p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY +"Flight has been enabled.");
		} else {
			p.setAllowFlight(false);
			p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY + "Flight has been disabled.");
		}
	}
}

@EventHandler
public void onCatchXrayers(PlayerInteractEvent e) {
	// A staff member holding a diamond pickaxe is switched to spectator mode on each interaction.
	if (staff.contains(e.getPlayer()) && e.getItem() != null && e.getItem().getType() == Material.DIAMOND_PICKAXE) {
		e.getPlayer().setGameMode(GameMode.SPECTATOR);
		e.getPlayer().sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Staff >> " + ChatColor.GRAY +"You are now in spectator mode.");
		return;
	}
}
@EventHandler
public void BlockPlace(BlockPlaceEvent e) {
	// Staff cannot place blocks; for everyone else the event is explicitly marked not cancelled,
	// which clears a cancellation set by any listener that ran earlier.
	if (staff.contains(e.getPlayer())) {
			e.setCancelled(true);
	} else if (!staff.contains(e.getPlayer())) {
		e.setCancelled(false);
	}
}

@EventHandler
public void BlockBreak(BlockBreakEvent e) {
	// Same rule as for placing, applied to breaking blocks.
	if (staff.contains(e.getPlayer())) {
			e.setCancelled(true);
	} else if (!staff.contains(e.getPlayer())) {
		e.setCancelled(false);
	}
}

}
