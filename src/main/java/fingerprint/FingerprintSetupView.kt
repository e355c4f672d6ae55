package fingerprint

import androidx.biometric.BiometricPrompt

/**
 * The fingerprint setup screen as BaseFingerprintPresenter drives it.
 */
interface FingerprintSetupView {
    fun navigateToSuccess()
    fun navigateNext()
    fun navigateToFailure()
    fun authenticate(cryptoObject: BiometricPrompt.CryptoObject?)
    fun showDialog()
    fun dismissDialog()
    fun hideDialog()
}
