package app.analytics2;

import state.ViewState;

// Receives view states.
public interface EventListener {
    /**
     * Returns nothing, so the listener cannot report handling back to the caller.
     */
    void handle(ViewState event);
}
