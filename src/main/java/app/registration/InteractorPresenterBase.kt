/*
 * Base for presenters of a DialogView step. Attach runs onLoad and the hideKeyboard hook runs
 * onHelp, so subclasses implement those two instead.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class InteractorPresenterBase : StateHolder<DialogView>() {
    lateinit var interactor: TitleProvider

    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onHelpClicked()

    /** Runs on attach. */
    abstract fun onLoad()

    /** The screen-view hook (StateHolder.hideKeyboard). */
    abstract fun onHelp()

    override fun onSet() = onLoad()

    override fun hideKeyboard() = onHelp()
}
