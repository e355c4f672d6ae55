/*
 * Email change presenter contract: an interactor assigned before use, plus progress, text-change
 * and submit handlers.
 */
package app.email

import app.core.mvp.StateHolder

abstract class EmailChangeBasePresenter : StateHolder<ChangeEmailView>() {
    lateinit var interactor: ChangeEmailContract
    abstract fun setProgressVisible(visible: Boolean)
    abstract fun onSearchTextChanged(text: String)
    abstract fun onEmailSubmitted(newEmailAddress: String)
}
