package com.fentero.patient.ui.priorauthorization.about

import androidx.compose.runtime.Composable
import app.pridevan.about.PrideVanComposableSingletons

/**
 * The about screen in the app theme, as the fragment shows it.
 */
@Suppress("FunctionName")
@Composable
internal fun Preview_AboutFragment() {
    PrideVanComposableSingletons.aboutFragmentPreviewLambda()
}
