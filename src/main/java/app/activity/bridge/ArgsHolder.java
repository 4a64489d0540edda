package app.activity.bridge;

/**
 * Event posted on EventBus to the game screen, which receives it in event(ArgsHolder).
 */
public class ArgsHolder {
}
