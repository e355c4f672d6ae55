package fingerprint

/**
 * The fingerprint setup success screen: leaves setup for the next destination.
 */
interface FingerprintSetupSuccessView {
    fun navigateNext()
}
