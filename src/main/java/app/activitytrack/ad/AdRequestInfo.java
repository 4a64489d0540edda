package app.activitytrack.ad;

/**
 * An ad request: the ad configuration it is made with.
 */
public class AdRequestInfo {
    public Config config;

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String appId;
        public String placementId;
    }
}
