package app.zalnotro

import app.analytics.CheckoutActions
import app.melderel.DataComponent
import app.prescription.PrescriptionListView

class EsiAnalyticsDialogPresenter constructor(
  private val esiAnalyticsTracker :CheckoutActions,
) : PrescriptionListView() {

  /**
   * A null view is skipped; a view that is not a DataComponent makes the cast throw.
   */
  override fun onScreenReady() {
    (view as DataComponent?)?.dismiss()
  }

  override fun hideKeyboard() {
    esiAnalyticsTracker.trackScreenView()
  }
}
