/*
 * Keeps a static map from player name to one IP address string, shared by every caller, and
 * answers lookups over it in both directions. LoadLog fills the map from ip.yml in the plugin data
 * folder and WriteLog rewrites that file from the map, so entries added in between survive a
 * restart only if WriteLog runs.
 */
package me.Raphael.RaphaelIPDetector.Handlers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.Raphael.RaphaelIPDetector.Main;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class IPHandler {
	Main plugin;
	/**
	 * Keyed by player name, and a later put for the same name replaces the earlier address.
	 */
	public static HashMap<String,String> IPS = new HashMap<String,String>();
	public IPHandler(Main plugin) {
		this.plugin = plugin;
	}

	public static void addToMap(String player, String IP) {
		IPS.put(player, IP);
	}
	public static String getCurrentIP(Player player) {
		return player.getAddress().getAddress().getHostAddress();
	}

	/**
	 * Linear scan over every entry; an address nobody has yields an empty list, not null.
	 */
	public static List<String> playersWithSameIp(String ip) {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, String> e : IPS.entrySet()) {
			if(e.getValue().equals(ip)) {
				list.add(e.getKey());
			}
		}
		return list;
	}
	public static void test(Player player) {
		for (Map.Entry<String, String> e : IPS.entrySet()) {
			player.sendMessage(ChatColor.RED+ e.getKey() +":"+e.getValue());
		}
	}
	/**
	 * Keys compare exactly and case-sensitively, and since keys are unique at most one value is
	 * added.
	 */
	public static List<String> playersKnownIps(String player) {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, String> e : IPS.entrySet()) {
			if(e.getKey().equals(player)) {
				list.add(e.getValue());
			}
		}
		return list;
	}

	public static void PurgeData() {
		IPS.clear();
	}

	public static String getOfflinePlayerIP(OfflinePlayer offlinePlayer) {
		// Returns null when the name has no stored entry.
		return IPS.get(offlinePlayer.getName());
	}

	public static void LoadLog(Main plugin) throws IOException {
		//Just in case, check if there is a datafolder
		if(!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdir();
		}
		File save = new File(plugin.getDataFolder(),"ip.yml");
		if(!save.exists()) {
			save.createNewFile();
		}
		YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(save);
		// Deep keys are listed, so a dotted name stored as nested sections comes back as its full
		// dotted path.
		Set<String> keys = yamlConfiguration.getKeys(true);
		for(String key : keys) {
			IPS.put(key, yamlConfiguration.getString(key));
		}

	}

	public static void WriteLog(Main plugin) throws IOException {
		//Just in case, check if the folder exists
		if(!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdir();
		}
		File save = new File(plugin.getDataFolder(),"ip.yml");
		// Deleting and recreating the file keeps names removed from the map, for example by
		// PurgeData, from lingering in the contents loaded below.
		save.delete();
		save.createNewFile();
		YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(save);
		for(Map.Entry<String, String> e : IPS.entrySet()){
			// Names containing a dot are written as nested sections, because set treats dots as
			// path separators.
			yamlConfiguration.set(e.getKey(), e.getValue());
		}
		yamlConfiguration.save(save);

	}

}
