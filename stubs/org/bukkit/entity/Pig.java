// A Bukkit stand-in.
package org.bukkit.entity;

public class Pig extends Entity {

	private final boolean saddle;

	/**
	 * The saddle is fixed here, while Bukkit's Pig has setSaddle.
	 */
	public Pig(boolean saddle) {
		this.saddle = saddle;
	}

	public boolean hasSaddle() {
		return saddle;
	}
}
