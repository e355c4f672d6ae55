package melderel

/**
 * The not-available-for-delivery coverage details dialog, closed by its presenter
 * (MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment).
 */
interface MeldeRelNotAvailableForDeliveryView {
    fun cancel()
}
