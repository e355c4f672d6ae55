package orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import action.VoidAction
import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppColors
import ui.composables.IconTile

@Composable
fun MilitaryAddressIconTile(shippingAddress: MilitaryAddress, action: VoidAction? = null) {
    // Concatenate the MilitaryAddress display lines
    val addressText = shippingAddress.displayAddressLine1 + "\n" +
            shippingAddress.displayAddressLine2

    // Both tiles use the same icon, color and label, so only the value text tells the two address
    // kinds apart.
    IconTile.drawIconTile(
        painter = ImageVector.vectorResource(R.drawable.icon_location),
        color = AppColors.primary(),
        label = stringResource(R.string.order_details_shipping_address),
        value = addressText,
        action = action
    )
}

@Composable
fun StandardAddressIconTile(shippingAddress: StandardAddress, action: VoidAction? = null) {
    // A standard address passes its single fullAddress string with no joining.
    val fullAddress = shippingAddress.fullAddress

    IconTile.drawIconTile(
        painter = ImageVector.vectorResource(R.drawable.icon_location),
        color = AppColors.primary(),
        label = stringResource(R.string.order_details_shipping_address),
        value = fullAddress,
        action = action
    )
}
