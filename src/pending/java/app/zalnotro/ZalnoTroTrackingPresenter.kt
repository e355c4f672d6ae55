package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroTrackingPresenter(private val zalnoTroTracking: ZalnoTroTracking) : TrackedPresenter() {

    /**
     * Here, hiding the keyboard is reported as trackStop.
     */
    override fun hideKeyboard() {
        zalnoTroTracking.trackStop()
    }
}
