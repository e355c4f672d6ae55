/*
 * Drives a back gesture through an h_2 handler kept in activeHandler. A gesture start calls a() on
 * any previous handler, creates one with true when enabled and sets inProgress; progress events
 * forward h.e(event) to k_2.b; completion and cancellation both end with f(false) and clear
 * inProgress. The handler is only replaced at start or on a press, so after a cancel it stays in
 * place.
 */
package app.backhandler;

import ar.p_2;

import c.c_2;
import c.z_2;

import du.o0_2;

import fu.k_2;

public final class PredictiveBackCallback extends z_2 {
    public o0_2 dispatcherScope;
    public h_2 activeHandler;
    public boolean inProgress;

    public p_2 onBackPressedFn;

    public PredictiveBackCallback(
            boolean enabled,
            o0_2 scope,
            p_2 onBack
    ) {
        super(enabled);
        this.dispatcherScope = scope;
        this.onBackPressedFn = onBack;
    }

    public final void setOnBackInvoked(p_2 onBack) {
        this.onBackPressedFn = onBack;
    }

    public final void setEnabledState(boolean enabled) {
        // Disabling outside a gesture calls a() on the current handler first; while inProgress is
        // set the handler is left untouched.
        if (!enabled && !this.inProgress && this.isEnabled()) {
            h_2 h = this.activeHandler;
            if (h != null) {
                h.a();
            }
        }

        this.setEnabled(enabled);
    }

    public final void setScope(o0_2 scope) {
        this.dispatcherScope = scope;
    }

    @Override
    public void handleOnBackCancelled() {
        super.handleOnBackCancelled();
        h_2 h = this.activeHandler;
        if (h != null) {
            h.a();
        }

        h_2 h2 = this.activeHandler;
        if (h2 != null) {
            h2.f(false);
        }

        this.inProgress = false;
    }

    @Override
    public void handleOnBackPressed() {
        h_2 h = this.activeHandler;
        // A handler from handleOnBackStarted is reused when d() is true; otherwise it is discarded
        // and a fresh one built with false, as for a plain press with no gesture.
        if (h != null && !h.d()) {
            h.a();
            this.activeHandler = null;
        }

        if (this.activeHandler == null) {
            this.activeHandler = new h_2(this.dispatcherScope, false, this.onBackPressedFn, this);
        }

        h_2 h2 = this.activeHandler;
        if (h2 != null) {
            h2.b();
        }

        h_2 h3 = this.activeHandler;
        if (h3 != null) {
            h3.f(false);
        }

        this.inProgress = false;
    }

    @Override
    public void handleOnBackProgressed(c_2 backEvent) {
        super.handleOnBackProgressed(backEvent);
        h_2 h = this.activeHandler;
        if (h != null) {
            k_2.b(h.e(backEvent));
        }
    }

    @Override
    public void handleOnBackStarted(c_2 backEvent) {
        super.handleOnBackStarted(backEvent);
        h_2 h = this.activeHandler;
        if (h != null) {
            h.a();
        }

        if (this.isEnabled()) {
            this.activeHandler = new h_2(this.dispatcherScope, true, this.onBackPressedFn, this);
        }

        this.inProgress = true;
    }
}
