package app.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import composables.text.BodyText
import composables.text.TitleText
import com.weltenia.medcopharmacy.R

/**
 * The over-the-counter shop's entry in the cart footer (CartFooterViewHolder shows it when the
 * shop is enabled): its title and subtitle, as the home tile names the shop; a tap calls [onClick].
 */
@Composable
fun SelbeToEntryPoint(onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick)) {
        TitleText(text = stringResource(R.string.over_the_counter_home_tile_title))
        BodyText(text = stringResource(R.string.over_the_counter_home_tile_sub_title))
    }
}
