// Stand-in for Bukkit's InvalidPluginException, not the real API.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {

	public InvalidPluginException(Throwable cause) {
		super(cause);
	}

}
