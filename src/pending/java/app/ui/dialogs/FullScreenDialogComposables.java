/*
 * Holds one composable lambda, created once in a static field with a fixed key, whose body passes
 * an icon value, the CoreStrings.iconDescription string and the theme's iconTint color to r3_2.d;
 * when the composer declines, content() calls N() instead.
 */
package app.ui.dialogs;

import ar.p_2;

import core.CoreStrings;

import f1.r3_2;

import g1.a_2;

import h1.b_2;

import i3.g_2;

import jq.l0_2;

import p1.n_2;
import p1.x_2;

import app.ui.theme.AppTheme;

import x1.h_2;

public final class FullScreenDialogComposables {

    public static final FullScreenDialogComposables INSTANCE = new FullScreenDialogComposables();

    public static p_2 dialogContent = h_2.c(-915514382, false, (p_2) (composer, changed) -> lambdaContent((n_2) composer, (Integer) changed));

    public static l0_2 lambdaContent(n_2 composer, int changed) {
        return content(composer, changed);
    }

    public final p_2 getDialogContent() {
        return dialogContent;
    }

    public static final l0_2 content(n_2 composer, int it) {
        // Only the low two bits of it matter for the first argument: when it is 2 the argument is
        // false, and when it is 0 or 3 it is true.
        if (composer.r((it & 3) != 2, it & 1)) {
            // U and T are called as a pair around the body, and only when L() returns true.
            if (x_2.L()) {
                x_2.U(-915514382, it, -1, "com.fentero.core.ui.composables.dialogs.ComposableSingletons$FullScreenDialogKt.lambda$-915514382.<anonymous> (FullScreenDialog.kt:196)");
            }
            r3_2.d(b_2.a(a_2.a_3.a), g_2.a(CoreStrings.iconDescription, composer, 0), null, AppTheme.colors(composer, 0).iconTint(), composer, 0, 4);
            if (x_2.L()) {
                x_2.T();
                return l0_2.a;
            }
            return l0_2.a;
        }
        composer.N();
        return l0_2.a;
    }
}
