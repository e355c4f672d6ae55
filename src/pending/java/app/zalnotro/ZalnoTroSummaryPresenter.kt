package app.zalnotro

import app.analytics.ZalnoTroTracking

/**
 * Presenter for the summary screen. It forwards info clicks to tracking.
 */
class ZalnoTroSummaryPresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroSummaryBase() {

    override fun onInfoClicked() {
        zalnoTroTracking.trackInfoClicked()
    }

    override fun refreshView() {
        (view as ZalnoTroSummaryView?)?.refresh()
    }
}
