// Stand-in for a Minecraft server: loads the plugin as a server does, and a console plays its players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final Map<String, Command> commands = new HashMap<String, Command>();
	final PluginManager pluginManager = new PluginManager();
	boolean whitelist;
	int joined;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void setWhitelist(boolean whitelist) {
		this.whitelist = whitelist;
	}

	public static void main(String[] args) throws Exception {
		Server server = load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println("Cannot run " + line + ": " + e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static Server load() throws ReflectiveOperationException {
		Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			Bukkit.server.commands.put(name, new Command(plugin));
		}
		// Bukkit calls the plugin's onLoad before onEnable; this stub calls only onEnable.
		plugin.onEnable();
		return Bukkit.server;
	}

	public void run(String line) {
		String[] w = line.trim().split(" +");
		if (w[0].equals("join")) {
			players.put(w[1], new Player(w[1], new Location(10 * joined++, 64, 0), Arrays.asList(w).subList(2, w.length)));
			return;
		}
		Player p = players.get(w[0]);
		Inventory seen = p.open == null ? p.getInventory() : p.open;
		Event event;
		switch (w[1]) {
		case "look":
			System.out.println(w[0] + " at " + p.getLocation() + ", " + p.gameMode + ", flight " + p.getAllowFlight()
					+ ", " + ChatColor.stripColor(seen.toString()) + ", whitelist " + (whitelist ? "on" : "off"));
			return;
		case "use":
			event = new PlayerInteractEvent(p, p.getInventory().find(Material.valueOf(w[2])));
			break;
		case "click":
			event = new InventoryClickEvent(p, seen.getItem(Integer.parseInt(w[2])));
			break;
		case "drop":
			event = new PlayerDropItemEvent(p);
			break;
		case "place":
			event = new BlockPlaceEvent(p);
			break;
		case "break":
			event = new BlockBreakEvent(p);
			break;
		default:
			String label = w[1].substring(1);
			Command command = commands.get(label);
			// The boolean from onCommand is dropped; Bukkit sends the command's plugin.yml usage
			// text when it is false.
			command.getExecutor().onCommand(p, command, label, Arrays.copyOfRange(w, 2, w.length));
			return;
		}
		pluginManager.callEvent(event);
		// Only the cancelled flag matters here: an allowed drop, place or break changes nothing,
		// where a server would carry it out.
		System.out.println(w[0] + " " + w[1] + (event.isCancelled() ? " cancelled" : " allowed"));
	}
}
