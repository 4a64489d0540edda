package app.ui.holder;

/**
 * Base of the view holders: a component of type C over a view of type V.
 */
public abstract class ViewHolderBase<C, V extends android.view.View> {
}
