package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroDetailsPresenter(private val zalnoTroTracking: ZalnoTroTracking): ScreenPresenter() {

	/**
	 * Only redraws the view; nothing is reloaded.
	 */
	override fun refresh() {
		view?.showData()
	}


	override fun hideKeyboard() {
        zalnoTroTracking.trackHide()
    }
}
