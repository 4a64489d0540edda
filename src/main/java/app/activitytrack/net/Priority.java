/*
 * The level picks the pool on which RequestDispatcher runs a request.
 */
package app.activitytrack.net;

public class Priority {

    public enum Level {
        High,
        Low
    }
}
