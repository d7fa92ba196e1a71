/*
 * Handles the ip command: after a permission check, one argument naming an online player replies
 * with that player's current address, and "info <player>" replies with the current address, the
 * stored names sharing it, a last-login time and the address stored for that name. Every path
 * looks the player up through Bukkit again and reads the static map that IPHandler fills and
 * persists.
 */
package me.Raphael.RaphaelIPDetector.Commands;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.Raphael.RaphaelIPDetector.Handlers.IPHandler;
import me.Raphael.RaphaelIPDetector.Handlers.MessageHandler;
import me.Raphael.RaphaelIPDetector.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RICommand implements CommandExecutor {

	Main plugin;
	
	public RICommand(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Zero or more than two arguments fall through to the usage message, and the permission
		// check only runs once the count is in range.
		if(args.length >= 1 && args.length <=2) {
			if(!sender.hasPermission("rid.use")) {
				MessageHandler.NoPermissions(sender, "rid.use");
				return true;
			}
			// The subcommand word matches case-insensitively, and with one argument it gives the
			// usage message rather than looking up a player named info.
			if(args[0].equalsIgnoreCase("info")) {
				if(args.length != 2) {
					MessageHandler.InvalidCommandSyntax(sender, "/ip [info]:<player>");
					return true;
				}
				//Check the player is Online player
				if(Bukkit.getOfflinePlayer(args[1]).isOnline()) {
					long Login = 0;
					// Time and date are formatted separately so the login line prints HH:mm:ss
					// first, then dd-MM-yyyy.
					SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
					SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");

					if(plugin.getServer().getPlayer(args[1]).isOnline()) {
						Login = plugin.getServer().getPlayer(args[1]).getLastPlayed();
					}
					if(!plugin.getServer().getPlayer(args[1]).isOnline()) {
						// They're offline, so use getLastPlayed()
						Login = plugin.getServer().getPlayer(args[1]).getLastPlayed();
					}
					sender.sendMessage(ChatColor.GREEN + "| Current IP: " + ChatColor.YELLOW + Bukkit.getPlayer(args[1]).getAddress().getAddress().getHostAddress());
					// The peer list comes from the stored map, not from live connections, so it
					// can name offline players whose recorded address matches, and it includes the
					// target itself only if its stored address equals the current one.
					sender.sendMessage(ChatColor.GREEN + "| Accounts have the same IP: " + ChatColor.YELLOW + IPHandler.playersWithSameIp(Bukkit.getPlayer(args[1]).getAddress().getAddress().getHostAddress()));
					sender.sendMessage(ChatColor.GREEN + "| Last Login: " + ChatColor.AQUA + time.format(new Date(Login)) + ChatColor.GREEN + ", " + ChatColor.YELLOW + fmt.format(new Date(Login)));
					// The map holds one address per name, so this list has at most one element and
					// is empty if the name was never stored.
					sender.sendMessage(ChatColor.GREEN + "| Last Logged in IP: " + ChatColor.YELLOW + IPHandler.playersKnownIps(Bukkit.getPlayer(args[1]).getName()));
				} else {
					sender.sendMessage(ChatColor.RED + "This player is not Online!");
				}
			} else if(Bukkit.getOfflinePlayer(args[0]).isOnline()) {
				sender.sendMessage(ChatColor.GREEN + "IP of " + ChatColor.YELLOW + Bukkit.getPlayer(args[0]).getName() + ChatColor.GREEN + " is: " + ChatColor.YELLOW + IPHandler.getCurrentIP(Bukkit.getPlayer(args[0])));
			} else {
				sender.sendMessage(ChatColor.RED + "This player is not Online!");
			}
		} else {
			MessageHandler.InvalidCommandSyntax(sender,"/ip [info]:<player>");
		}
		// Returning true in every branch keeps Bukkit from printing the command's usage text
		// itself.
		return true;

	}
	
	

}
