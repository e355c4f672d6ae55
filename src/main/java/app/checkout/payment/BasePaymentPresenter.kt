/*
 * Base for payment-section presenters that hold a PaymentMethodView, need a lateinit interactor,
 * and handle three payment actions.
 */
package app.checkout.payment

import app.core.mvp.StateHolder

abstract class BasePaymentPresenter :
  StateHolder<PaymentMethodView>() {

  lateinit var interactor: PaymentInteractor

  abstract fun onSelectPaymentMethod()
  abstract fun onAddPaymentMethod()
  abstract fun onChangePaymentMethod()
}
