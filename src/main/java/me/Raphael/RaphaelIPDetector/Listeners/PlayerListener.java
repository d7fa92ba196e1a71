/*
 * On every player join, the name and the IP that IPHandler.getCurrentIP gives for that player are
 * handed to IPHandler.addToMap.
 */
package me.Raphael.RaphaelIPDetector.Listeners;

import me.Raphael.RaphaelIPDetector.Main;
import me.Raphael.RaphaelIPDetector.Handlers.IPHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Records each joining player's name and current IP in IPHandler.
 */
public class PlayerListener implements Listener {
	Main plugin;
	public PlayerListener(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * The annotation is what lets the plugin manager find and call this method for join events
	 * once the listener is registered.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		IPHandler.addToMap(player.getName(), IPHandler.getCurrentIP(player));
	}
}
