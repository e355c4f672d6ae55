/*
 * Resolves a dispatcher owner for the current composition in three steps, stopping at the first
 * non-null result: the value read from localDispatcherOwner, then l0_2.a applied to the view held
 * by a composition local, then the first c.i0_2 found along the chain of base contexts. Each step
 * is bracketed by a composer.Y/composer.S pair with its own key, and the whole lookup by
 * x_2.U/x_2.T when x_2.L() holds.
 */
package app.backhandler;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import c.l0_2;

import p1.b3_2;
import p1.i0_2;
import p1.n_2;
import p1.x_2;

/**
 * Provides the current OnBackPressedDispatcherOwner, taken from the composition local,
 * the view tree or the context chain.
 */
public final class BackDispatcherOwnerLocal {
    public static final BackDispatcherOwnerLocal INSTANCE = new BackDispatcherOwnerLocal();
    /**
     * The local's default factory is defaultDispatcherOwner, which always returns null.
     */
    public static final b3_2 localDispatcherOwner = i0_2.h(null, () -> defaultDispatcherOwner(), 1, null);

    public static final c.i0_2 defaultDispatcherOwner() {
        return null;
    }

    public final c.i0_2 getCurrent(n_2 composer, int changed) {
        if (x_2.L()) {
            x_2.U(-2068013981, changed, -1,
                    "androidx.activity.compose.LocalOnBackPressedDispatcherOwner.<get-current> (BackHandler.kt:50)");
        }
        c.i0_2 owner = (c.i0_2) composer.R(localDispatcherOwner);
        if (owner == null) {
            composer.Y(1208426157);
            owner = l0_2.a((View) composer.R(AndroidCompositionLocals_androidKt.k()));
            composer.S();
        } else {
            composer.Y(1208423708);
            composer.S();
        }
        if (owner == null) {
            composer.Y(1208428160);
            // Walk up the context wrappers looking for an owner
            Context context = (Context) composer.R(AndroidCompositionLocals_androidKt.g());
            while (true) {
                // A context that is not a ContextWrapper ends the walk with null, even if it
                // implements c.i0_2, because this test runs first; a null base context also lands
                // here.
                if (!(context instanceof ContextWrapper)) {
                    context = null;
                    break;
                }
                if (context instanceof c.i0_2) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            owner = (c.i0_2) context;
            composer.S();
        } else {
            composer.Y(1208423789);
            composer.S();
        }
        if (x_2.L()) {
            x_2.T();
        }
        return owner;
    }
}
