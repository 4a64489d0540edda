/*
 * Holds a single Reporter, created when the class loads, so every caller shares it through
 * getInstance().getReporter().
 */
package app.activitytrack.core;

import app.activitytrack.net.config.Reporter;

/**
 * Gives the tracking utilities their reporter.
 */
public class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    public final Reporter reporter = new Reporter();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }
}
