package app.melderel

/**
 * A coverage details dialog that its presenter closes (MeldeRelCoverageDetailsNotCoveredDialogFragment).
 */
interface Dismissable {
    fun dismissDialog()
}
