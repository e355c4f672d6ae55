/*
 * Presenter whose screen-ready hook dismisses the view when there is one, and whose hideKeyboard
 * hook records a screen view through CheckoutActions.
 */
package app.zalnotro

import app.analytics.CheckoutActions
import app.melderel.DataComponentPresenter

class EsiAnalyticsDialogPresenter constructor(
  private val esiAnalyticsTracker :CheckoutActions,
) : DataComponentPresenter() {

  override fun onScreenReady() {
    view?.dismiss()
  }

  override fun hideKeyboard() {
    esiAnalyticsTracker.trackScreenView()
  }
}
