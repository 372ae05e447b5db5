/*
 * Registers four commands with their executors when the server enables this plugin.
 */
package fr.Elraria.AnyReload;

import fr.Elraria.AnyReload.commands.disb;
import fr.Elraria.AnyReload.commands.enb;
import fr.Elraria.AnyReload.commands.load;
import fr.Elraria.AnyReload.commands.rl;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		getCommand("rl").setExecutor(new rl());
		// Passing true makes load also enable each plugin it loads.
		getCommand("load").setExecutor(new load(true));
		getCommand("enb").setExecutor(new enb());
		getCommand("disb").setExecutor(new disb());
	}
	
}
