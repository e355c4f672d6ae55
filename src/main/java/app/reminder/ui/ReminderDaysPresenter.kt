package app.reminder.ui

import app.analytics.EsiAnalyticsTracker

/**
 * A simple presenter that handles analytics and forwards the accept and decline events to the view.
 */
class ReminderDaysPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) :
    ReminderUsageTermsBaseActivity<ReminderNotificationView>() {

    override fun onAccept() {
        view?.hideNotification()
    }

    override fun onDecline() {
        // Declining shows the notification, and accepting hides it.
        view?.showNotification()
    }

    override fun onSet() {
        view?.showPermissionRequest()
    }

    /**
     * Cancel only records analytics and leaves the view untouched.
     */
    override fun onCancel() {
        esiAnalyticsTracker.trackReminderDaysCancel()
    }

    override fun hideKeyboard() {}
}
