/*
 * Dismisses the view's dialog on close clicks; hideKeyboard only sends the openRequestRxNotCovered
 * analytics event and leaves the view alone.
 */
package app.zalnotro

import app.analytics.CheckoutActions
import app.melderel.Dismissable
import app.melderel.NotCoveredPresenterBase

class MeldeRelCoverageDetailsNotCoveredPresenter internal constructor(private val esiAnalyticsTracker: CheckoutActions) :
  NotCoveredPresenterBase() {

  /**
   * A null view is skipped.
   */
  override fun onCloseClicked() {
    view?.dismissDialog()
  }

  override fun hideKeyboard() {
    esiAnalyticsTracker.openRequestRxNotCovered()
  }
}
