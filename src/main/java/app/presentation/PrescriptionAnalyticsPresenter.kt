/*
 * Reports the prescription dialog screen to the analytics tracker whenever the base presenter
 * requests screen tracking.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker
import ui.dialogs.BaseTrackedPresenter

class PrescriptionAnalyticsPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : BaseTrackedPresenter() {
    override fun trackScreen() {
        esiAnalyticsTracker.trackPrescriptionDialogScreen()
    }
}
