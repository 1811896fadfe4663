// A Bukkit stand-in.
package org.bukkit.util;

public record Vector(double getX, double getY, double getZ) {

	/**
	 * Returns a new vector, while Bukkit's add changes this one.
	 */
	public Vector add(Vector other) {
		return new Vector(getX + other.getX, getY + other.getY, getZ + other.getZ);
	}
}
