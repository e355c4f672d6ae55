/*
 * Final state whose action takes the object returned by enableEditing, treats it as a Refreshable
 * and asks it to refresh.
 */
package app.presentation;

import app.core.mvp.StateHolder;

public final class CoverageUpdateState extends ActionBaseState {
    @Override
    public void hideKeyboard() {
    }

    @Override
    public void onAction() {

        // The cast lets null through but throws ClassCastException if the returned object does not
        // implement Refreshable.
        Refreshable refreshable = (Refreshable) this.enableEditing();

        // When enableEditing returns null, the action does nothing.
        if (refreshable != null) {

            refreshable.refresh();
        }
    }

    public static final int TYPE_ID = StateHolder.SIZE_LIMIT;
}
