/*
 * Payment presenter base; interactor is lateinit and must be set before use.
 */
package payment

import app.core.mvp.StateHolder

abstract class BasePaymentPresenter : StateHolder<PaymentConfirmationView>() {
    lateinit var interactor: PaymentConfirmationSource

    abstract fun onViewCreated()
}
