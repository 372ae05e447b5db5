// Stand-in for Bukkit's InvalidDescriptionException, not the real API.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {

	public InvalidDescriptionException(Throwable cause) {
		super(cause);
	}

}
