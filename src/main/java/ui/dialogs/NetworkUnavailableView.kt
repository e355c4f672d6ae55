package ui.dialogs

/**
 * The dialog side of [NetworkUnavailablePresenter]: the presenter closes the dialog through it.
 */
interface NetworkUnavailableView {
    fun closeDialog()
}
