/*
 * Holds fixed composable lambdas for the welcome overlay: two subtitles that each render a string
 * resource as body text, and the overlay screen.
 */
package app.ui.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentero.patient.ui.home.welcome.WelcomeOverlayScreen
import com.fentero.patient.ui.home.welcome.WelcomeScreenEvent
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import androidx.compose.foundation.layout.RowScope

object WelcomeOverlaySingletons {

    /**
     * Its RowScope receiver means it can only be invoked inside a Row's content.
     */
    val subtitleOneContent: @Composable RowScope.() -> Unit = {
        BodyText(stringResource(id = R.string.welcome_overlay_subtitle_1))
    }

    val subtitleTwoContent: @Composable RowScope.() -> Unit = {
        BodyText(stringResource(id = R.string.welcome_overlay_subtitle_2))
    }

    val welcomeContent: @Composable () -> Unit = {
        WelcomeOverlayScreen(::ignoreWelcome)
    }

    /**
     * The body is empty, so every event the overlay emits is dropped.
     */
    private fun ignoreWelcome(event: WelcomeScreenEvent) {}

}
