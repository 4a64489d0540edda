/*
 * Three callbacks, each receiving a raw ViewHolderBase and an ItemRecord; only canHandle returns a
 * value, a boolean.
 */
package app.ui.holder;

import app.ui.holder.item.ItemRecord;

public interface HolderListener {
    public void onPrepare(final ViewHolderBase component, final ItemRecord record);
    public void onPerform(final ViewHolderBase component, final ItemRecord record);
    public boolean canHandle(final ViewHolderBase component, final ItemRecord record);
}
