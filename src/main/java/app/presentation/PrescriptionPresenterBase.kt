/*
 * Abstract presenter base for DialogCallbacks views. It holds an EnrollmentConsentView set through
 * setInteractor and leaves load, submit and cancel to subclasses.
 */
package app.presentation

import app.core.mvp.StateHolder

abstract class PrescriptionPresenterBase : StateHolder<DialogCallbacks>() {
    private lateinit var interactor: EnrollmentConsentView

    /**
     * Throws UninitializedPropertyAccessException when read before setInteractor has been called.
     */
    fun getInteractor(): EnrollmentConsentView {
        return if (::interactor.isInitialized) {
            interactor
        } else {
            throw UninitializedPropertyAccessException("lateinit property interactor has not been initialized")
        }
    }

    abstract fun onLoad()

    abstract fun onSubmit()

    abstract fun onCancel()

    fun setInteractor(value: EnrollmentConsentView) {
        interactor = value
    }
}
