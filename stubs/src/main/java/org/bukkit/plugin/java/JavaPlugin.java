// Stand-in for Bukkit's JavaPlugin, not the real API.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {

	// Null for a command that plugin.yml does not declare.
	public Command getCommand(String name) {
		return commands.get(name);
	}

}
