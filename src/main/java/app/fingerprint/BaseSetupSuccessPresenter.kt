package app.fingerprint

import app.core.mvp.StateHolder
import fingerprint.FingerprintSetupSuccessView

/**
 * Presenter of the fingerprint setup success screen; each attach tracks the screen.
 */
abstract class BaseSetupSuccessPresenter : StateHolder<FingerprintSetupSuccessView>() {
    abstract fun trackSetupSuccess()

    abstract fun continueToApp()

    override fun hideKeyboard() = trackSetupSuccess()
}
