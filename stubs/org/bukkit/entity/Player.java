// Stand-in for the Bukkit API, not the real server.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
	private final InetSocketAddress address;
	private final long lastPlayed = System.currentTimeMillis();

	public Player(String name, String ip) {
		super(name);
		// Every stub player gets port 25565; only the IP comes from join.
		address = new InetSocketAddress(ip, 25565);
	}

	public boolean isOnline() {
		return true;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public long getLastPlayed() {
		return lastPlayed;
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	// A stand-in player is no operator and holds no permission.
	public boolean hasPermission(String permission) {
		return false;
	}
}
