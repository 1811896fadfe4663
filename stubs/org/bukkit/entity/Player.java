// A Bukkit stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

public class Player extends Entity {

	private final List<String> permissions;
	private final List<String> messages = new ArrayList<String>();

	public Player(String... permissions) {
		this.permissions = List.of(permissions);
	}

	public boolean hasPermission(String name) {
		// Only the exact given names count, while Bukkit also applies permission defaults.
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
