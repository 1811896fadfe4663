/*
 * Checks the plug-in against the stub server. Each test starts with the static ride set emptied,
 * the plug-in loaded, and one stick left-click by a permitted player on a saddled pig, so one ride
 * is already running. Events go in through Server.callEvent and time through Server.tick. Results
 * are read from the player's messages, the pig's yaw and velocity, and Main.riding.
 */
package com.pelrator.pigjockey;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class MainTest {

	private Server server = new Server();
	private Player player = new Player("pigjockey.equestrian");
	private Pig pig = new Pig(true);

	@Before
	public void startARide() throws Exception {
		// Main.riding is static and outlives each test instance, so it must be emptied before the
		// plug-in loads again.
		Main.riding.clear();
		JavaPlugin.load(server);
		player.setVehicle(pig);
		click();
	}

	private void click() throws Exception {
		// 280 is the stick's id, as in Item.STICK.
		click(Action.LEFT_CLICK_AIR, 280);
	}

	private void click(Action action, int item) throws Exception {
		server.callEvent(new PlayerInteractEvent(player, action, new ItemStack(item)));
	}

	@Test
	public void enableAndDisableAreLogged() throws Exception {
		StringBuilder logged = new StringBuilder();
		server.getLogger().setFilter(record -> logged.append(record.getMessage()) != null);
		JavaPlugin.load(server).onDisable();
		assertEquals("Enabling Pig JockeyDisabling Pig Jockey", logged.toString());
	}

	@Test
	public void clicksStartSpeedUpAndStopTheRide() throws Exception {
		for (int i = 0; i < 3; i++) {
			click();
		}
		// With the before-step's click that makes four: start, two speed-ups and stop.
		assertEquals("[\u00A7cGIDDYUP!, \u00A7cHEYAH! (3), \u00A7cHEYAH! (5), \u00A7cWOOAH THERE!!]", player.getMessages().toString());
		assertTrue(Main.riding.isEmpty());
	}

	@Test
	public void otherClicksAreIgnored() throws Exception {
		player = new Player();
		player.setVehicle(pig);
		click();
		player = new Player("pigjockey.equestrian");
		player.setVehicle(new Pig(false));
		click();
		player.setVehicle(pig);
		click(Action.RIGHT_CLICK_AIR, 280);
		click(Action.LEFT_CLICK_AIR, 1);
		// Only the ride from the before-step remains, since none of these four clicks starts or
		// ends one.
		assertEquals(1, Main.riding.size());
	}

	@Test
	public void pigFollowsTheRiderAndJumpsOnceIn80Ticks() {
		player.teleport(new Location(90, -45));
		for (int tick = 0; tick < 81; tick++) {
			server.tick();
			// The vertical speed is 0.5 on ticks 0 to 79 and 1 on tick 80.
			assertEquals(tick < 80 ? 0.5 : 1, pig.getVelocity().getY(), 0);
		}
		assertEquals(90, pig.getLocation().getYaw(), 0);
		assertEquals(-0.1, pig.getVelocity().getX(), 1e-6);
		player.setVehicle(null);
		server.tick();
		assertTrue(Main.riding.isEmpty());
	}

	@Test
	public void joinAndQuitEndTheRide() throws Exception {
		server.callEvent(new PlayerQuitEvent(player));
		assertTrue(Main.riding.isEmpty());
		click();
		server.callEvent(new PlayerJoinEvent(player));
		assertTrue(Main.riding.isEmpty());
	}
}
