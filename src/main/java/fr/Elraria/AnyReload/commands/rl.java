/*
 * Reloads a named plugin by disabling and then enabling it via its loader, announcing both steps;
 * with no argument the whole server reloads.
 */
package fr.Elraria.AnyReload.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class rl implements CommandExecutor{
	
	// Reload command
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Plugin plug;
		if(args.length > 0) {
			plug = Bukkit.getPluginManager().getPlugin(args[0]);
			if(plug != null) {
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "Disabling " + ChatColor.GREEN + plug.getName());
				// No jar is re-read here: the same loaded plugin object is disabled and then
				// enabled again.
				plug.getPluginLoader().disablePlugin(plug);
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "Enabling " + ChatColor.GREEN + plug.getName());
				plug.getPluginLoader().enablePlugin(plug);
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "The plugin " + ChatColor.GREEN + args[0] + ChatColor.DARK_RED + " is not present on this server !");
			}
		} else {
			Bukkit.getServer().reload();
		}
		// Always true, so Bukkit never shows usage for this command.
		return true;
	}

}
