/*
 * Static helpers send fixed red chat replies for syntax and permission failures and print prefixed
 * lines to standard output as console messages. The constructor only stores the plugin in a static
 * field shared by all calls.
 */
package me.Raphael.RaphaelIPDetector.Handlers;

import java.util.logging.Level;

import me.Raphael.RaphaelIPDetector.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class MessageHandler {
    static Main plugin;
    public MessageHandler(Main plugin) {
        MessageHandler.plugin = plugin;
    }
    public static void InvalidCommandSyntax(CommandSender sender, String usage) {
        sender.sendMessage(ChatColor.RED + "Statement error or syntax error!");
    }
    public static void NoPermissions(CommandSender sender, String permission) {
        sender.sendMessage(ChatColor.RED + "You don't have permission!");
    }
    public static void SendConsoleMessage(String message) {
        // Goes straight to standard output with the plugin prefix rather than through the plugin
        // logger.
        System.out.println("[RaphaelIPDetector] " + message);
    }
    public static void SendConsoleMessage(Level level, String message) {
        System.out.println("[RaphaelIPDetector] " + message);
    }

}
