/*
 * Provides three reusable Compose buttons. The first is a clickable, full-width image for adding
 * to a wallet, and the other two are full-width primary buttons with a share icon to the right of
 * their label. Each takes an optional modifier and forwards taps to onClick.
 */
package sybetro.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import buttons.ButtonPrimaryWithIcon
import com.weltenia.medcopharmacy.R
import app.icon.IconPosition
import app.ui.theme.LocalAppDimens

@Composable
fun AddToGoogleWalletButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Because clickable comes after padding in the chain, the vertical spacing from LocalAppDimens
    // surrounds the image but is not part of its tap area.
    Image(
        painter = painterResource(id = R.drawable.button_add_to_google_wallet),
        contentDescription = stringResource(id = R.string.member_id_card_save_to_google_pay_content_description),
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalAppDimens.current.spacing)
            .clickable(
                onClick = onClick
            ),
    )
}

@Composable
fun GetIDCardButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // fillMaxWidth is appended to the caller's modifier, so the button stretches across whatever
    // width it is given.
    ButtonPrimaryWithIcon(
        text = stringResource(id = R.string.digitalID_main_screen_get_card_button),
        imageVector = ImageVector.vectorResource(id = R.drawable.icon_share),
        modifier = modifier.fillMaxWidth(),
        null,
        iconPosition = IconPosition.RIGHT,
        onClick = onClick
    )
}

@Composable
fun ShareAsPDFButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Same layout as GetIDCardButton; only the label string resource differs.
    ButtonPrimaryWithIcon(
        text = stringResource(id = R.string.vaccination_details_share_as_pdf),
        imageVector = ImageVector.vectorResource(id = R.drawable.icon_share),
        modifier = modifier.fillMaxWidth(),
        null,
        iconPosition = IconPosition.RIGHT,
        onClick = onClick
    )
}
