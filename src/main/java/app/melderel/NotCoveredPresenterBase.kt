package app.melderel

import app.core.mvp.StateHolder

/**
 * The not-covered details dialog's presenter; both close controls of the dialog end here.
 */
abstract class NotCoveredPresenterBase : StateHolder<Dismissable>() {

    abstract fun onCloseClicked()
}
