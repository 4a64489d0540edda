package app.ui.holder.component;

/**
 * The component a holder keeps over its view of type V.
 */
public class HolderComponent<V extends android.view.View> {
}
