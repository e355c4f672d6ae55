package app.fingerprint

import app.core.mvp.StateHolder
import fingerprint.FingerprintSetupFailureView

/**
 * Presenter of the fingerprint setup failure screen; each attach tracks the screen.
 */
abstract class BaseSetupFailurePresenter : StateHolder<FingerprintSetupFailureView>() {
    abstract fun trackSetupFailure()

    abstract fun goBack()

    override fun hideKeyboard() = trackSetupFailure()
}
