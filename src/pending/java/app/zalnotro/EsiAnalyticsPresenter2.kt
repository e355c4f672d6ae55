package app.zalnotro

import app.analytics.CheckoutActions
import app.melderel.Dismissable
import app.melderel.NotCoveredPresenterBase

class EsiAnalyticsPresenter2 internal constructor(private val esiAnalyticsTracker: CheckoutActions) :
  NotCoveredPresenterBase() {

  /**
   * A null view is skipped; a non-null view that is not Dismissable makes the cast throw.
   */
  override fun onStart() {
    (view() as Dismissable?)?.dismiss()
  }

  override fun hideKeyboard() {
    esiAnalyticsTracker.trackScreenView()
  }
}
