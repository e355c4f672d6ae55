/*
 * Logs the summary screen from hideKeyboard, and on resume calls the view's dismiss and then
 * showDetails.
 */
package app.reminder.ui

import app.analytics.EsiAnalyticsTracker

class ReminderSummaryPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : ReminderBaseActivity() {
    override fun hideKeyboard() {
        esiAnalyticsTracker.trackReminderSummaryScreen()
    }

    override fun onResume() {
        view?.dismiss()
        view?.showDetails()
    }
}
