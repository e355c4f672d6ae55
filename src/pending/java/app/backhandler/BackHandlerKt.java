/*
 * Composes a back handler: it remembers one BackHandlerCallback per composition slot, keeps its
 * enabled flag in sync through a side effect, and registers it with the dispatcher of the resolved
 * owner inside an effect keyed on dispatcher and lifecycle owner. That effect returns a
 * BackHandlerDisposable whose dispose removes the callback. After each pass a restart lambda is
 * registered so the composer can call BackHandler again through onRecompose and
 * recomposeBackHandler.
 */
package app.backhandler;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.s_2;

import ar.a_2;

import c.g0_2;
import c.i0_2;

import jq.l0_2;

import p1.b1_2;
import p1.b4_2;
import p1.g3_2;
import p1.i5_2;
import p1.n_2;
import p1.v4_2;
import p1.x0_2;
import p1.x_2;
import p1.y0_2;

/**
 * Handles back presses using the composition-local OnBackPressedDispatcher, only when
 * enabled is true.
 */
public abstract class BackHandlerKt {
    public static l0_2 onRecompose(boolean enabled, a_2 onBack, int changed, int defaults, n_2 composer,
                                   int force) {
        return recomposeBackHandler(enabled, onBack, changed, defaults, composer, force);
    }

    public static x0_2 onDisposableEffect(g0_2 dispatcher, s_2 lifecycleOwner, BackHandlerCallback callback,
                                          y0_2 scope) {
        return addBackCallback(dispatcher, lifecycleOwner, callback, scope);
    }

    public static final void BackHandler(boolean enabled, a_2 onBack, n_2 composer, int changed, int defaults) {
        n_2 restartComposer = composer.j(-361453782);
        // Work out which parameters changed since the last composition
        int enabledDefault = defaults & 1;
        // dirty merges changed with this call's own checks: bits 1–2 (mask 6) describe enabled and
        // bits 4–5 (mask 0x30) describe onBack. A defaulted parameter sets both its bits;
        // otherwise, if the caller left them clear, the composer comparison adds 4 or 2 for
        // enabled and 32 or 16 for onBack.
        int dirty;
        if (enabledDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.a(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onBack) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of each pair, so with changed = 0, enabled giving 2 and
        // onBack giving 16, dirty & 0x13 = 18 and, if restartComposer.k() agrees, the body is
        // skipped through N().
        if ((dirty & 0x13) == 18 && restartComposer.k()) {
            restartComposer.N();
        } else {
            boolean changedFlag = true;
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (x_2.L()) {
                x_2.U(-361453782, dirty, -1, "androidx.activity.compose.BackHandler (BackHandler.kt:81)");
            }
            // dirty >> 3 & 0xe moves the onBack bits down into the low pair: dirty = 0x30 becomes
            // 6.
            i5_2 currentOnBack = v4_2.n(onBack, restartComposer, dirty >> 3 & 0xe);
            // Remember in Composition a back callback that calls the `onBack` lambda
            Object remembered = restartComposer.E();
            n_2.a_2 empty = n_2.a;
            if (remembered == empty.a()) {
                remembered = new BackHandlerCallback(enabled, currentOnBack);
                restartComposer.w(remembered);
            }
            BackHandlerCallback backCallback = (BackHandlerCallback) remembered;
            // On every successful composition, update the callback with the `enabled` value
            boolean invalidSideEffect = restartComposer.G(backCallback) | ((dirty & 0xe) != 4 ? false : changedFlag);
            Object sideEffect = restartComposer.E();
            if (invalidSideEffect || sideEffect == empty.a()) {
                boolean enabledValue = enabled;
                sideEffect = (a_2) () -> setCallbackEnabled(backCallback, enabledValue);
                restartComposer.w(sideEffect);
            }
            b1_2.f((a_2) sideEffect, restartComposer, 0);
            i0_2 dispatcherOwner = BackDispatcherOwnerLocal.INSTANCE.getCurrent(restartComposer, 6);
            if (dispatcherOwner == null) {
                // Without an owner from any of the three lookups the handler cannot register, so
                // composition fails here.
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            g0_2 backDispatcher = dispatcherOwner.nb();
            s_2 lifecycleOwner = (s_2) restartComposer.R(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // If lifecycleOwner or the dispatcher changes, dispose and reset the effect
            boolean invalidEffect = restartComposer.G(backDispatcher) | restartComposer.G(lifecycleOwner)
                    | restartComposer.G(backCallback);
            Object effect = restartComposer.E();
            if (invalidEffect || effect == empty.a()) {
                effect = (ar.l_2) effectScope -> onDisposableEffect(backDispatcher, lifecycleOwner, backCallback,
                        (y0_2) effectScope);
                restartComposer.w(effect);
            }
            b1_2.b(lifecycleOwner, backDispatcher, (ar.l_2) effect, restartComposer, 0);
            if (x_2.L()) {
                x_2.T();
            }
        }
        b4_2 recomposeScope = restartComposer.m();
        if (recomposeScope != null) {
            boolean enabledValue = enabled;
            // The restart lambda reuses this call's changed and defaults, not dirty; its second
            // argument reaches recomposeBackHandler as force, which ignores it.
            recomposeScope.a((composerArg, changedArg) -> onRecompose(enabledValue, onBack, changed, defaults,
                    (n_2) composerArg, (Integer) changedArg));
        }
    }

    public static final a_2 currentOnBack(i5_2 state) {
        return (a_2) state.getValue();
    }

    public static final l0_2 setCallbackEnabled(BackHandlerCallback callback, boolean enabled) {
        callback.setEnabled(enabled);
        return l0_2.a;
    }

    public static final x0_2 addBackCallback(g0_2 dispatcher, s_2 lifecycleOwner, BackHandlerCallback callback,
                                             y0_2 scope) {
        // Add callback to the backDispatcher
        dispatcher.o(lifecycleOwner, callback);
        return new BackHandlerDisposable(callback);
    }

    public static final l0_2 recomposeBackHandler(boolean enabled, a_2 onBack, int changed, int defaults,
                                                  n_2 composer, int force) {
        // changed is passed with bit 0 set, through g3_2.a, together with the original defaults.
        BackHandler(enabled, onBack, composer, g3_2.a(changed | 1), defaults);
        return l0_2.a;
    }

    public static final a_2 readCallback(i5_2 state) {
        return currentOnBack(state);
    }
}
