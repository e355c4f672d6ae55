package app.presentation

import app.core.mvp.StateHolder

abstract class OverdueBalancePresenter: StateHolder() {

    /**
     * Must be assigned before any method reads it, or lateinit access throws.
     */
    lateinit var interactor: RefillPriceSource2

    abstract fun onRenewalConsent()
    abstract fun onDecline()
    abstract fun onFullConsent()
}
