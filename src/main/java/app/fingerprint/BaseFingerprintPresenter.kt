package app.fingerprint

import app.core.mvp.StateHolder
import fingerprint.FingerprintSetupView
import javax.crypto.Cipher

/**
 * Presenter of the fingerprint setup screen. Each attach tracks the screen (trackSetupFailure is
 * the subclass's screen-view hook).
 */
abstract class BaseFingerprintPresenter : StateHolder<FingerprintSetupView>() {
    abstract fun getInteractor(): FingerprintSetupInteractor

    abstract fun trackSetupFailure()

    /** Back: returns true once the request is handled. */
    abstract fun onFingerprintDisableRequested(): Boolean

    abstract fun onSetupDeclined()

    abstract fun requestDeviceCredentials()

    abstract fun authenticateWithCipher(cipher: Cipher)

    abstract fun showAuthError()

    override fun hideKeyboard() = trackSetupFailure()
}
