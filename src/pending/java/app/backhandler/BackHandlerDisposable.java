package app.backhandler;

import p1.x0_2;

public final class BackHandlerDisposable implements x0_2 {
    public BackHandlerDisposable(BackHandlerCallback callback) {
        this.callback = callback;
    }

    /**
     * The same instance that addBackCallback registered, so dispose detaches exactly that
     * registration.
     */
    public final BackHandlerCallback callback;

    // When the effect leaves the Composition, remove the callback
    @Override
    public void dispose() {
        this.callback.remove();
    }
}
