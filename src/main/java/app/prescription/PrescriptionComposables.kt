/*
 * Defines two composable sections, each wrapping private content in the app theme so that callers
 * get themed UI without applying the theme themselves. The service-unavailable section stacks a
 * divider, a surface-coloured row with a warning icon beside a title and a message, and a primary
 * divider. The draveRioAdded section shows a success banner with a savings-card message.
 */
package app.prescription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.HeadlineText
import composables.SectionDivider
import app.ui.dividers.DividerPrimary
import app.cart.nonprescription.SuccessMessageBanner
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.theme.appColors

object PrescriptionComposables {
    private val serviceUnavailableContent: @Composable () -> Unit = {
        Column {
            SectionDivider()
            // The padding and the gap between the icon and the text column both come from
            // contentInset, so they change together.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(LocalAppDimens.current.contentInset),
                horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.contentInset)
            ) {
                // The warning icon is only tinted in dark theme
                if (isSystemInDarkTheme()) {
                    // In dark theme the drawable is drawn as an Icon tinted with the warning
                    // colour, and the tint replaces the vector's own colours.
                    Icon(
                        ImageVector.vectorResource(R.drawable.icon_warning),
                        null,
                        Modifier.size(LocalAppDimens.current.iconSize),
                        appColors().warning
                    )
                } else {
                    // In light theme Image draws the vector with its own colours and no tint.
                    Image(
                        ImageVector.vectorResource(R.drawable.icon_warning),
                        null,
                        Modifier.size(LocalAppDimens.current.iconSize)
                    )
                }
                // The text column is centred vertically against the icon, with itemSpacing between
                // the title and the message.
                Column(
                    Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing)
                ) {
                    HeadlineText(
                        stringResource(R.string.savings_card_service_unavailable_error_title)
                    )
                    BodyText(
                        stringResource(R.string.savings_card_service_unavailable_error_message)
                    )
                }
            }
            DividerPrimary()
        }
    }

    /**
     * Exposed as a lambda value rather than a function, so it can be passed straight to APIs that
     * take composable content.
     */
    val serviceUnavailableSection: @Composable () -> Unit = {
        MobilePatientAndroidTheme(content = serviceUnavailableContent)
    }

    private val draveRioAddedContent: @Composable () -> Unit = {
        SuccessMessageBanner(
            bannerTitle = stringResource(R.string.savings_card_added_successfully_from_prescription)
        )
    }

    val draveRioAddedSection: @Composable () -> Unit = {
        MobilePatientAndroidTheme(content = draveRioAddedContent)
    }
}
