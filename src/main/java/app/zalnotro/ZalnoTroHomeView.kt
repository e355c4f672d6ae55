package app.zalnotro

/**
 * The not-covered dialog of price a med as ZalnoTroHomeBase drives it (ZalnoTroNotCoveredDialogFragment).
 */
interface ZalnoTroHomeView {
    fun closeDialog()
}
