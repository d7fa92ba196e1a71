// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

public enum ChatColor {
	/**
	 * This stub has only four colours, unlike Bukkit's full set.
	 */
	AQUA('b'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
