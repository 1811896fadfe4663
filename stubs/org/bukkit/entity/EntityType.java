// A Bukkit stand-in.
package org.bukkit.entity;

public enum EntityType {
	PIG, PLAYER
}
