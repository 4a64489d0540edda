package app.ui.holder.item;

/**
 * The item record that holder listeners are handed.
 */
public class ItemRecord {
}
