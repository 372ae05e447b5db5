// Stand-in for Bukkit's Bukkit class, not the real API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/**
	 * Bukkit leaves this null until the running server sets it.
	 */
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

}
