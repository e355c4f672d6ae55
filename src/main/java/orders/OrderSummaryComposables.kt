package orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import androidx.compose.foundation.layout.RowScope
import composables.text.CalloutText as LabelText

/** Label cells shown in the two-column rows of the order summary. */
internal object OrderSummaryComposables {
  /**
   * Each label is a lambda with a RowScope receiver so it can be passed as a cell slot; the label
   * never uses the receiver.
   */
  val shippingRow: @Composable RowScope.() -> Unit = { shippingRow() }

  val planPaysRow: @Composable RowScope.() -> Unit = { planPaysRow() }

  val taxRow: @Composable RowScope.() -> Unit = { taxRow() }

  val totalRow: @Composable RowScope.() -> Unit = { totalRow() }

  val paymentMethodRow: @Composable RowScope.() -> Unit = { paymentMethodRow() }

  @Composable
  private fun shippingRow() {
    LabelText(stringResource(R.string.order_details_summary_shipping))
  }

  @Composable
  private fun taxRow() {
    LabelText(stringResource(R.string.order_details_summary_tax))
  }

  @Composable
  private fun planPaysRow() {
    LabelText(stringResource(R.string.order_details_summary_plan_pays))
  }

  @Composable
  private fun totalRow() {
    LabelText(stringResource(R.string.order_details_summary_total))
  }

  /**
   * This label uses the payment details string rather than the summary strings used by the other
   * rows.
   */
  @Composable
  private fun paymentMethodRow() {
    LabelText(stringResource(R.string.order_details_payment_details_payment_method))
  }
}
