// A Bukkit stand-in.
package org.bukkit;

public class Location {

	private float yaw;
	private float pitch;

	/**
	 * Unlike Bukkit's, it holds no world or coordinates, only yaw and pitch.
	 */
	public Location(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public float getYaw() {
		return yaw;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public float getPitch() {
		return pitch;
	}

	@Override
	public Location clone() {
		return new Location(yaw, pitch);
	}
}
