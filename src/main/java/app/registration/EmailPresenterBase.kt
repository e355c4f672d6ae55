/*
 * Declares the abstract contract for an email step; the lateinit interactor must be assigned
 * first.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class EmailPresenterBase : StateHolder<Any?>() {
    lateinit var interactor: FieldView
    abstract fun onBack()
    abstract fun onNext()
    abstract fun onEmailEntered(value: String)
    abstract fun onSkip()
    abstract fun onCancel()
}
