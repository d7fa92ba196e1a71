/*
 * Plugin entry point: on enable it makes sure ip.yml exists, registers the ip command executor,
 * loads stored addresses into IPHandler's map and registers the player listener; on disable it
 * writes the map back to ip.yml. Load and save failures are printed to the console and do not stop
 * enabling or disabling.
 */
package me.Raphael.RaphaelIPDetector;

import java.io.File;
import java.io.IOException;

import me.Raphael.RaphaelIPDetector.Commands.RICommand;
import me.Raphael.RaphaelIPDetector.Handlers.IPHandler;
import me.Raphael.RaphaelIPDetector.Listeners.PlayerListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Built when the plugin object is constructed, before onEnable runs, and registered for events
     * only at the end of onEnable.
     */
    public final PlayerListener playerListener = new PlayerListener(this);
    private String prefix = "[RaphaelIPDetector] ";

    public void onEnable() {
        File file = new File(getDataFolder(), "ip.yml");
        if (!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
                // Only for a newly created file are the default config values written into ip.yml,
                // and copying defaults is switched off again afterwards.
                getConfig().options().copyDefaults(true);
                getConfig().save(file);
                getConfig().options().copyDefaults(false);
            } catch(IOException e) {
                System.out.println(prefix + "An error occurred, unable to initialize file ip.yml");
            }
        }
        getCommand("ip").setExecutor(new RICommand(this));
        try {
            // Loading before the listener is registered means the map is filled before the
            // listener can receive any events.
            IPHandler.LoadLog(this);
        } catch (IOException e) {
           System.out.println(prefix + "Couldn't load ip.yml!");
        }
        getServer().getPluginManager().registerEvents(this.playerListener, this);
        System.out.println(prefix + "RaphaelIPDetector is enabled, thanks for using this plugin!");
    }

    public void onDisable() {
        try {
            // The map lives only in memory, so without this save the addresses recorded during the
            // session are lost on restart.
            IPHandler.WriteLog(this);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(prefix + "Couldn't save ip.yml!");
        }
        System.out.println(prefix + "RaphaelIPDetector is disabled.!");
    }


}
