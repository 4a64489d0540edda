package app.activity.bridge;

/**
 * The game's manager, as the game screen holds it. Its callbacks are the types its listeners
 * implement.
 */
public class GameManager {
    /** Told when the player leaves the game. */
    public interface ExitCallback {
        void exit();
    }

    /** Told the outcome of a request, with a success flag and the result text. */
    public interface ResultListener {
        void onResult(boolean success, String result);
    }
}
