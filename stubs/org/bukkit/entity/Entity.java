// A Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public abstract class Entity {

	private Location location = new Location(0, 0);
	private Vector velocity = new Vector(0, 0, 0);
	private Entity vehicle;

	// A Pig is of type PIG.
	public EntityType getType() {
		return EntityType.valueOf(getClass().getSimpleName().toUpperCase());
	}

	public Location getLocation() {
		// Returns the held object, not a copy as Bukkit does.
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public void setVehicle(Entity vehicle) {
		this.vehicle = vehicle;
	}
}
