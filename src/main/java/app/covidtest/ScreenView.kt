package app.covidtest

/**
 * A COVID test kits dialog that closes when its presenter says so.
 */
interface ScreenView {
    /** Closes the dialog and tells the kits screen it was dismissed. */
    fun onDialogDismissed()
}
