package com.fentero.patient.ui.priorauthorization.about

import androidx.compose.runtime.Composable
import app.pridevan.about.PriorAuthorizationAboutScreen
import app.ui.theme.MobilePatientAndroidTheme

/**
 * The about screen in the app theme, as the fragment shows it (PrideVanComposableSingletons'
 * aboutFragmentPreviewLambda wrapping aboutFragmentLambda).
 */
@Suppress("FunctionName")
@Composable
internal fun Preview_AboutFragment() {
    MobilePatientAndroidTheme {
        PriorAuthorizationAboutScreen()
    }
}
