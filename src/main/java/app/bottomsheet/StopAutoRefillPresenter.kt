/*
 * Drives StopAutoRefillView: it shows the disenroll text built from the interactor's title,
 * dismisses on onAttach, and on onDetach reports the stop before dismissing.
 */
package app.bottomsheet

import app.analytics.CheckoutActions
import javax.inject.Inject

class StopAutoRefillPresenter @Inject constructor(
        private val esiAnalyticsTracker: CheckoutActions
) : BasePrescriptionPresenter() {

    override fun onSet() {
        (view as StopAutoRefillView?)?.showDisenrollMessage(interactor.getTitle())
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHideKeyboard()
    }

    override fun onAttach() {
        (view as StopAutoRefillView?)?.dismissDialog()
    }

    /**
     * notifyAutoRefillStopped registers its lifecycle callback before dismissDialog runs, so the
     * destruction after dismissal can be observed.
     */
    override fun onDetach() {
        (view as StopAutoRefillView?)?.notifyAutoRefillStopped()
        (view as StopAutoRefillView?)?.dismissDialog()
    }
}
