// Stand-in for Bukkit's PluginManager and PluginLoader, not the real API.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here; in Bukkit, PluginManager is an interface.
 */
public class PluginManager {

	private final Map<String, Plugin> plugins = new LinkedHashMap<>();

	/**
	 * Returns a live Collection here, unlike Bukkit, which returns a Plugin[] array.
	 */
	public Collection<Plugin> getPlugins() {
		return plugins.values();
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	// Reads plugin.yml, creates its main class through a class loader for the jar, registers it disabled.
	public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException, UnknownDependencyException {
		URLClassLoader loader;
		Map<String, Object> description;
		String name;
		try {
			loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
			try(InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			name = description.get("name").toString();
		} catch(Exception e) {
			throw new InvalidDescriptionException(e);
		}
		for(Object depend : (List<?>) description.getOrDefault("depend", List.of())) {
			if(getPlugin(depend.toString()) == null) {
				throw new UnknownDependencyException(depend.toString());
			}
		}
		Plugin plugin;
		try {
			plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getConstructor().newInstance();
		} catch(Exception e) {
			throw new InvalidPluginException(e);
		}
		plugin.name = name;
		((Map<?, ?>) description.getOrDefault("commands", Map.of())).forEach((command, properties) -> plugin.commands.put(command.toString(), new Command((String) ((Map<?, ?>) properties).get("usage"))));
		plugins.put(name, plugin);
		return plugin;
	}

	// onEnable and onDisable run only when the state changes.
	public void enablePlugin(Plugin plugin) {
		if(!plugin.enabled) {
			plugin.enabled = true;
			plugin.onEnable();
		}
	}

	public void disablePlugin(Plugin plugin) {
		if(plugin.enabled) {
			plugin.enabled = false;
			plugin.onDisable();
		}
	}

}
