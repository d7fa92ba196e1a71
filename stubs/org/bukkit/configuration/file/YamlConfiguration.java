// Stand-in for the Bukkit API, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Keys are kept flat: a key is never split into sections.
public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) {
				config.values.putAll(read);
			}
		} catch (IOException e) {
			// A missing file loads as empty.
		}
		return config;
	}

	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Fails if the data folder is missing; Bukkit's save creates parent folders first.
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}

	// The stand-in has no defaults, so there is nothing to copy.
	public YamlConfiguration options() {
		return this;
	}

	public YamlConfiguration copyDefaults(boolean value) {
		return this;
	}
}
