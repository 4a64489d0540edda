package app.pay;

/**
 * A pay item or result as the payment managers hand it between their callbacks.
 */
public class ConfigData {
}
