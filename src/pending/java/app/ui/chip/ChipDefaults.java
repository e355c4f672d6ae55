package app.ui.chip;

import app.ui.theme.AppTheme;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ChipDefaults {
    public static final ChipDefaults INSTANCE = new ChipDefaults();

    /**
     * Reads every color from AppTheme on each call, so this must run inside composition with a
     * live Composer; the i argument is only forwarded to tracing.
     */
    public final ChipColors selectableFilterChipColors(Composer composer, int i) {
        // Start and end are gated on the same check, so each traced call opens and closes one
        // trace section.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-856711309, i, -1, "com.fentero.core.ui.composables.chip.ChipDefaults.selectableFilterChipColors (ChipDefaults.kt:8)");
        }
        // The mask marks the colors that keep their default values
        ChipColors chipColors = new ChipColors(AppTheme.colors(composer, 0).chipBackground(), AppTheme.colors(composer, 0).chipSelectedBackground(), 0L, 0L, AppTheme.colors(composer, 0).chipText(), AppTheme.colors(composer, 0).chipSelectedText(), 0L, 0L, 0L, 0L, AppTheme.colors(composer, 0).chipBorder(), 972, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return chipColors;
    }

    /**
     * Mixes MaterialTheme scheme colors with the AppTheme chip icon color.
     */
    public final ChipColors dismissibleAssistChipColors(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(726077816, i, -1, "com.fentero.core.ui.composables.chip.ChipDefaults.dismissibleAssistChipColors (ChipDefaults.kt:17)");
        }
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        // This stability flag is passed to every getColorScheme call below.
        int i2 = MaterialTheme.$stable;
        // The mask marks the colors that keep their default values
        ChipColors chipColors = new ChipColors(materialTheme.getColorScheme(composer, i2).n(), 0L, materialTheme.getColorScheme(composer, i2).n(), 0L, materialTheme.getColorScheme(composer, i2).e(), 0L, materialTheme.getColorScheme(composer, i2).e(), AppTheme.colors(composer, 0).chipIcon(), 0L, AppTheme.colors(composer, 0).chipIcon(), 0L, 1322, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return chipColors;
    }
}
