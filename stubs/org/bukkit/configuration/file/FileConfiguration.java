// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new HashMap<>();

    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(Files.readString(file.toPath()));
    }

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    /** The value at that key, or false where it is missing or not a boolean. */
    public boolean getBoolean(String path) {
        // Top-level keys only; Bukkit also reads dotted nested paths.
        return values.get(path) instanceof Boolean value && value;
    }
}
