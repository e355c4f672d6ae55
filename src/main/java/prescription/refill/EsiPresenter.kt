/*
 * Shows the content when displayed and records a refresh analytics event on retry.
 */
package prescription.refill

import app.analytics.EsiAnalyticsTracker

class EsiPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : EsiBasePresenter() {

    override fun onShown() {
        enableEditing()?.showContent()
    }

    override fun onRetry() {
        esiAnalyticsTracker.trackRefreshed()
    }
}
