/*
 * Declares the abstract contract for a phone step with start, next, skip and cancel actions.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class PhonePresenterBase : StateHolder<SubmitView>() {
    lateinit var interactor: ValueProvider

    abstract fun onStart()
    abstract fun onNext()
    abstract fun onSkip()
    abstract fun onCancel()
}
