/*
 * Drives fingerprint setup: it builds a crypto object for the view to authenticate with, then
 * encrypts a secret with the authenticated cipher and saves it through the interactor. The secret
 * is the stored refresh token when usingDeviceCredentials is set, otherwise a credential fetched
 * from the server for this device's name. Success turns remember-me on and opens the success
 * screen; declining or disabling turns it off and moves on; any failure opens the failure screen.
 */
package app.fingerprint

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.auth.DeviceCredentialsResponse
import javax.crypto.Cipher

class FingerprintSetupPresenter(
    private val interactor: FingerprintSetupInteractor,
    private val analyticsTracker: CheckoutActions
) : BaseFingerprintPresenter() {

    override fun getInteractor(): FingerprintSetupInteractor {
        return interactor
    }

    override fun trackSetupFailure() {
        analyticsTracker.trackFingerprintSetup()
    }

    public override fun onFingerprintDisableRequested(): Boolean {
        interactor.disableFingerprint()
        view?.navigateNext()

        return true
    }

    override fun onSetupDeclined() {
        interactor.disableFingerprint()
        view?.navigateNext()
    }

    override fun requestDeviceCredentials() {
        // The key alias follows usingDeviceCredentials, the same flag that later chooses which
        // secret authenticateWithCipher encrypts; a null crypto object is passed to the view as
        // is.
        if (interactor.usingDeviceCredentials) {
            view?.authenticate(interactor.createCryptoObject("KEYSTORE_REFRESH_TOKEN_KEY"))
        } else {
            view?.authenticate(interactor.createCryptoObject("KEYSTORE_CREDENTIALS_KEY"))
        }
    }

    override fun authenticateWithCipher(cipher: Cipher) {
        if (interactor.usingDeviceCredentials) {
            val refreshToken = interactor.getRefreshToken()
            // Without a stored refresh token there is nothing to encrypt, so setup goes to the
            // failure screen.
            if (refreshToken != null) {
                verifyCipherWithCredentials(cipher, refreshToken.toString())
            } else {
                showAuthError()
            }
        } else {
            fetchCredentialsAndVerify(cipher)
        }
    }

    fun verifyCipherWithCredentials(cipher: Cipher, deviceCredentials: String) {
        if (interactor.verifyCipher(cipher, deviceCredentials, interactor.usingDeviceCredentials)) {
            interactor.enableFingerprint()
            view?.navigateToSuccess()
        } else {
            showAuthError()
        }
    }

    fun fetchCredentialsAndVerify(cipher: Cipher) {
        // The dialog stays up during the network call and is closed in each callback branch.
        view?.showDialog()
        val deviceName = interactor.getDeviceName()

        interactor.fetchDeviceCredentials(
            deviceName,
            object :
                ResultCallback<DeviceCredentialsResponse>() {

                override fun onValue(t: DeviceCredentialsResponse) {
                    view?.dismissDialog()
                    if (interactor.verifyCipher(
                            cipher,
                            t.deviceCredential,
                            interactor.usingDeviceCredentials
                        )
                    ) {
                        interactor.enableFingerprint()
                        view?.navigateToSuccess()
                    } else {
                        showAuthError()
                    }
                }

                override fun onError(error: ApiError) {
                    view?.dismissDialog()
                    showAuthError()
                }

                // Without a connection only the dialog is hidden; no screen change happens and
                // remember-me is left unchanged.
                override fun onNoConnection() {
                    view?.hideDialog()
                }
            })
    }

    override fun showAuthError() {
        view?.navigateToFailure()
    }
}
