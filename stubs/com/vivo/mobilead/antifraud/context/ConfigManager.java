// Stand-in for the anti-fraud SDK's settings manager (com.vivo.mobilead.antifraud.context.ConfigManager). The
// settings come from the SDK's config server, which is not rebuilt: until some are set there are none.
package com.vivo.mobilead.antifraud.context;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private volatile ServerConfig config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ServerConfig getConfig() {
        return config;
    }

    public void setConfig(ServerConfig config) {
        this.config = config;
    }
}
