// Starts AnyReload on the stand-in server and types its commands, as an operator would.
package fr.Elraria.AnyReload;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	/**
	 * Every test jar names Other as its main class but holds no classes, so the jar's class loader
	 * takes Other from the test classpath, and each loaded jar yields a new Other that writes to
	 * the same events list.
	 */
	static final String OTHER = "\nmain: " + Other.class.getName();
	/**
	 * Static, because PluginManager builds Other by reflection, and those instances cannot reach
	 * this test object.
	 */
	static final List<String> events = new ArrayList<>();
	final List<String> replies = new ArrayList<>();
	/**
	 * Takes System.out, where the stub's broadcastMessage prints.
	 */
	final ByteArrayOutputStream broadcasts = new ByteArrayOutputStream();
	/**
	 * Bukkit holds a single static server shared by every test; start reloads it so each test
	 * begins from the two jars.
	 */
	final Server server = Bukkit.getServer();

	public static class Other extends JavaPlugin {

		@Override
		public void onEnable() {
			events.add("enable");
		}

		@Override
		public void onDisable() {
			events.add("disable");
		}

	}

	/**
	 * The path is relative to plugins, so "../x" writes x.jar beside the folder rather than in it.
	 */
	static void jar(String file, String description) throws IOException {
		File jar = new File("plugins", file + ".jar");
		try(JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new JarEntry("plugin.yml"));
			out.write(description.getBytes());
		}
	}

	@Before
	public void start() throws IOException {
		new File("plugins").mkdir();
		// Removes jars from earlier tests, such as Hello-1.0 or Depending, so reload loads only
		// the two written below.
		for(File old : new File("plugins").listFiles()) {
			old.delete();
		}
		// AnyReload's own plugin.yml from the test classpath, whose main class is loaded from
		// there too.
		jar("AnyReload", new String(Main.class.getResourceAsStream("/plugin.yml").readAllBytes()));
		jar("Other", "name: Other" + OTHER);
		System.setOut(new PrintStream(broadcasts));
		server.reload();
		// Drops the "enable" events that reload just caused, so tests see only what their commands
		// do.
		events.clear();
	}

	void type(String... lines) {
		for(String line : lines) {
			server.dispatchCommand(replies::add, line);
		}
	}

	Plugin plugin(String name) {
		return server.getPluginManager().getPlugin(name);
	}

	@Test
	public void startEnablesItsFourCommands() {
		type("rl Nope", "load Nope", "enb Nope", "disb Nope");
		// Nope has no jar, so all four commands answering "not present" shows that each is
		// registered and enabled; an unknown command would reply "Unknown command" instead.
		assertEquals(4, replies.stream().filter(reply -> reply.contains("§aNope§4 is not present")).count());
	}

	@Test
	public void noArgumentShowsTheUsage() {
		type("load", "enb", "disb");
		// The stub Command sends its usage only when the executor returns false; rl is absent
		// because it is valid without an argument.
		assertEquals(List.of("/load <jar>", "/enb <plugin>", "/disb <plugin>"), replies);
	}

	@Test
	public void rlDisablesThenEnablesThePlugin() {
		type("rl Other");
		assertEquals(List.of("disable", "enable"), events);
	}

	@Test
	public void rlAloneReloadsEveryPlugin() {
		List<Plugin> before = List.copyOf(server.getPluginManager().getPlugins());
		type("rl");
		for(Plugin old : before) {
			assertFalse(old.isEnabled());
			// A different instance under the same name shows that the jar was loaded again, not
			// just re-enabled.
			assertTrue(plugin(old.getName()).isEnabled() && plugin(old.getName()) != old);
		}
	}

	@Test
	public void disbDisablesThePlugin() {
		type("disb Other");
		assertFalse(plugin("Other").isEnabled());
	}

	@Test
	public void enbEnablesThePlugin() {
		server.getPluginManager().disablePlugin(plugin("Other"));
		type("enb Other");
		assertTrue(plugin("Other").isEnabled());
	}

	@Test
	public void loadEnablesAJarNamedOtherThanItsPlugin() throws IOException {
		jar("Hello-1.0", "name: Hello" + OTHER);
		type("load Hello-1.0");
		assertTrue(plugin("Hello").isEnabled());
	}

	@Test
	public void loadTellsWhatWentWrong() throws IOException {
		jar("../x", "name: X" + OTHER);
		jar("Depending", "name: Depending\ndepend: [Nope]" + OTHER);
		jar("Invalid", "name: Invalid\nmain: java.lang.String");
		type("load ../x", "load Depending", "load Invalid");
		// Only the missing jar is reported to the sender; the other two failures are broadcast and
		// so show up in broadcasts.
		assertEquals(List.of("§a../x§4 is not present in the plugins folder !"), replies);
		assertTrue(broadcasts.toString().contains("§4The dependencies of this plugin are not present !"));
		assertTrue(broadcasts.toString().contains("§4Invalid plugin !"));
		// Only AnyReload and Other remain, so neither failing jar was registered.
		assertEquals(2, server.getPluginManager().getPlugins().size());
	}

}
