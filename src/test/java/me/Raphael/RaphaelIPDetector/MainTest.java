/*
 * Tests the plugin end to end: each test clears IPHandler's static data and starts a new Server
 * whose plugins folder is a JUnit temporary directory, then has three players join, two of them
 * from one IP. Commands run as a sender whose permission check returns the op flag, and the
 * replies are compared after colour codes are removed.
 */
package me.Raphael.RaphaelIPDetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.Raphael.RaphaelIPDetector.Handlers.IPHandler;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin in the stand-in server, as plugin.yml loads it.
 */
class MainTest {
    @TempDir
    File plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        // IPHandler's data is static, so it is emptied first to keep records from an earlier test
        // out of this one.
        IPHandler.PurgeData();
        server = new Server(plugins);
        server.join("Alice", "10.0.0.5");
        server.join("Bob", "10.0.0.5");
        server.join("Carol", "10.0.0.9");
    }

    // What the sender is told, without colour codes.
    String run(boolean op, String line) {
        StringBuilder told = new StringBuilder();
        server.dispatch(new CommandSender() {
            public void sendMessage(String message) {
                // A section sign and the one character after it form a colour code, as ChatColor
                // renders them, so "§aIP" becomes "IP"; the newline keeps several messages apart
                // in one string.
                told.append(message.replaceAll("\u00a7.", "")).append('\n');
            }
            public boolean hasPermission(String permission) {
                return op;
            }
        }, line);
        return told.toString();
    }

    @Test
    void joinsAreRecorded() {
        // The name is typed as "alice", yet the expected reply spells it Alice.
        assertEquals("IP of Alice is: 10.0.0.5\n", run(true, "ip alice"));
        String info = run(true, "ip info Bob");
        assertTrue(info.startsWith("| Current IP: 10.0.0.5\n"), info);
        // Both orders of the two names pass, so the test does not rely on the order of the
        // shared-IP list.
        assertTrue(info.matches("(?s).*same IP: \\[(Alice, Bob|Bob, Alice)]\n.*"), info);
        assertTrue(info.endsWith("| Last Logged in IP: [10.0.0.5]\n"), info);
    }

    @Test
    void recordsSurviveARestart() throws Exception {
        server.stop();
        // The two Servers share the plugins folder and IPHandler is purged between them, so the
        // lookup checks data carried across through that folder.
        IPHandler.PurgeData();
        server = new Server(plugins);
        assertEquals("10.0.0.9", IPHandler.getOfflinePlayerIP(Bukkit.getOfflinePlayer("Carol")));
    }

    @Test
    void refusals() {
        // A sender without permission gets only the refusal, even for a player who is online.
        assertEquals("You don't have permission!\n", run(false, "ip Alice"));
        // A missing player name, with or without "info", gives the syntax error.
        assertEquals("Statement error or syntax error!\n", run(true, "ip"));
        assertEquals("Statement error or syntax error!\n", run(true, "ip info"));
        // Zed never joined, so both forms report the player as not online.
        assertEquals("This player is not Online!\n", run(true, "ip Zed"));
        assertEquals("This player is not Online!\n", run(true, "ip info Zed"));
    }
}
