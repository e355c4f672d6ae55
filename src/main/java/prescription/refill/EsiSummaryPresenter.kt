/*
 * Pairs summary start and stop with showing and hiding the loading indicator, logging an analytics
 * event for each, while retry only logs.
 */
package prescription.refill

import app.analytics.EsiAnalyticsTracker

class EsiSummaryPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : EsiSummaryBasePresenter() {

    override fun onSummaryStart() {
        enableEditing()?.showLoading()
        esiAnalyticsTracker.trackSummaryStart()
    }

    override fun onRetry() {
        esiAnalyticsTracker.trackSummaryRetry()
    }

    override fun onSummaryStop() {
        enableEditing()?.hideLoading()
        esiAnalyticsTracker.trackSummaryStop()
    }
}
