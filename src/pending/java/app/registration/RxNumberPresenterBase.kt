package app.registration

import app.core.mvp.StateHolder

abstract class RxNumberPresenterBase : StateHolder<Any?>() {
    /**
     * Must be assigned before any handler uses it; reading earlier throws.
     */
    lateinit var interactor: RxNumberInteractor

    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onRxNumberChanged(rxNumber: String)
}
