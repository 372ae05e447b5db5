// Stand-in for Bukkit's UnknownDependencyException, not the real API.
package org.bukkit.plugin;

public class UnknownDependencyException extends Exception {

	public UnknownDependencyException(String message) {
		super(message);
	}

}
