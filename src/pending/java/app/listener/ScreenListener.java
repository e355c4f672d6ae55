package app.listener;

import app.view.ViewState;

/**
 * Implement this to react to state updates and orientation changes.
 */
public interface ScreenListener {

    void onStateChanged(ViewState newState);

    /**
     * The orientation arrives as a plain int, not a name.
     */
    void onOrientationChanged(int orientation);
}
