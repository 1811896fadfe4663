// A stand-in for the server's Item.
package net.minecraft.server;

public enum Item {
	STICK(280);

	public final int id;

	Item(int id) {
		this.id = id;
	}
}
