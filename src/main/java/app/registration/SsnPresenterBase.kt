/*
 * Declares the abstract contract for SSN-style entry, with a MessageView state and a TextInputView
 * interactor.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class SsnPresenterBase : StateHolder<MessageView>() {

    lateinit var interactor: TextInputView

    abstract fun onSsnEntered(ssn: String)
    abstract fun onContinue()
}
