/*
 * Exposes three composable slots for an orders list, each a lambda calling a private composable,
 * so they fit where a LazyItemScope, ColumnScope or plain content lambda is expected. The item and
 * placeholder slots both render the no-orders result card. The primary card slot lays out a
 * centered icon, title and body text. Padding and spacing come from LocalAppDimens, read during
 * composition.
 */
package orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import composables.text.BodyText
import com.fentero.patient.ui.orders2.NoOrdersResultCard as showNoOrdersResultCard
import com.weltenia.medcopharmacy.R
import composables.text.TitleText
import app.ui.theme.LocalAppDimens

internal object OrdersListComposables {
  /**
   * The LazyItemScope receiver is never used by itemContent; it only gives the lambda the type an
   * item slot takes.
   */
  val itemComposable: @Composable LazyItemScope.() -> Unit = { itemContent() }

  val primaryCardComposable: @Composable ColumnScope.() -> Unit = { primaryCard() }

  val placeholderComposable: @Composable () -> Unit = { placeholder() }

  @Composable
  private fun placeholder() {
    showNoOrdersResultCard()
  }

  @Composable
  private fun itemContent() {
    showNoOrdersResultCard()
  }

  /** Card content shown when an order search returns no results. */
  @Composable
  private fun primaryCard() {
    // The column fills the card width and centers its children horizontally, and TextAlign.Center
    // also centers each text within its own lines.
    Column(
        modifier =
            Modifier.fillMaxWidth().padding(
                LocalAppDimens.current.cardPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Color.Unspecified applies no tint, so the drawable keeps its own colors, and the null
      // contentDescription leaves the icon out of accessibility announcements.
      Icon(
          imageVector =
              ImageVector.vectorResource(R.drawable.icon_no_results),
          contentDescription = null,
          tint = Color.Unspecified
      )
      // Both spacers use the same itemSpacing, giving equal gaps between the icon, title and body.
      Spacer(
          modifier =
              Modifier.height(
                  LocalAppDimens.current.itemSpacing
              )
      )
      TitleText(
          text = stringResource(R.string.order_list_v2_order_search_no_results),
          textAlign = TextAlign.Center
      )
      Spacer(
          modifier =
              Modifier.height(
                  LocalAppDimens.current.itemSpacing
              )
      )
      BodyText(
          text = stringResource(R.string.order_list_v2_order_search_spelling),
          textAlign = TextAlign.Center
      )
    }
  }
}
