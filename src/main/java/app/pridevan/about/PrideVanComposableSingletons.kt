package app.pridevan.about

import androidx.compose.runtime.Composable
import app.ui.theme.MobilePatientAndroidTheme

/**
 * The prior authorization about fragment's content lambdas: the about screen, and the same in the
 * app theme (what the fragment shows). The preview reads aboutFragmentLambda when it runs.
 */
object PrideVanComposableSingletons {
    val aboutFragmentLambda: @Composable () -> Unit = {
        PriorAuthorizationAboutScreen()
    }

    val aboutFragmentPreviewLambda: @Composable () -> Unit = {
        MobilePatientAndroidTheme(content = aboutFragmentLambda)
    }
}
