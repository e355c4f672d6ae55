package app.presentation

import app.core.mvp.StateHolder

abstract class ConfirmationPresenterBase : StateHolder() {
    private lateinit var interactor: RefillPriceSource

    /**
     * Throws UninitializedPropertyAccessException until setInteractor has been called, so it must
     * be set before use.
     */
    fun getInteractor(): RefillPriceSource {
        return if (::interactor.isInitialized) {
            interactor
        } else {
            throw UninitializedPropertyAccessException("lateinit property interactor has not been initialized")
        }
    }

    fun setInteractor(value: RefillPriceSource) {
        interactor = value
    }

    abstract fun onLoad()

    abstract fun onSubmit()

    abstract fun onCancel()
}
