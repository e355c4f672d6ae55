package app.registration

import app.analytics.CheckoutActions

class RegistrationCompletePresenter(
    private val analyticsTracker: CheckoutActions
) : RegistrationBaseScreen() {

    /**
     * All three view hooks call onTapped; only hideEmptyState also tracks, after the call.
     */
    override fun showEmptyState() {
        (getView() as TapListener?)?.onTapped()
    }

    override fun hideEmptyState() {
        (getView() as TapListener?)?.onTapped()
        analyticsTracker.trackEmptyStateHidden()
    }

    override fun refreshContent() {
        (getView() as TapListener?)?.onTapped()
    }

    override fun hideKeyboard() {
        analyticsTracker.trackCompleteKeyboardHidden()
    }

}
