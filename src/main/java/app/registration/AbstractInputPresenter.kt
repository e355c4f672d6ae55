/*
 * Contract for a text-input presenter; its lateinit TextFieldView interactor must be assigned
 * before any handler reads it.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class AbstractInputPresenter : StateHolder<Any?>() {
    lateinit var interactor: TextFieldView

    abstract fun onTextChanged(text: String?)
    abstract fun onNextClicked()
    abstract fun onHintChanged(hint: String)
}
