package covidtest

interface CovidTestKitsNotCoveredView {
    /** Closes the dialog and tells the kits screen it was dismissed. */
    fun onDialogDismissed()
}
