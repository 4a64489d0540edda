/*
 * Fixes ViewHolderBase's type parameters to HolderComponent<V> and V.
 */
package app.ui.holder;

import app.ui.holder.component.HolderComponent;

public abstract class BaseHolderView<V extends android.view.View> extends ViewHolderBase<HolderComponent<V>, V> {
}
