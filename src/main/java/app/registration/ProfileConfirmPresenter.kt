/*
 * On refresh, logs an analytics event and then tells a CompletionListener view it is complete;
 * keyboard hiding is only logged.
 */
package app.registration

import app.analytics.CheckoutActions

class ProfileConfirmPresenter(
    private val analyticsTracker: CheckoutActions
) : RegistrationBaseFragment() {

    override fun refreshContent() {
        analyticsTracker.trackProfileConfirmRefreshed()
        (view as CompletionListener?)?.onComplete()
    }

    override fun hideKeyboard() {
        analyticsTracker.trackProfileConfirmKeyboardHidden()
    }

}
