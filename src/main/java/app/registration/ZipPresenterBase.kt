/*
 * Declares the abstract contract for a ZIP entry step; its view type is Any? and its interactor is
 * lateinit.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class ZipPresenterBase : StateHolder<Any?>() {
    lateinit var interactor: FieldState
    abstract fun onBack()
    abstract fun onNext()
    abstract fun onZipEntered(value: String)
    abstract fun onCancel()
    abstract fun onSkip()
}
