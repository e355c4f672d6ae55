package melderel

/**
 * The "coverage review required" details dialog as its presenter drives it: the presenter closes it.
 */
interface MeldeRelCoverageReviewRequiredView {
    fun close()
}
