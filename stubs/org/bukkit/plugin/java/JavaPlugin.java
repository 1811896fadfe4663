// A Bukkit stand-in, with its loader.
package org.bukkit.plugin.java;

import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	private Server server;

	// Enables the class that plugin.yml names as main, with the server.
	public static JavaPlugin load(Server server) throws Exception {
		String main = new Scanner(JavaPlugin.class.getResourceAsStream("/plugin.yml")).findWithinHorizon("(?<=main: ).+", 0);
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.server = server;
		plugin.onEnable();
		return plugin;
	}

	public Server getServer() {
		return server;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
