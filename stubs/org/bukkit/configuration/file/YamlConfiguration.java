// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object root;
        try {
            root = new Yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        values.clear();
        // A top level that is a list or scalar is ignored here; Bukkit rejects it.
        if (root instanceof Map<?, ?> map) map.forEach((key, value) -> values.put(String.valueOf(key), value));
    }
}
