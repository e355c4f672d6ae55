/*
 * Shows one of four presentations for a prescription's DraveRio status, inside a centered Box
 * wrapped in the app theme. ADDED gives a row with an icon and confirmation text, AVAILABLE gives
 * a text button that calls the caller's callback, ERROR gives a warning banner, and NOT_APPLICABLE
 * draws nothing. The composable keeps no state of its own. Status and callback come from the
 * caller on each recomposition.
 */
package app.draverio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import buttons.TextButtonWithIconVector
import app.icon.IconPosition
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.weltenia.medcopharmacy.R
import composables.text.SubHeadlineText
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import ui.composables.InlineWarningBanner

/**
 * The click callback is used only by the AVAILABLE branch, so clicks can reach it only while that
 * status is shown.
 */
@Composable
internal fun DraveRioStatusSection(
    modifier: Modifier = Modifier,
    status: DraveRioStatus,
    onAddDraveRioClick: () -> Unit,
) = MobilePatientAndroidTheme {
    // The caller's modifier goes only on this outer Box, so any size or padding passed in applies
    // around whichever branch is drawn.
    Box(modifier, contentAlignment = Alignment.Center) {
        // The when covers every DraveRioStatus value, so adding a value to that enum fails
        // compilation here until it gets a branch.
        when (status) {
            DraveRioStatus.ADDED ->
                Row(
                    modifier = Modifier.padding(vertical = LocalAppDimens.current.medium),
                    horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null contentDescription, accessibility services skip the icon and
                    // rely on the text beside it.
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.icon_dollar_sign_round),
                        contentDescription = null,
                        modifier = Modifier.size(LocalAppDimens.current.iconSize)
                    )
                    SubHeadlineText(
                        text = stringResource(R.string.savings_card_added),
                        color = AppTheme.colors.textPrimary
                    )
                }

            // Zero content padding removes the button's own inner padding, so its icon and text
            // sit at the edges of the Box content.
            DraveRioStatus.AVAILABLE ->
                TextButtonWithIconVector(
                    text = stringResource(R.string.savings_card_add_card_text_button),
                    iconVector = ImageVector.vectorResource(R.drawable.icon_native_circled_add),
                    iconPosition = IconPosition.LEFT,
                    contentPadding = PaddingValues(0.dp),
                    onClick = onAddDraveRioClick
                )

            DraveRioStatus.ERROR ->
                InlineWarningBanner(
                    title = stringResource(R.string.savings_card_unavailable)
                )

            // Nothing is drawn, but the Box still exists with the caller's modifier, so any fixed
            // size or padding in it still takes space.
            DraveRioStatus.NOT_APPLICABLE -> Unit
        }
    }
}
