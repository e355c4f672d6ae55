package app.listener;

import app.events.ViewEvent;
import app.view.ViewState;

/**
 * Implement this to react to state updates and events.
 */
public interface ScreenObserver {

    /**
     * Same signature as ScreenListener.onStateChanged, so one class can implement both interfaces.
     */
    void onStateChanged(ViewState newState);

    void onEvent(ViewEvent inEvent);
}
