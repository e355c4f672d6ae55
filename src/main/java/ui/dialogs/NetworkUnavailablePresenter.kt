package ui.dialogs

import app.core.mvp.StateHolder

/**
 * Both of the dialog's buttons confirm; confirming closes the attached dialog.
 */
class NetworkUnavailablePresenter : StateHolder<NetworkUnavailableView>() {

    fun confirm() {
        view?.closeDialog()
    }

    override fun hideKeyboard() {}
}
