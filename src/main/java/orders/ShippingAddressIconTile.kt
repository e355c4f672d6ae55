/*
 * Draws an order's shipping address as a tile with a location icon, the shipping-address header
 * and the address as subtitle, with one version for military addresses and one for standard
 * addresses. Both pass the same icon, colors and header to IconTile and differ only in how the
 * subtitle text is built. The optional action becomes the tile's click handler and is null by
 * default.
 */
package orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import action.VoidAction
import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.weltenia.medcopharmacy.R
import app.ui.theme.appColors
import theme.TileBackgroundColor
import ui.composables.IconTile

/**
 * The subtitle spans two lines; for example, display lines "A" and "B" give "A\nB".
 */
@Composable
fun MilitaryAddressIconTile(shippingAddress: MilitaryAddress, action: VoidAction? = null) {
    // Concatenate the MilitaryAddress display lines
    val addressText = shippingAddress.displayAddressLine1 + "\n" +
            shippingAddress.displayAddressLine2

    IconTile(
        icon = painterResource(R.drawable.icon_location),
        iconColor = appColors.primary,
        backgroundColor = TileBackgroundColor,
        header = stringResource(R.string.order_details_shipping_address),
        subtitle = addressText,
        onClick = action
    )
}

@Composable
fun StandardAddressIconTile(shippingAddress: StandardAddress, action: VoidAction? = null) {
    // Used as-is in a single string, unlike the military case, which joins two display lines.
    val fullAddress = shippingAddress.fullAddress

    // Passing a null action gives the tile no click handler.
    IconTile(
        icon = painterResource(R.drawable.icon_location),
        iconColor = appColors.primary,
        backgroundColor = TileBackgroundColor,
        header = stringResource(R.string.order_details_shipping_address),
        subtitle = fullAddress,
        onClick = action
    )
}
