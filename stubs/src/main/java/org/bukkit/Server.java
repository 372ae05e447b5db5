// Stand-in for a Bukkit server, not a real one: runs the jars of ./plugins and its console commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private PluginManager pluginManager = new PluginManager();

	/**
	 * Prints to standard output; Bukkit sends it to online players.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Disables and forgets every plugin, then loads and enables each jar of ./plugins again.
	public void reload() {
		for(Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
		pluginManager = new PluginManager();
		File plugins = new File("plugins");
		plugins.mkdir();
		for(File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar"))) {
			try {
				pluginManager.loadPlugin(jar);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		for(Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	// Runs a typed line through the command of that name among the enabled plugins.
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for(Plugin plugin : pluginManager.getPlugins()) {
			Command command = ((JavaPlugin) plugin).getCommand(words[0]);
			if(plugin.isEnabled() && command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}

	public static void main(String[] args) {
		Server server = Bukkit.getServer();
		server.reload();
		Scanner console = new Scanner(System.in);
		while(console.hasNextLine()) {
			server.dispatchCommand(System.out::println, console.nextLine());
		}
	}

}
