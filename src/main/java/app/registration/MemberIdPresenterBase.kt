/*
 * Base for presenters of the StatusView step. It forwards onSet to onLoad and hideKeyboard to
 * onHelp, and its interactor must be assigned before use.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class MemberIdPresenterBase : StateHolder<StatusView>() {
    lateinit var interactor: MemberIdInteractor

    abstract fun onNextClicked()
    abstract fun onBackClicked()

    /** Runs on attach. */
    abstract fun onLoad()

    /** The screen-view hook (StateHolder.hideKeyboard). */
    abstract fun onHelp()

    override fun onSet() = onLoad()

    override fun hideKeyboard() = onHelp()
}
