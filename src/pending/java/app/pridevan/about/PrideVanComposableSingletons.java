package app.pridevan.about;

import ar.p_2;

import app.ui.theme.ThemeKt;

import jq.l0_2;

import p1.n_2;
import p1.x_2;

import x1.h_2;

public final class PrideVanComposableSingletons {

    public static final PrideVanComposableSingletons INSTANCE;

    public static p_2 aboutFragmentLambda;

    public static p_2 aboutFragmentPreviewLambda;

    static {
        PrideVanComposableSingletons instance = new PrideVanComposableSingletons();
        INSTANCE = instance;

        // The key passed here also appears in the x_2.U call inside renderAboutFragmentContent.
        // changed arrives boxed and is unboxed on the call, so a null Integer throws
        // NullPointerException.
        aboutFragmentLambda = h_2.c(-1972561924, false,
                (p_2) (composer, changed) -> renderAboutFragmentContent((n_2) composer, (Integer) changed));
        aboutFragmentPreviewLambda = h_2.c(-610204467, false,
                (p_2) (composer, changed) -> renderAboutFragmentPreview((n_2) composer, (Integer) changed));
    }

    public final p_2 getAboutFragmentPreviewLambda() {
        return aboutFragmentPreviewLambda;
    }

    public static final l0_2 renderAboutFragmentContent(n_2 composer, int changed) {
        // The first argument is false only when the low two bits of changed are 0b10: changed 2 or
        // 6 gives false, 3 gives true.
        if ((composer.r((changed & 0x3) != 0x2, changed & 0x1))) {
            if (x_2.L()) {
                x_2.U(-1972561924, changed, -1,
                        "com.fentero.patient.ui.priorauthorization.about.ComposableSingletons$PriorAuthorizationAboutFragmentKt.lambda$-1972561924.<anonymous> (" +
                                "PriorAuthorizationAboutFragment.kt:32)");
            }
            PriorAuthorizationAboutScreenKt.PriorAuthorizationAboutScreen(null, composer, 0, 1);
            if (x_2.L()) {
                x_2.T();
            }
        } else {
            composer.N();
        }
        return l0_2.a;
    }

    public static final l0_2 renderAboutFragmentPreview(n_2 composer, int changed) {
        // Same bit test as in renderAboutFragmentContent.
        if ((composer.r((changed & 0x3) != 0x2, changed & 0x1))) {
            if (x_2.L()) {
                x_2.U(-610204467, changed, -1, "com.fentero.patient.ui.priorauthorization.about" +
                        ".ComposableSingletons$PriorAuthorizationAboutFragmentKt.lambda$-610204467.<anonymous> (PriorAuthorizationAboutFragment.kt:31)");
            }
            // Reads aboutFragmentLambda at render time, so the preview always wraps the current
            // value of that field.
            ThemeKt.MobilePatientAndroidTheme(false, aboutFragmentLambda, composer, 48, 1);
            if (x_2.L()) {
                x_2.T();
            }
        } else {
            composer.N();
        }
        return l0_2.a;
    }
}
