package app.activity.bridge;

/**
 * Event posted on EventBus for an ad or account result; the game screen receives it in adevent.
 */
public class AccountInfo {
}
