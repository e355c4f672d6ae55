/*
 * Handles the order-details screen's UI events and turns each into a request through interactor,
 * then sends the outcome back to view. Most actions first record an event on ordersTracking, call
 * view?.startEdit(), and pass the interactor an anonymous ResultCallback. That callback casts the
 * untyped result to the type that action expects. Every callback branch calls
 * view?.showSaveProgress(), and every onNoConnection also calls view?.onPaymentChanged(). Returned
 * OrderDetails go through showOrderDetails, which renders them through displayOrderDetails and
 * showCancelOption. When a required field such as invoiceNumber or accountBalance is null, most
 * paths send no request and call view?.waitForUpdate() instead.
 */
package orders.ui

import app.analytics.SessionAnalytics
import app.callbacks.ResultCallback
import app.core.error.ApiError
import action.VoidAction
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.BillingIssueAccountBalance
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.refill.ShippingMethod
import app.logging.Logger
import java.math.BigDecimal

/**
 * ordersTracking is only used to record an event at the start of a handler, before any view or
 * interactor call. view is nullable, so each view?. call is skipped when it is null.
 */
class OrderDetailsPresenter(private val ordersTracking: SessionAnalytics) : OrderPresenter() {
    /**
     * This shared callback is used by onRefillRequested. Unlike the per-call callbacks below, it
     * calls interactor.refreshDetails() on every outcome: error, no connection and success.
     */
    private val verifyCallback = object : ResultCallback<Any?>() {
        override fun onError(error: ApiError) {
            view?.showSaveProgress()
            view?.hideTracking()
            interactor.refreshDetails()
        }

        override fun onNoConnection() {
            view?.showSaveProgress()
            view?.onPaymentChanged()
            interactor.refreshDetails()
        }

        // A null value, or one that is not OrderDetails, throws at this cast before handleResult
        // runs; the other callbacks cast the same way to their own types.
        override fun onValue(value: Any?) = handleResult(value as OrderDetails)

        private fun handleResult(result: OrderDetails) {
            view?.showSaveProgress()
            view?.hideEditDialog()
            interactor.refreshDetails()
            // refreshDetails is called before the returned result is rendered, and the rendering
            // uses result rather than interactor.orderDetails.
            showOrderDetails(result)
        }
    }

    /**
     * Records the loading event, then passes the order id from interactor.getOrderId() to
     * view.showEditError.
     */
    override fun showLoading() {
        ordersTracking.trackLoading()
        view?.showEditError(interactor.getOrderId())
    }

    override fun hideLoading() {
        view?.startEdit()
        // The reorder callbacks never call interactor.refreshDetails(), unlike verifyCallback.
        interactor.showAddressDialog(object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                view?.hideTracking()
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as OrderDetails)

            // This is the only success handler that calls view.showReorderConfirm before
            // view.showSaveProgress.
            private fun handleResult(result: OrderDetails) {
                view?.showReorderConfirm(result)
                view?.showSaveProgress()
            }
        })
    }


    /**
     * Builds VerifyOrderData from rxNumber, pharmacyNumber and the invoice number and hands it to
     * interactor.showVerifyDialog. A null invoiceNumber means no request is sent and
     * view?.waitForUpdate() runs. On success the details are refreshed and rendered before
     * view.showEditDialog is called, and errors end in view.showTrackingLink.
     */
    fun verifyOrderInvoice(details: OrderDetails) {

        details.invoiceNumber?.let { invoice ->
            val verifyOrderData = VerifyOrderData(details.rxNumber, details.pharmacyNumber, invoice)
            view?.startEdit()

            val invoiceCallback: ResultCallback<Any?> = object : ResultCallback<Any?>() {
                override fun onError(error: ApiError) {
                    view?.showSaveProgress()
                    view?.showTrackingLink()
                }

                override fun onNoConnection() {
                    view?.showSaveProgress()
                    view?.onPaymentChanged()
                }

                override fun onValue(value: Any?) = handleResult(value as OrderDetails)

                private fun handleResult(result: OrderDetails) {
                    view?.showSaveProgress()
                    interactor.refreshDetails()
                    showOrderDetails(result)
                    view?.showEditDialog()
                }
            }

            interactor.showVerifyDialog(verifyOrderData, invoiceCallback)

        } ?: view?.waitForUpdate()


    }

    /**
     * Runs only when accountBalance, openProtocol and invoiceNumber are all non-null; each missing
     * one ends in view?.waitForUpdate(). A positive amountToPay opens the payment-method flow. Any
     * other amount logs a warning and falls back to verifyInvoice. BigDecimal's > compares by
     * value, so 0.00 is not greater than ZERO and takes the verifyInvoice path, while 12.50 takes
     * paymentVerifyCall.
     */
    fun handleBalancePayment(details: OrderDetails) {

        details.orderStatus.accountBalance?.let { accountBalance ->
            accountBalance.also {

                details.orderStatus.openProtocol?.also { protocol ->
                    details.invoiceNumber?.let { invoice ->

                        if (accountBalance.amountToPay > BigDecimal.ZERO)
                            paymentVerifyCall(details, invoice, accountBalance)
                        else {
                            Logger.warn("Zero balance payment required handled in wrong method. Should use handleCheckBalanceClick instead.")
                            verifyInvoice(details)
                        }
                    } ?: view?.waitForUpdate()
                } ?: view?.waitForUpdate()
            }

        } ?: view?.waitForUpdate()
    }

    /**
     * Sends the verification with evoucherNote through interactor.verifyPayment. callback defaults
     * to a no-op and runs only on success, after the new details are rendered. Errors and lost
     * connection never call it. verifyInvoice passes a null note, showPaymentMethod passes the
     * payment method id and showVerification passes its string.
     */
    fun verifyOrderThen(verifyOrderData: VerifyOrderData, evoucherNote: String?, callback: VoidAction = {}) {
        view?.startEdit()

        // This local verifyCallback shadows the class field of the same name inside this method
        // only.
        val verifyCallback = object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                view?.showTrackingLink()
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as OrderDetails)

            private fun handleResult(result: OrderDetails) {
                view?.showSaveProgress()
                interactor.refreshDetails()
                showOrderDetails(result)
                callback()
            }
        }

        interactor.verifyPayment(verifyOrderData, evoucherNote, verifyCallback)
    }

    /**
     * The status test reads the details already held by interactor, not the orderDetails argument.
     * When the held status is ACTION_REQUIRED, the edit is closed and details are refreshed.
     * Otherwise, including when the held details are null, shipping options are shown. The
     * argument is rendered in both cases.
     */
    fun handleStatusChange(orderDetails: OrderDetails) {
        val details: OrderDetails? = interactor.orderDetails
        if (details?.orderStatus?.status == OrderStatus.Status.ACTION_REQUIRED) {
            view?.closeEdit()
            interactor.refreshDetails()
        } else {
            view?.showShippingOptions()
        }
        showOrderDetails(orderDetails)
    }

    /**
     * Order matters: interactor.showOrderDetailsView gets the details first, then view edits are
     * cleared, then the screen is drawn from the same object.
     */
    fun showOrderDetails(orderDetails: OrderDetails) {
        interactor.showOrderDetailsView(orderDetails)
        view?.clearEdits()
        displayOrderDetails(orderDetails)
    }

    /**
     * evoucherNote is passed to verifyOrderThen unchanged, and a null invoiceNumber ends in
     * waitForUpdate with no request sent.
     */
    fun verifyInvoice(details: OrderDetails, evoucherNote: String? = null) {
        details.invoiceNumber?.let { invoice ->
            verifyOrderThen(VerifyOrderData(details.rxNumber, details.pharmacyNumber, invoice), evoucherNote)
        } ?: view?.waitForUpdate()
    }

    /**
     * Fetches PaymentMethods through interactor.showCancelDialog. VerifyOrderData is built only
     * after they arrive, from the invoice and accountBalance that handleBalancePayment already
     * checked. The view then gets the balance, the methods and that data together.
     */
    private fun paymentVerifyCall(details: OrderDetails, invoice: String, accountBalance: BillingIssueAccountBalance) {
        val callback = object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                view?.waitForUpdate()
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as PaymentMethods)

            private fun handleResult(result: PaymentMethods) {
                val verifyOrderData = VerifyOrderData(details.rxNumber, details.pharmacyNumber, invoice)
                view?.showSaveProgress()
                view?.showEditBillingIssue(accountBalance, result, verifyOrderData)
            }
        }
        view?.startEdit()
        interactor.showCancelDialog(callback)
    }

    /**
     * Null details hide delivery options. Otherwise the reorder confirmation is shown and the
     * cancel state is set; the elvis fires only on null because showCancelOption returns Unit.
     */
    fun displayOrderDetails(details: OrderDetails?) {
        details?.run {
            view?.showReorderConfirm(details)
            showCancelOption(details)
        } ?: view?.hideDeliveryOptions()
    }

    /**
     * isCancelable picks between view.showDeliveryDate and view.finishEdit.
     */
    fun showCancelOption(details: OrderDetails) {
        if (details.isCancelable) {
            view?.showDeliveryDate()
        } else {
            view?.finishEdit()
        }
    }

    /**
     * Redraws from the details the interactor holds, which may be null and then hides delivery
     * options.
     */
    override fun onSet() {
        displayOrderDetails(interactor.orderDetails)
    }

    override fun hideKeyboard() {
        ordersTracking.trackOrderDetailsView()
    }

    override fun showDetails(orderDetails: OrderDetails) {
        ordersTracking.trackInvoiceView()
        verifyOrderInvoice(orderDetails)
    }

    /**
     * Acts only when both interactor.orderDetails and interactor.member are non-null; otherwise
     * nothing is shown and no retry is tracked. The trailing let {} makes the expression body
     * return Unit.
     */
    override fun onRetry() = interactor.orderDetails?.also { details ->
        interactor.member?.also { member ->
            view?.showMemberOrder(details, member)
            ordersTracking.trackRetry()
        }
    }.let {}

    override fun onEditClicked(orderDetails: OrderDetails) {
        ordersTracking.trackEditClick()
        verifyInvoice(orderDetails)
    }

    /**
     * The PaymentMethods result is delivered after the invoice view is shown for the clicked
     * orderDetails.
     */
    override fun onCancelClicked(orderDetails: OrderDetails) {
        ordersTracking.trackCancelOrderButton()
        view?.startEdit()
        interactor.showCancelDialog(object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                view?.waitForUpdate()
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as PaymentMethods)

            private fun handleResult(result: PaymentMethods) {
                view?.showSaveProgress()
                view?.showInvoice(orderDetails)
                view?.setEditPaymentMethods(result)
            }
        })
    }

    override fun showInvoice(evoucherMessage: String) {
        ordersTracking.trackEvoucher()
        view?.showNotice(evoucherMessage)
    }

    /**
     * Refreshes the interactor's details before hiding the delivery date.
     */
    override fun onBack() {
        interactor.refreshDetails()
        view?.hideDeliveryDate()
    }

    override fun onNextStep(orderDetails: OrderDetails) {
        ordersTracking.trackMakePayment()
        handleBalancePayment(orderDetails)
    }

    /**
     * s is passed to verifyOrderThen as the evoucher note.
     */
    override fun showVerification(verifyOrderData: VerifyOrderData, s: String) = verifyOrderThen(verifyOrderData, s)

    /**
     * Fetches an AddressList through interactor.showReorderDialog; a null addresses field becomes
     * an empty list.
     */
    override fun onPaymentStart() {
        view?.startEdit()
        ordersTracking.trackPaymentStart()

        val callback = object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                view?.waitForUpdate()
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as AddressList)

            private fun handleResult(result: AddressList) {
                val addresses = result.addresses ?: emptyList()
                view?.showSaveProgress()
                // If interactor.orderDetails or its personNumber is null, the error is logged and
                // this callback's own onError runs with a new ApiError. That calls
                // showSaveProgress a second time and ends in waitForUpdate.
                interactor.orderDetails?.personNumber?.also { personNumber ->
                    interactor.orderDetails?.let { details ->
                        view?.updateShipping(addresses, null, personNumber, details)
                    }
                } ?: run {
                    Logger.error("Person Number null exception")
                    onError(ApiError())
                }
            }
        }
        interactor.showReorderDialog(callback)
    }

    /**
     * The payment method id is passed through as the evoucher note of the verification.
     */
    override fun showPaymentMethod(orderDetails: OrderDetails, paymentMethod: PaymentMethod) {
        verifyInvoice(orderDetails, paymentMethod.id)
    }

    /**
     * Sends interactor.submitCancel with the order's rxNumber and pharmacyNumber, reusing the
     * single verifyCallback field instance for every call.
     */
    override fun onRefillRequested(orderDetails: OrderDetails) {
        ordersTracking.trackRefillClick()
        view?.startEdit()
        interactor.submitCancel(orderDetails.rxNumber, orderDetails.pharmacyNumber, verifyCallback)
    }

    /**
     * Requests delivery options through interactor.showMessageDialog by rxNumber. An empty list
     * leads to view.refreshPayment, the same as an error. A non-empty list goes to
     * view.saveEditedOrder with a ShippingMethod copied from the order's pricing type and charge.
     */
    override fun showRefillDetails(orderDetails: OrderDetails) {
        ordersTracking.trackRefillDetails()
        view?.startEdit()

        val callback = object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                view?.refreshPayment()
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            // Only the list itself is cast. The elements are cast to DeliveryOption unchecked when
            // passed to saveEditedOrder, so a wrong element type fails only when it is read.
            override fun onValue(value: Any?) = handleResult(value as List<*>)

            private fun handleResult(result: List<*>) {
                view?.showSaveProgress()
                if (result.isNotEmpty()) {
                    view?.saveEditedOrder(orderDetails.rxNumber,
                            orderDetails.pharmacyNumber,
                            orderDetails.drug,
                            orderDetails.estimatedDeliveryDate,
                            orderDetails.isDodRefillConsentRequired,
                            result as List<DeliveryOption>,
                            ShippingMethod(orderDetails.pricing.shippingMethod.type,
                                    orderDetails.pricing.shippingMethod.shippingCharge)
                    )
                } else {
                    view?.refreshPayment()
                }
            }
        }
        interactor.showMessageDialog(orderDetails.rxNumber, callback)
    }

    /**
     * Submits the chosen address through interactor.confirmAddress. Only on success does
     * interactor.updateAddressDetails store selectedAddress, before the returned details go
     * through handleStatusChange.
     */
    override fun showAddress(selectedAddress: Address) {
        view?.startEdit()

        val addressCallback = object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                // Error code 4013 shows interactor.getOrderId() through showDeliveryError. Every
                // other code ends in waitForUpdate.
                if (error.errorCode == 4013) {
                    view?.showDeliveryError(interactor.getOrderId())
                    return
                } else {
                    view?.waitForUpdate()
                }
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as OrderDetails)

            private fun handleResult(result: OrderDetails) {
                view?.showSaveProgress()
                interactor.updateAddressDetails(selectedAddress)
                handleStatusChange(result)
            }
        }

        interactor.confirmAddress(selectedAddress, addressCallback)
    }

    /**
     * Records the submit event and passes the order id from interactor.getOrderId() to
     * view.showEditError.
     */
    override fun onSubmit() {
        ordersTracking.trackSubmit()
        view?.showEditError(interactor.getOrderId())
    }

    /**
     * Uses the same AddressList handling as onPaymentStart, including the null personNumber
     * fallback to onError.
     */
    override fun onSuccess() {
        ordersTracking.trackSuccess()
        view?.startEdit()

        val successCallback = object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                view?.waitForUpdate()
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as AddressList)

            private fun handleResult(result: AddressList) {
                val addresses = result.addresses ?: emptyList()
                view?.showSaveProgress()

                interactor.orderDetails?.personNumber?.also { personNumber ->
                    interactor.orderDetails?.also { details ->
                        view?.updateShipping(addresses, null, personNumber, details)
                    }
                } ?: run {
                    Logger.error("Person Number null exception")
                    onError(ApiError())
                }
            }
        }
        interactor.showReorderDialog(successCallback)
    }

    /**
     * The result comes from interactor.showConfirmDialog. Errors follow the same 4013 branch as
     * showAddress. Success goes straight to handleStatusChange without storing an address.
     */
    override fun onCancelSuccess() {
        ordersTracking.trackCancelOrderSuccess()
        view?.startEdit()
        val cancelCallback = object : ResultCallback<Any?>() {
            override fun onError(error: ApiError) {
                view?.showSaveProgress()
                if (error.errorCode == 4013) {
                    view?.showDeliveryError(interactor.getOrderId())
                    return
                } else {
                    view?.waitForUpdate()
                }
            }

            override fun onNoConnection() {
                view?.showSaveProgress()
                view?.onPaymentChanged()
            }

            override fun onValue(value: Any?) = handleResult(value as OrderDetails)

            private fun handleResult(result: OrderDetails) {
                view?.showSaveProgress()
                handleStatusChange(result)
            }
        }
        interactor.showConfirmDialog(cancelCallback)
    }

    /**
     * Shows the tracking URL through view.showPromoError only when the held details, their
     * trackingDetails and its url are all non-null; otherwise nothing happens.
     */
    override fun onError() {
        interactor.orderDetails?.also { orderDetails: OrderDetails ->
            (orderDetails.trackingDetails)?.also { trackingDetails ->
                trackingDetails.url?.also { url ->
                    view?.showPromoError(url)
                }
            }
        }
    }
}
