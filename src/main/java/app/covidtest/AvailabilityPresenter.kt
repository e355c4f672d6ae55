/*
 * Availability screen presenter: reports the screen and the clear action to analytics and tells an
 * attached view to show details or move on to the kits list.
 */
package app.covidtest

import app.analytics.CheckoutActions

class AvailabilityPresenter(
    private val analyticsTracker: CheckoutActions
) : BaseAvailabilityPresenter() {
    override fun hideKeyboard() {
        analyticsTracker.trackAvailabilityScreen()
    }

    override fun onSet() {
        (enableEditing() as? AvailabilityView)?.showDetails()
    }

    override fun onClear() {
        analyticsTracker.trackAvailabilityAction()
        (enableEditing() as? AvailabilityView)?.navigateToKits()
    }
}
