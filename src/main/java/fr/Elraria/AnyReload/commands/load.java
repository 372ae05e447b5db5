/*
 * Loads a plugin jar from the plugins folder by name, without the .jar suffix, and optionally
 * enables it. The path must stay inside that folder and exist before the plugin manager loads it,
 * with each step broadcast to all players. Load errors are announced by type, their stack trace
 * printed, and the command still returns true.
 */
package fr.Elraria.AnyReload.commands;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.UnknownDependencyException;

public class load implements CommandExecutor {

	/**
	 * Set once at construction; when false the jar is only loaded, not enabled.
	 */
	private boolean loadAndEnable;
	
	public load(boolean loadAndEnable) {
		this.loadAndEnable = loadAndEnable;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length > 0) {
			File pluginsDir = new File("plugins");
			// The argument Foo becomes plugins/Foo.jar, relative to the server's working
			// directory.
			File file = new File(pluginsDir, args[0] + ".jar");
			// A name like ../x resolves outside plugins and is refused with the same not-present
			// message.
			if(isInside(pluginsDir, file) && file.exists()) {
				Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "Loading " + ChatColor.GREEN + args[0] );
				try {
					Plugin plug = Bukkit.getServer().getPluginManager().loadPlugin(file);
					Bukkit.getServer().broadcastMessage(ChatColor.GREEN + args[0] + ChatColor.AQUA + " loaded !");
					if(loadAndEnable) {
						Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "Activation of " + ChatColor.GREEN + args[0] );
						Bukkit.getServer().getPluginManager().enablePlugin(plug);
						Bukkit.getServer().broadcastMessage(ChatColor.GREEN + args[0] + ChatColor.AQUA + " activated !");
					}
				} catch (UnknownDependencyException e) {
					Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "The dependencies of this plugin are not present !");
					e.printStackTrace();
				} catch (InvalidPluginException e) {
					Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "Invalid plugin !");
					e.printStackTrace();
				} catch (InvalidDescriptionException e) {
					Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "Invalid plugin description !");
					e.printStackTrace();
				}
			} else {
				sender.sendMessage(ChatColor.GREEN + args[0] + ChatColor.DARK_RED + " is not present in the plugins folder !");
			}
		} else {
			return false;
		}
		return true;
	}

	private static boolean isInside(File base, File file) {
		try {
			// The added separator keeps a sibling like plugins2 from matching; canonical paths
			// resolve .. segments.
			String basePath = base.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

}
