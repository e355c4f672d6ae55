package covidtest

interface CovidTestKitsAcknowledgementView {
    /** The member confirmed the attestation: go on to the kits. */
    fun onAcknowledged()

    /** Closes the dialog and tells the kits screen it was dismissed. */
    fun onDialogDismissed()
}
