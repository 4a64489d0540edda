package app.pay;

/**
 * A fee point of the pay manager.
 */
public class ItemStore {
}
