/*
 * Declares the handlers of the RegistrationView step and its lateinit CheckableItem interactor,
 * which must be assigned before use.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class MoreAboutYouPresenterBase : StateHolder<RegistrationView>() {
    lateinit var interactor: CheckableItem

    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onEditClicked()
    abstract fun onSubmitClicked()
}
