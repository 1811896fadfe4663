// A stand-in for the server, its plug-in manager and scheduler; its main is the example.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;

import net.minecraft.server.Item;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private record Task(Runnable runnable, long due, long period) {
	}

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;

	/**
	 * Returns the server itself, where Bukkit returns a separate plugin manager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Calls each handler that takes the event.
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Ignores handler priority and calls handlers in reflection order, unlike Bukkit,
				// which orders them by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Returns no task id, unlike Bukkit, which returns one.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, tick + delay, period));
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
	}

	// Runs the due tasks; those added meanwhile wait.
	public void tick() {
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due <= tick) {
				task.runnable.run();
				tasks.remove(task);
				if (task.period > 0) {
					scheduleSyncRepeatingTask(null, task.runnable, task.period, task.period);
				}
			}
		}
		tick++;
	}

	// The player clicks four times, turning and once looking up.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = JavaPlugin.load(server);
		Player player = new Player("pigjockey.equestrian");
		Pig pig = new Pig(true);
		player.setVehicle(pig);
		for (int i = 0; i < 4; i++) {
			player.teleport(new Location(90 * i, i == 2 ? -45 : 0));
			server.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, new ItemStack(Item.STICK.id)));
			server.tick();
			System.out.println(player.getMessages().get(i) + " " + pig.getLocation().getYaw() + " " + pig.getVelocity());
		}
		plugin.onDisable();
	}
}
