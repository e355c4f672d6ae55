/*
 * Success-screen presenter whose hideKeyboard hook records the success-done analytics event.
 */
package app.melderel

import app.analytics.CheckoutActions
import presentation.ReminderTimeInteractor

class SuccessPresenter(
    private val analyticsTracker: CheckoutActions
) : ReminderTimeInteractor() {
    override fun hideKeyboard() {
        analyticsTracker.trackSuccessDone()
    }
}
