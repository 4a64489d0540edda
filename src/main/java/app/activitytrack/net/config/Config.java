package app.activitytrack.net.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The network settings: int modes by key, none set until the app puts them in settings.
 */
public class Config {
    public static final Config INSTANCE = new Config();

    public final Map<String, Integer> settings = new HashMap<>();

    public static Config getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the setting under key is set to the given mode.
     */
    public boolean isEnabled(String key, int mode) {
        Integer value = settings.get(key);
        return value != null && value == mode;
    }
}
