package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroTrackingPresenter(private val zalnoTroTracking: ZalnoTroTracking) : TrackedPresenter() {

    /**
     * Attaching the terms dialog reports it as viewed.
     */
    override fun hideKeyboard() {
        zalnoTroTracking.onSearchTermsViewed()
    }
}
