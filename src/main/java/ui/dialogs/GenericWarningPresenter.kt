package ui.dialogs

import app.core.mvp.StateHolder

/**
 * Both of the dialog's buttons confirm; confirming closes the attached dialog.
 */
class GenericWarningPresenter : StateHolder<GenericWarningView>() {

    fun confirm() {
        view?.closeDialog()
    }

    override fun hideKeyboard() {}
}
