package ui.dialogs

/**
 * The dialog side of [GenericWarningPresenter]: the presenter closes the dialog through it.
 */
interface GenericWarningView {
    fun closeDialog()
}
