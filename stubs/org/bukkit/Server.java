// Stand-in for the Bukkit server, not the real one: it loads this plugin from plugin.yml,
// lets players join, runs commands and stops; its main is a console on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	// Enables the main class of plugin.yml with the data folder plugins/<name>.
	public Server(File plugins) throws ReflectiveOperationException {
		Bukkit.server = this;
		plugins.mkdirs();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new Command());
		}
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getConstructor().newInstance();
		plugin.init(this, new File(plugins, description.get("name").toString()), commands);
		plugin.onEnable();
	}

	public Player getPlayer(String name) {
		// Only an exact name, in any case, is found here; Bukkit's getPlayer also accepts the
		// start of an online player's name.
		return players.get(name.toLowerCase());
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		// A name not online gets a new OfflinePlayer that holds only the name, with no stored
		// player data as Bukkit keeps.
		return player != null ? player : new OfflinePlayer(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void join(String name, String ip) throws ReflectiveOperationException {
		Player player = new Player(name, ip);
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+", 3);
			if (words[0].equals("join")) {
				server.join(words[1], words[2]);
			} else if (words[0].equals("as")) {
				server.dispatch(server.getPlayer(words[1]), words[2]);
			} else {
				server.dispatch(console, line);
			}
		}
		server.stop();
	}
}
