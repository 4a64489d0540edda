package app.activitytrack.util;

public class Callbacks {

    /**
     * Listener that a cacheable request carries.
     */
    public interface Listener {
    }
}
