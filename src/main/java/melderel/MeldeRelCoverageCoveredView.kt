package melderel

/**
 * The "covered" coverage details dialog as its presenter drives it: the presenter closes it.
 */
interface MeldeRelCoverageCoveredView {
    fun close()
}
