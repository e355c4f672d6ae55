/*
 * Defines the abstract operations a payment-method screen's view model must provide, such as
 * loading, adding, editing, removing and selecting methods and savings cards. It also provides
 * lifecycle hooks and runs as a coroutine scope tied to ChoosePaymentMethodView.
 */
package app.payment

import app.coroutine.DelegatingCoroutineScope
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.savingscards.DraveRio

abstract class PaymentMethodViewModel : DelegatingCoroutineScope<ChoosePaymentMethodView>() {
    /**
     * This lateinit field must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodsInteractor: ChoosePaymentMethodPresenter
    abstract fun loadPaymentMethods()
    abstract fun onAddCreditCardClick()
    abstract fun onAddCheckingClick()
    abstract fun resetForm()
    abstract fun onDoneClick()
    abstract fun onEditPaymentMethod(paymentMethod: PaymentMethod)
    abstract fun onEditDraveRio(paymentMethod: DraveRio)
    abstract fun refreshList()
    abstract fun onRemovePaymentMethod(paymentMethod: PaymentMethod)
    abstract fun onSelectPaymentMethod(paymentMethod: PaymentMethod?)
    abstract fun onRefresh()
    abstract fun onPause()
    /**
     * The flag starts as false, and nothing in this class ever changes it.
     */
    var busy = false
}
