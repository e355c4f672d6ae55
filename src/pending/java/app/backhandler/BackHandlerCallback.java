/*
 * Invokes the back action held in a state object, reading that state at each press rather than
 * fixing a lambda at construction.
 */
package app.backhandler;

import c.z_2;

import p1.i5_2;

public final class BackHandlerCallback extends z_2 {
    public BackHandlerCallback(boolean enabled, i5_2 onBack) {
        super(enabled);
        this.state = onBack;
    }

    public final i5_2 state;

    @Override
    public void handleOnBackPressed() {
        BackHandlerKt.readCallback(state).invoke();
    }
}
