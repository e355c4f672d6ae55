/*
 * Presenter whose close click closes the view and whose hideKeyboard records a hide event through
 * ZalnoTroTracking.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroDetailsPresenter(private val zalnoTroTracking: ZalnoTroTracking): ScreenPresenter() {

	/**
	 * Closes the dialog; nothing is reloaded.
	 */
	override fun onCloseClicked() {
		view?.close()
	}


	override fun hideKeyboard() {
        zalnoTroTracking.trackHide()
    }
}
