/*
 * Abstract presenter contract for an order screen whose view is an OrderEditView and whose data
 * comes from an OrderDetailsView interactor. Subclasses implement the loading, details, edit,
 * cancel, payment, refill, verification, address and outcome steps. This class holds only the
 * interactor and no logic of its own.
 */
package orders.ui

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethod
import app.core.mvp.StateHolder

/**
 * Order specific presenter for content display.
 */
abstract class OrderPresenter : StateHolder<OrderEditView>() {
    /**
     * The interactor must be assigned before any step reads it; otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var interactor: OrderDetailsView

    abstract fun showLoading()
    abstract fun hideLoading()
    abstract fun showDetails(order: OrderDetails)
    abstract fun onRetry()
    abstract fun onEditClicked(order: OrderDetails)
    abstract fun onCancelClicked(order: OrderDetails)
    abstract fun showInvoice(invoiceNumber: String)
    abstract fun onBack()
    abstract fun onNextStep(order: OrderDetails)
    abstract fun showVerification(
        verifyOrderDataOptional: VerifyOrderData,
        address: String
    )

    abstract fun onPaymentStart()
    abstract fun showPaymentMethod(order: OrderDetails, paymentMethod: PaymentMethod)
    abstract fun onRefillRequested(order: OrderDetails)
    abstract fun showRefillDetails(orderDetails: OrderDetails)
    abstract fun showAddress(item: Address)
    abstract fun onSubmit()
    abstract fun onSuccess()
    abstract fun onCancelSuccess()
    abstract fun onError()
}
