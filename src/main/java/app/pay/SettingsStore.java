package app.pay;

/**
 * The payment manager's settings.
 */
public class SettingsStore {
}
