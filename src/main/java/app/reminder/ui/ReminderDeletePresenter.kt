package app.reminder.ui

import app.analytics.EsiAnalyticsTracker

/**
 * A presenter that handles analytics calls and forwards the allow and deny events to the view.
 */
class ReminderDeletePresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) :
    NotificationWarningBaseActivity<ReminderPermissionView>() {

    override fun onAllow() {
        // Allowing only dismisses and records no analytics.
        view?.dismiss()
    }

    override fun onDeny() {
        // Denial is tracked, and the denied message is shown before the dialog is dismissed.
        esiAnalyticsTracker.trackDeny()
        view?.showPermissionDenied()
        view?.dismiss()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackReminderDeleteCancel()
    }

    override fun hideKeyboard() {}
}
