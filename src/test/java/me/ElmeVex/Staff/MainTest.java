/*
 * Runs the plugin end to end on the stub server: before each test a fresh server loads it from
 * plugin.yml, mod joins with four moderator permissions and bob with none, and System.out goes to
 * one buffer. Tests feed console lines to run, which returns only what those lines printed, and
 * then check that text or the state of the players and the server.
 */
package me.ElmeVex.Staff;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	/**
	 * Holds all output of a test; run reads only the part after its own starting size.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void load() throws Exception {
		// Redirected before Server.load so that the plugin's enable message is the first text in
		// out.
		System.setOut(new PrintStream(out, true));
		server = Server.load();
		// The join counter places mod at x 0 and bob at x 10, so their locations differ until a
		// teleport.
		run("join mod moderator.staffmode moderator.kick moderator.tp moderator.showreport", "join bob");
	}

	String run(String... lines) {
		// Output from before these lines, such as the enable message, is left out of the result.
		int from = out.size();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString().substring(from);
	}

	@Test
	void enablesWithTheCommandsOfPluginYml() {
		assertTrue(out.toString().startsWith("Successfully enabled Ultimate Moderation.\n"));
		assertTrue(server.commands.get("kick").getExecutor() instanceof kick);
		assertTrue(server.commands.get("tp").getExecutor() instanceof tp);
		assertTrue(server.commands.get("report").getExecutor() instanceof report);
		assertTrue(server.commands.get("mod").getExecutor() instanceof Main);
	}

	@Test
	void modTogglesStaffModeAndItsItems() {
		// A plain paper in slot 0 shows that leaving staff mode gives the own inventory back and
		// removes the staff items.
		Bukkit.getPlayer("mod").getInventory().addItem(new ItemStack(Material.PAPER));
		assertEquals("bob: You are not permitted to execute this command!\n", run("bob /mod"));
		assertEquals("mod: Staff >> You are now in StaffMode.\nmod at 0.0 64.0 0.0, SURVIVAL, flight false, own inventory: 0 COMPASS \"Compass\" 1 WOODEN_AXE \"WorldEdit\" 2 DIAMOND_PICKAXE \"Catch xrayers\" 3 FEATHER \"Fly\" 4 PAPER \"Whitelist\" 5 BLAZE_ROD \"Random teleport\", whitelist off\n", run("mod /mod", "mod look"));
		assertEquals("mod: Staff >> You are no longer in StaffMode.\nmod at 0.0 64.0 0.0, SURVIVAL, flight false, own inventory: 0 PAPER, whitelist off\n", run("mod /mod", "mod look"));
	}

	@Test
	void staffModeCancelsClicksDropsAndBlocks() {
		run("mod /mod");
		// The pattern needs all four events to print cancelled; bob, outside staff mode, gets all
		// four allowed.
		assertTrue(run("mod click 0", "mod drop PAPER", "mod place", "mod break").matches("(mod \\w+ cancelled\n){4}"));
		assertTrue(run("bob click 0", "bob drop PAPER", "bob place", "bob break").matches("(bob \\w+ allowed\n){4}"));
	}

	@Test
	void blazeRodTeleportsToARandomPlayer() {
		Player mod = Bukkit.getPlayer("mod");
		Location start = mod.getLocation();
		run("mod /mod");
		// mod holds no glass pane, so the item of that event is null; assertSame works because
		// teleport keeps the target's Location object.
		assertEquals("mod use allowed\nmod use allowed\n", run("mod use COMPASS", "mod use GRAY_STAINED_GLASS_PANE"));
		assertSame(start, mod.getLocation());
		// Captures the name from the message; (?s) lets .* take the use line that follows it.
		String name = run("mod use BLAZE_ROD").replaceAll("(?s)mod: Staff >> You have randomly been teleported to (\\w+)\n.*", "$1");
		assertSame(Bukkit.getPlayer(name).getLocation(), mod.getLocation());
	}

	@Test
	void paperMenuTurnsTheWhitelistOnAndOff() {
		// Slot 20 of the own inventory is empty, so that click carries a null item; the look shows
		// that neither click changed anything.
		run("mod /mod", "mod click 20", "mod use PAPER", "mod click 4");
		assertTrue(run("mod look").matches(".*Whitelist: 0 GRAY\\S+ 1 GRAY\\S+ 2 LIME\\S+ \"Yes\" 3 GRAY\\S+ 4 GRAY\\S+ 5 GRAY\\S+ 6 RED\\S+ \"No\" 7 GRAY\\S+ 8 GRAY\\S+, whitelist off\n"));
		// Seeing the own inventory again shows that clicking Yes also closed the menu.
		assertTrue(run("mod click 2", "mod look").matches("(?s)mod: Staff >> Whitelist have been turned on.\n.*own inventory: .*, whitelist on\n"));
		assertTrue(run("mod use PAPER", "mod click 6", "mod look").matches("(?s).*Whitelist have been turned off.\n.*own inventory: .*, whitelist off\n"));
	}

	@Test
	void featherTogglesFlight() {
		run("mod /mod");
		// The handler's message comes first because it runs inside callEvent, before run prints
		// the outcome.
		assertEquals("mod: Staff >> Flight has been enabled.\nmod use allowed\n", run("mod use FEATHER"));
		assertTrue(Bukkit.getPlayer("mod").getAllowFlight());
		assertEquals("mod: Staff >> Flight has been disabled.\nmod use allowed\n", run("mod use FEATHER"));
		assertFalse(Bukkit.getPlayer("mod").getAllowFlight());
	}

	@Test
	void pickaxeTurnsOnSpectatorMode() {
		run("mod /mod");
		assertTrue(run("mod use DIAMOND_PICKAXE", "mod look").matches("(?s)mod: Staff >> You are now in spectator mode.\n.*SPECTATOR.*\n"));
	}

	@Test
	void kickTakesThePlayerOffTheServer() {
		// kickPlayer prints bob's message before removing him, so it comes ahead of mod's
		// confirmation.
		assertEquals("bob: You have been kicked from this server!\nmod: Staff >> You have successfully kicked bob from the server!\n", run("mod /kick bob"));
		assertNull(Bukkit.getPlayer("bob"));
	}

	@Test
	void kickRefusesBadUse() {
		assertEquals("mod: Staff >> usage: /kick <player>\nmod: Staff >> usage: /kick <player>\nmod: Staff >> ghost is not online!\n", run("mod /kick", "mod /kick bob mod", "mod /kick ghost"));
		assertEquals("bob: You are not permitted to execute this command!\n", run("bob /kick mod"));
		assertNotNull(Bukkit.getPlayer("mod"));
	}

	@Test
	void reportReachesOnlyTheStaff() {
		assertEquals("mod: Staff report >> bob has reported: griefer.\nbob: Report >> Your report has been submitted.\n", run("bob /report griefer"));
	}

	@Test
	void tpPutsTheSenderAtThePlayer() {
		assertEquals("mod: Staff >> You have been teleported to bob\n", run("mod /tp bob"));
		assertSame(Bukkit.getPlayer("bob").getLocation(), Bukkit.getPlayer("mod").getLocation());
	}

	@Test
	void tpRefusesBadUse() {
		assertEquals("mod: Staff >> That player is not online!\nmod: Staff >> You have to specify a player!\nbob: You are not permitted to execute this command!\n", run("mod /tp ghost", "mod /tp", "bob /tp mod"));
		assertNotSame(Bukkit.getPlayer("mod").getLocation(), Bukkit.getPlayer("bob").getLocation());
	}
}
