/*
 * Logs an analytics event on load, unload and keyboard hide; load and unload also tell a
 * LoadingView view that loading started or ended.
 */
package app.registration

import app.analytics.CheckoutActions

class DateOfBirthPresenter(
    private val analyticsTracker: CheckoutActions
) : RegistrationBaseDialog() {

    override fun onLoad() {
        analyticsTracker.trackDobLoad()
        (view as LoadingView?)?.onLoadStart()
    }

    override fun onUnload() {
        analyticsTracker.trackDobUnload()
        (view as LoadingView?)?.onLoadEnd()
    }

    override fun hideKeyboard() {
        analyticsTracker.trackDobKeyboardHidden()
    }

}
