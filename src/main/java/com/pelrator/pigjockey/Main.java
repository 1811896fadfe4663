/*
 * Lets a player with the pigjockey.equestrian permission steer a saddled pig they are riding.
 * Left-clicking air with a stick starts tracking the player in riding or raises their speed. A
 * repeating task then turns each tracked pig to its rider's yaw and pushes it at that speed every
 * tick. A player is dropped from riding when they leave the pig, pass the speed cap, join or quit.
 */
package com.pelrator.pigjockey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.minecraft.server.Item;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {

	public static Main instance;
	public static Logger log;
	/**
	 * Maps each steering player to the horizontal speed the tick task applies to their pig.
	 */
	public static HashMap<Player, Float> riding = new HashMap<Player, Float>();
	/**
	 * Riders whose jump is on cooldown; a delayed task removes each one 80 ticks after their jump.
	 */
	public static ArrayList<Player> jumped = new ArrayList<Player>();
	
	@Override
	public void onEnable() {
		instance = this;
		getServer().getPluginManager().registerEvents(this, this);
		log = getServer().getLogger();
		log.info("Enabling Pig Jockey");
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

			@Override
			public void run() {
				// Removals are collected and applied after the loop, because removing from riding
				// while iterating its entry set would throw.
				ArrayList<Player> shouldRemove = new ArrayList<Player>();
				for (Map.Entry<Player, Float> e : riding.entrySet()) {
					Player p = e.getKey();
					float moveSpeed = e.getValue();
					
					if (p.getVehicle() == null) {
						shouldRemove.add(p);
					} else if (p.getVehicle().getType() != EntityType.PIG) {
						shouldRemove.add(p);
					} else if (!(p.getVehicle() instanceof Pig)) {
						shouldRemove.add(p);
					} else {
						// Turn the pig to the rider's yaw and push it forward in that direction
						Pig pig = (Pig) p.getVehicle();
						Location rotate = pig.getLocation().clone();
						rotate.setYaw(p.getLocation().getYaw());
						pig.teleport(rotate);
						// With yaw 0 this gives x = 0 and z = speed; with yaw 90 it gives x =
						// -speed and z about 0, so the pig moves the way the rider faces.
						float xvel = -1.0f * (moveSpeed * (float) Math.sin(Math.toRadians(p.getLocation().getYaw())));
						float zvel = moveSpeed * (float) Math.cos(Math.toRadians(p.getLocation().getYaw()));
						// Keeps the pig's current vertical velocity, so falling and jumping are
						// not cancelled by the horizontal push.
						pig.setVelocity(new Vector (xvel, pig.getVelocity().getY(), zvel));
						// Looking up makes the pig jump, at most once every 80 ticks
						if (p.getLocation().getPitch() < -30) {
							if (!jumped.contains(p)) {
								pig.setVelocity(pig.getVelocity().add(new Vector(0, 0.5f, 0)));
								jumped.add(p);
								getServer().getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {

									@Override
									public void run() {
										// Ends the cooldown, letting the next upward look jump
										// again.
										jumped.remove(p);
									}
									
								}, 80);
							}
						}
					}
				}
				
				for (Player p : shouldRemove) {
					riding.remove(p);
				}
			}
			
		}, 0L, 1L);
	}

	@Override
	public void onDisable() {
		log.info("Disabling Pig Jockey");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		return false;
	}

	@EventHandler(priority=EventPriority.MONITOR)
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (!e.getPlayer().hasPermission("pigjockey.equestrian")) {
			return;
		}
		
		if (e.getItem() == null) {
			return;
		}
		if (e.getItem().getTypeId() != Item.STICK.id) {
			return;
		}
		if (e.getAction() != Action.LEFT_CLICK_AIR) {
			return;
		}
		
			// The first valid click starts steering only if the player sits on a saddled pig; any
			// later click adds speed instead.
			if (!riding.containsKey(e.getPlayer())) {
			
				if (e.getPlayer().getVehicle() == null) {
					return;
				} else if (e.getPlayer().getVehicle().getType() != EntityType.PIG) {
					return;
				} else if (!(e.getPlayer().getVehicle() instanceof Pig)) {
					return;
				} else {
					Pig pig = (Pig) e.getPlayer().getVehicle();
					if (!pig.hasSaddle()) {
						return;
					}
				}
				
				e.getPlayer().sendMessage(ChatColor.RED + "GIDDYUP!");
				// Starting speed; later clicks add 0.2 to it.
				riding.put(e.getPlayer(), 0.1f);
	
			} else if (riding.containsKey(e.getPlayer())) {
				float speed = riding.get(e.getPlayer());
				speed += 0.2f;
				// Trace: 0.1 becomes 0.3 (shown as 3), then 0.5 (shown as 5); the next click gives
				// 0.7, which passes the cap and stops steering.
				if (speed > 0.6f) {
					e.getPlayer().sendMessage(ChatColor.RED + "WOOAH THERE!!");
					riding.remove(e.getPlayer());
				} else {
					e.getPlayer().sendMessage(ChatColor.RED + "HEYAH! (" + (int) (speed * 10.0f) + ")");
					riding.put(e.getPlayer(), speed);
				}
		
			}
	}
	
	@EventHandler(priority=EventPriority.MONITOR)
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Clears both riding and jumped for the joining player.
		if (riding.containsKey(e.getPlayer())) {
			riding.remove(e.getPlayer());
		}
		
		if (jumped.contains(e.getPlayer())) {
			jumped.remove(e.getPlayer());
		}
	}

	@EventHandler(priority=EventPriority.MONITOR)
	public void onPlayerLeave(PlayerQuitEvent e) {
		// Only riding is cleared here; jumped is left for the pending delayed task or the next
		// join.
		if (riding.containsKey(e.getPlayer())) {
			riding.remove(e.getPlayer());
		}
	}
}
