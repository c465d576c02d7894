/*
 * Loads a YAML file from the plugin data folder into a FileConfiguration. When the file is absent,
 * it first copies the bundled resource of the same name there. Subclasses pass a file name to a
 * constructor, which loads at once. getConfig then hands out that object, reloadFile reloads it in
 * place and rewrites it, and saveFile writes it back. I/O errors are printed rather than thrown,
 * so callers keep whatever the config already held.
 */
package com.peltario.Config;

import com.peltario.GUIRepair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class ConfigLoader {

    /**
     * This is copied once when the class initialises, so GUIRepair.plugin must be set before any
     * subclass is first used.
     */
    final protected static GUIRepair plugin = GUIRepair.plugin;
    protected String fileName;
    protected File file;
    protected FileConfiguration config;

    public ConfigLoader(String relativePath, String fileName) {
        this.fileName = fileName;
        // createFile still looks up the bundled resource by fileName alone, without relativePath.
        file = new File(plugin.getDataFolder(), relativePath + File.separator + fileName);
        loadFile();
    }

    public ConfigLoader(String fileName) {
        this.fileName = fileName;
        file = new File(plugin.getDataFolder(), fileName);
        loadFile();
    }

    public FileConfiguration getConfig() {
        return this.config;
    }

    public void saveFile() {
        try {
            config.save(file);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * If load fails, the save below still runs and writes whatever the object holds in memory.
     * Saving rewrites the file in the YAML layout Bukkit emits.
     */
    public void reloadFile() {
        try {
            config.load(file);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
        try {
            config.save(file);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public void loadFile() {
        if (!file.exists()) {
            plugin.log("Creating " + fileName + " file...");
            createFile();
        } else {
            plugin.log("Loading " + fileName + " file...");
        }
        // loadConfiguration returns a new object on each call, so calling loadFile again detaches
        // references taken earlier from getConfig. A missing or unparsable file yields an empty
        // configuration instead of an exception.
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    protected void createFile() {
        if (file.exists()) {
            return;
        }

        // Creates the data folder and any subfolder; it does nothing when they already exist.
        file.getParentFile().mkdirs(); // create directory for sub-folder

        // Reads from the plugin jar and returns null when no entry has that name.
        InputStream input = plugin.getResource(fileName);

        if (input != null) {
            try {
                copyStreamToFile(input, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            plugin.getLogger().severe(
                    "Missing resoruce file: " + fileName + " please notify plugin author");
        }
    }

    private static void copyStreamToFile(InputStream inputstream, File file) throws Exception {
        OutputStream outputStream = new FileOutputStream(file);
        int read = 0;
        byte[] bytes = new byte[32];

        // Only the count actually read is written, so the last, shorter chunk is not padded with
        // stale bytes.
        while ((read = inputstream.read(bytes)) != -1) {
            outputStream.write(bytes, 0, read);
        }
        inputstream.close();
        outputStream.close();
    }
}
