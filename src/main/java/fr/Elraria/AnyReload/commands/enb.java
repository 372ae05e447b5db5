/*
 * Enables an already loaded plugin given by name, broadcasting the action to all players
 * beforehand; a name the plugin manager doesn't know gets an error sent to the sender only.
 */
package fr.Elraria.AnyReload.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class enb implements CommandExecutor {
	
	// Enable command
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length > 0) {
			Plugin plug = Bukkit.getPluginManager().getPlugin(args[0]);
			if(plug != null) {
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "Enabling " + ChatColor.GREEN + plug.getName());
				plug.getPluginLoader().enablePlugin(plug);
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "The plugin " + ChatColor.GREEN + args[0] + ChatColor.DARK_RED + " is not present on this server !");
			}
		} else {
			// No argument: false makes Bukkit print the usage.
			return false;
		}
		return true;
	}

}
