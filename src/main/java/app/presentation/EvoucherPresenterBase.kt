/*
 * Abstract presenter base with an untyped view. It holds an EvoucherInteractor that is injected
 * through setInteractor rather than through the constructor.
 */
package app.presentation

import app.core.mvp.StateHolder

abstract class EvoucherPresenterBase : StateHolder<Any?>() {
    private lateinit var interactor: EvoucherInteractor

    /**
     * Throws until setInteractor has run.
     */
    fun getInteractor(): EvoucherInteractor {
        return if (::interactor.isInitialized) {
            interactor
        } else {
            throw UninitializedPropertyAccessException("lateinit property interactor has not been initialized")
        }
    }

    fun setInteractor(value: EvoucherInteractor) {
        interactor = value
    }
}
