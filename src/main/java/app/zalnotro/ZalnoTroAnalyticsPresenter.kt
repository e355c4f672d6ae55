package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroAnalyticsPresenter internal constructor(
  private val zalnoTroTracking: ZalnoTroTracking
) : ZalnoTroQuoteDialogBase() {

  override fun hideKeyboard() {
    zalnoTroTracking.trackQuoteDialogView()
  }

  /**
   * A null view is skipped; a view that is not a ZalnoTroDismissListener makes the cast throw.
   */
  override fun refreshView() {
    (view as ZalnoTroDismissListener?)?.onDismiss()
  }
}
