/*
 * Renders a full-width card: a title, one body line, a spacer and a full-width primary button,
 * padded and spaced by the theme's LocalAppDimens spacing.
 */
package preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppDimens
import buttons.ButtonPrimary
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.TitleText

/**
 * The paperless documents screen's call to go paperless: its button is enabled while [eligible]
 * (some document is still sent on paper) and calls [onClick].
 */
@Composable
fun GoPaperlessCard(onClick: () -> Unit, eligible: Boolean) {
    // LocalAppDimens.current is read during composition, so the padding and the spacer height
    // follow whichever dimens the enclosing theme provides.
    Column(modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.spacing)) {
        TitleText(text = stringResource(R.string.home_go_paperless_tile_title))
        BodyText(text = stringResource(R.string.home_go_paperless_tile_sub_title))
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))
        // The button reuses the title string resource as its label, so the two always read the
        // same.
        ButtonPrimary(
            text = stringResource(R.string.home_go_paperless_tile_title),
            modifier = Modifier.fillMaxWidth(),
            enabled = eligible,
            onClick = onClick,
        )
    }
}
