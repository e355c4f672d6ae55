/*
 * Renders the inline error messages for the two missing attestations: medical benefits, and group
 * and ID. Each message exists as a plain composable function and as a lambda with an
 * AnimatedVisibilityScope receiver, the type Compose's AnimatedVisibility takes as its content.
 * Both messages share one style and differ only in the string resource they show.
 */
package app.draverio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors
import com.weltenia.medcopharmacy.R
import composables.text.SubHeadlineText

object DraveRioComposables {

    /**
     * The lambda ignores its AnimatedVisibilityScope receiver and only calls the matching content
     * function, so the look is defined in one place.
     */
    val medicalAttestationErrorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        medicalAttestationErrorContent()
    }

    val groupAndIdAttestationErrorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        groupAndIdAttestationErrorContent()
    }

    @Composable
    fun medicalAttestationErrorContent() {
        // Padding is applied at start, end and bottom from passElements, with none on top. The
        // text uses the theme's error colour and start alignment.
        SubHeadlineText(
            text = stringResource(id = R.string.savings_card_validation_error_medical_attestation_required),
            modifier = Modifier.padding(
                start = LocalAppDimens.current.passElements,
                end = LocalAppDimens.current.passElements,
                bottom = LocalAppDimens.current.passElements
            ),
            color = appColors().error,
            textAlign = TextAlign.Start,
        )
    }

    @Composable
    fun groupAndIdAttestationErrorContent() {
        // Same layout and colours as medicalAttestationErrorContent; only the string resource
        // differs.
        SubHeadlineText(
            text = stringResource(id = R.string.savings_card_validation_error_group_and_id_attestation_required),
            modifier = Modifier.padding(
                start = LocalAppDimens.current.passElements,
                end = LocalAppDimens.current.passElements,
                bottom = LocalAppDimens.current.passElements
            ),
            color = appColors().error,
            textAlign = TextAlign.Start,
        )
    }
}
