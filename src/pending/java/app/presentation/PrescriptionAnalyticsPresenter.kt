package app.presentation

import app.analytics.EsiAnalyticsTracker
import ui.dialogs.BaseTrackedScreenPresenter

class PrescriptionAnalyticsPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : BaseTrackedScreenPresenter() {
    /**
     * Only records the prescription dialog screen view and adds no other behaviour.
     */
    override fun trackScreen() {
        esiAnalyticsTracker.trackPrescriptionDialogScreen()
    }
}
