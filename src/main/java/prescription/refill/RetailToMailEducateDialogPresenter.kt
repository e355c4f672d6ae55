package prescription.refill

import app.core.mvp.StateHolder

/** Presenter of the retail-to-mail education dialog: both close controls close it. */
class RetailToMailEducateDialogPresenter : StateHolder<RetailToMailEducateDialogView>() {

    fun onContinue() {
        getView()?.closeDialog()
    }

    override fun hideKeyboard() {}
}
