/*
 * Disables a plugin named by the first argument, announcing it to every player first; an unknown
 * name only warns the sender.
 */
package fr.Elraria.AnyReload.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class disb implements CommandExecutor {
	
	// Disable command
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length > 0) {
			// The name is looked up among registered plugins; extra arguments are ignored.
			Plugin plug = Bukkit.getPluginManager().getPlugin(args[0]);
			if(plug != null) {
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "Disabling " + ChatColor.GREEN + plug.getName());
				plug.getPluginLoader().disablePlugin(plug);
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "The plugin " + ChatColor.GREEN + args[0] + ChatColor.DARK_RED + " is not present on this server !");
			}
		} else {
			// With no argument, returning false lets Bukkit show the command's usage message.
			return false;
		}
		return true;
	}

}
