package fingerprint

/**
 * The fingerprint setup failure screen: leaves setup for the next destination.
 */
interface FingerprintSetupFailureView {
    fun navigateNext()
}
