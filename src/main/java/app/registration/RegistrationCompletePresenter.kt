/*
 * Forwards show, hide and refresh to a TapListener view's onTapped; of these handlers, only hiding
 * the empty state and hiding the keyboard log analytics.
 */
package app.registration

import app.analytics.CheckoutActions

class RegistrationCompletePresenter(
    private val analyticsTracker: CheckoutActions
) : RegistrationBaseScreen() {

    override fun showEmptyState() {
        (view as TapListener?)?.onTapped()
    }

    override fun hideEmptyState() {
        (view as TapListener?)?.onTapped()
        // Logged after the view has been notified.
        analyticsTracker.trackEmptyStateHidden()
    }

    override fun refreshContent() {
        (view as TapListener?)?.onTapped()
    }

    override fun hideKeyboard() {
        analyticsTracker.trackCompleteKeyboardHidden()
    }

}
