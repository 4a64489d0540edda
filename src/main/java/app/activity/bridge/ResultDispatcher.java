package app.activity.bridge;

/**
 * Hands request results on to their listeners.
 */
public class ResultDispatcher {
    /** Receives a success flag and a message for each result. */
    public interface ResultListener {
        void onResult(boolean success, String message);
    }
}
