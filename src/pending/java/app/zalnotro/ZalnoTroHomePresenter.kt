package app.zalnotro

import app.analytics.ZalnoTroTracking

/**
 * Presenter for the home screen. It forwards info clicks to tracking.
 */
class ZalnoTroHomePresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroHomeBase() {

    override fun onInfoClicked() {
        zalnoTroTracking.trackInfoClicked()
    }

    override fun refreshView() {
        (view as ZalnoTroHomeView?)?.refresh()
    }
}
