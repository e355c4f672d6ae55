/*
 * Declares the abstract contract for a state entry step over an OptionsView, with a FieldValidator
 * interactor.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class StatePresenterBase : StateHolder<OptionsView>() {
    lateinit var interactor: FieldValidator

    abstract fun onStateEntered(value: String)
    abstract fun onBack()
    abstract fun onNext()
    abstract fun onCancel()
}
