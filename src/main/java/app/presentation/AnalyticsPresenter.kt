/*
 * Reports the dialog screen to the analytics tracker whenever the base presenter asks for screen
 * tracking.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker
import ui.dialogs.BaseTrackedPresenter

class AnalyticsPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : BaseTrackedPresenter() {
    override fun trackScreen() {
        esiAnalyticsTracker.trackDialogScreen()
    }
}
