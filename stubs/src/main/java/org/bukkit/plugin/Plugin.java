// Stand-in for Bukkit's Plugin, not the real API.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class Plugin {

	String name;
	boolean enabled;
	protected final Map<String, Command> commands = new HashMap<>();

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns PluginManager here; Bukkit returns a PluginLoader.
	 */
	public PluginManager getPluginLoader() {
		return Bukkit.getPluginManager();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
