package statusprogressbar;

import a4.h_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import f1.y3_2;

import icons.IconIds;

import j2.j1_2;

import n3.e3_2;

import p2.d_2;

import app.ui.theme.AppColors;
import app.ui.theme.AppTheme;
import app.ui.theme.TextStyles;

/**
 * Stateless holder of default style values, reached through INSTANCE.
 */
public final class StatusProgressBarDefaults {
    public static final int $stable;
    public static final StatusProgressBarDefaults INSTANCE;

    static {
        $stable = 0;
        INSTANCE = new StatusProgressBarDefaults();
    }

    // Builds a status progress bar style; every bit set in defaultsMask replaces the matching argument with its default
    public final StatusProgressBarStyle statusProgressBarStyle(long baseColor, long primaryColor, long surfaceColor, float labelPadding, float lineThickness, float indicatorSize, float borderWidth, float itemHeight, float iconSize, e3_2 highlightedTextStyle, e3_2 textStyle, d_2 completedIcon, j1_2 completedIconTint, d_2 indicatorIcon, j1_2 indicatorIconTint, Composer composer, int changed, int changed1, int defaultsMask) {
        // Bit 0x01 maps to the first style argument and each later argument takes the next bit, up
        // to 0x4000 for indicatorIconTint. A mask of 0x03 defaults only baseColor and
        // primaryColor, and a mask of 0 keeps every argument.
        baseColor = (defaultsMask & 0x01) != 0 ? AppColors.getDefault() : baseColor;
        if ((defaultsMask & 0x02) != 0) {
            // This default is resolved through the composer, so it can only be produced inside a
            // composition.
            primaryColor = y3_2.a.a(composer, y3_2.b).n();
        }
        surfaceColor = (defaultsMask & 0x04) != 0 ? AppTheme.getColors(composer, 0).getSurface() : surfaceColor;
        labelPadding = (defaultsMask & 0x08) != 0 ? h_2.k(10) : labelPadding;
        lineThickness = (defaultsMask & 0x10) != 0 ? h_2.k(2) : lineThickness;
        indicatorSize = (defaultsMask & 0x20) != 0 ? h_2.k(20) : indicatorSize;
        borderWidth = (defaultsMask & 0x40) != 0 ? h_2.k(2) : borderWidth;
        itemHeight = (defaultsMask & 0x80) != 0 ? h_2.k(48) : itemHeight;
        iconSize = (defaultsMask & 0x100) != 0 ? h_2.k(32) : iconSize;
        // Both text style defaults take the default typography and replace only its color.
        highlightedTextStyle = (defaultsMask & 0x200) != 0 ? e3_2.c(TextStyles.getTypography().getDefault(), AppColors.getDefault(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null) : highlightedTextStyle;
        textStyle = (defaultsMask & 0x400) != 0 ? e3_2.c(TextStyles.getTypography().getDefault(), AppTheme.getColors(composer, 0).getOnSurface(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null) : textStyle;
        if ((defaultsMask & 0x800) != 0) {
            completedIcon = i3.h_2.b(d_2.k, IconIds.COMPLETE_STATUS, composer, 6);
        }
        // A defaulted tint is null, not a color.
        completedIconTint = (defaultsMask & 0x1000) != 0 ? null : completedIconTint;
        if ((defaultsMask & 0x2000) != 0) {
            indicatorIcon = i3.h_2.b(d_2.k, IconIds.INDICATOR, composer, 6);
        }
        indicatorIconTint = (defaultsMask & 0x4000) != 0 ? null : indicatorIconTint;
        // Start and end use the same check, so an event is opened and closed only while tracing is
        // in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2062423703, changed, changed1, "com.fentero.core.ui.composables.statusprogressbar.StatusProgressBarDefaults.statusProgressBarStyle (StatusProgressBarStyle.kt:111)");
        }
        DefaultStatusProgressBarColors defaultStatusProgressBarColors = new DefaultStatusProgressBarColors(baseColor, primaryColor, surfaceColor, labelPadding, lineThickness, indicatorSize, borderWidth, itemHeight, iconSize, textStyle, highlightedTextStyle, completedIcon, completedIconTint, indicatorIcon, indicatorIconTint, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return defaultStatusProgressBarColors;
    }
}
