/*
 * Draws a success banner stacked in one column: a top section, then a row with a tick icon beside
 * the headline title, then a divider. Padding, icon size and spacing come from the app's dimension
 * values.
 */
package app.cart.nonprescription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.components.BannerTopSection
import app.ui.theme.LocalAppDimens
import composables.text.HeadlineText
import app.ui.dividers.DividerPrimary
import com.weltenia.medcopharmacy.R

@Composable
fun SuccessMessageBanner(
  modifier: Modifier = Modifier,
  bannerTitle: String
) {
  // Dimensions are read from the current composition, so the banner's padding, icon size and gap
  // follow whatever values the theme provides.
  val appDimens = LocalAppDimens.current
  Column {
    BannerTopSection()
    Row(
      modifier = modifier
        .fillMaxWidth()
        .padding(appDimens.paddingMedium)
    ) {
      // Decorative, so no content description; the caller's modifier styles only the row.
      Image(
        painter = painterResource(id = R.drawable.icon_success_tick),
        contentDescription = null,
        modifier = Modifier.wrapContentHeight().size(appDimens.iconSize)
      )
      // A small themed gap separates the icon from the headline so the title does not sit flush
      // against the tick.
      Spacer(modifier = Modifier.width(appDimens.spacingSmall))
      HeadlineText(text = bannerTitle)
    }
    DividerPrimary()
  }
}
