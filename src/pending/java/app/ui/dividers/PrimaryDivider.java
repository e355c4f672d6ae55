package app.ui.dividers;

import androidx.compose.ui.Modifier;

import f1.b1_2;

import jq.l0_2;

import p1.b4_2;
import p1.g3_2;
import p1.n_2;
import p1.x_2;

import app.ui.theme.AppDimens;
import app.ui.theme.AppTheme;
import app.ui.theme.LocalAppDimens;

public abstract class PrimaryDivider {
    public static final void DividerPrimary(Modifier modifier, long color, float thickness, n_2 composer, int changed, int defaults) {
        int dirty = changed;
        n_2 startedComposer = composer.j(2000830017);
        // Bits of defaults: 1 is modifier, 2 color, 4 thickness.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Each parameter has a three-bit slot in changed: modifier 6, color 48, thickness 384.
            // 4, 32 and 256 mark a changed value; 2, 16 and 128 an unchanged one.
            dirty = (startedComposer.X(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (defaults & 2) == 0 ? startedComposer.f(color) ? 32 : 16 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= (defaults & 4) == 0 ? startedComposer.c(thickness) ? 256 : 128 : 128;
        }
        // 147 masks bit 0 and the low bit of each slot; 146 means all three are unchanged and bit
        // 0 is clear, and only then may the body be skipped.
        if (startedComposer.r((dirty & 147) != 146, dirty & 1)) {
            startedComposer.H();
            if ((changed & 1) == 0 || startedComposer.Q()) {
                if (modifierDefault != 0) {
                    modifier = Modifier.a_5;
                }
                if ((defaults & 2) != 0) {
                    color = AppTheme.colors(startedComposer, 0).dividerColor();
                    // Clears color's slot (112 is bits 4 to 6), because the value now comes from
                    // the theme.
                    dirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    thickness = ((AppDimens) startedComposer.R(LocalAppDimens.getLocal())).dividerThickness();
                    // Clears thickness's slot (896 is bits 7 to 9) for the same reason.
                    dirty &= -897;
                }
            } else {
                startedComposer.N();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            }
            startedComposer.z();
            if (x_2.L()) {
                x_2.U(2000830017, dirty, -1, "com.acme_health.core.ui.composables.dividers.DividerPrimary (DividerPrimary.kt:17)");
            }
            // Masking with 1022 passes only the three parameter slots on as b1_2's own flags.
            b1_2.b(modifier, color, thickness, 0f, startedComposer, dirty & 1022, 8);
            if (x_2.L()) {
                x_2.T();
            }
        } else {
            startedComposer.N();
        }
        b4_2 scope = startedComposer.m();
        if (scope != null) {
            final Modifier modifier2 = modifier;
            final long color2 = color;
            final float thickness2 = thickness;
            // Restarts this composable with the same arguments on recomposition.
            scope.a((composer2, changed2) -> PrimaryDividerWithDefaults(modifier2, color2, thickness2, changed, defaults, (n_2) composer2, (Integer) changed2));
        }
    }

    public static final l0_2 PrimaryDividerWithDefaults(
        Modifier modifier,
        long color,
        float thickness,
        int changed,
        int defaults,
        n_2 composer,
        int unusedChanged
    ) {
        // changed | 1 sets bit 0, which reaches the r(...) check through dirty & 1.
        DividerPrimary(modifier, color, thickness, composer, g3_2.a(changed | 1), defaults);
        return l0_2.a;
    }
}
