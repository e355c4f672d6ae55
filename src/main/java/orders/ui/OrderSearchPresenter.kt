/*
 * Filters observed lists of orders by the query text in interactor.paymentToken, then drives the
 * view's list, empty and error states from each Outcome. Actions on a single order (show, cancel,
 * approve, reorder, verify) each call the interactor with a ResultCallback. In every outcome the
 * callback hides the spinner, and errors go to onRetry while lost connections go to onSubmit.
 * onSet subscribes to interactor.paymentState and onClear unsubscribes, so the two must stay
 * paired or the presenter keeps receiving outcomes. Analytics events go through ordersTracking
 * alongside the view updates.
 */
package orders.ui

import app.analytics.SessionAnalytics
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.Outcome
import app.navigation3.Observer
import app.refill.exhaustive
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import java.math.BigDecimal

class OrderSearchPresenter(
    private val interactor: VerifyOrderView,
    private val ordersTracking: SessionAnalytics,
) : OrderActionViewModel(), Observer {

    /**
     * The cast is unchecked for the list type: null and any Outcome pass, while a non-Outcome
     * value throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        handleResult(value as Outcome<List<Order>>?)
    }

    /**
     * Restores the view from interactor state before subscribing. A Failure already held is
     * dismissed first.
     */
    override fun onSet() {
        view?.showSuccess()
        view?.showPaymentError(interactor.paymentToken.trim().toString())
        if (interactor.paymentState.peek() is Outcome.Failure) {
            interactor.dismissVerify()
        }
        // Paired with the unregister in onClear.
        interactor.paymentState.registerObserver(this)

        if (interactor.isVerifying) {
            view?.showRefreshing()
        }
    }
    override fun onClear() {
        interactor.paymentState.unregisterObserver(this)
    }

    /**
     * A held Value result is left untouched. Only a missing or failed result, and only when no
     * verification is running, triggers a fresh onVerifyComplete.
     */
    override fun onSameValue() {
        if (interactor.isVerifying) {
            view?.apply {
                showRefreshing()
            }
        } else {
            val result = interactor.paymentState.peek()
            if (result == null || result is Outcome.Failure) {
                view?.showRefreshing()
                interactor.onVerifyComplete()
            }
        }
    }

    // Tracks a search once per query; the flag is reset when the query is cleared.
    fun updateSearchEnabled() {
        // Tracking needs a token of two or more characters and no pending payment. For example,
        // "a" does nothing and "ab" tracks and sets saving to true. Only an empty token clears the
        // flag.
        if (interactor.paymentToken.isNotEmpty()) {
            if (!interactor.hasPendingPayment()) {
                if (interactor.paymentToken.length > 1) {
                    ordersTracking.trackOrderSearch()
                    interactor.setSaving(true)
                }
            }
        } else {
            interactor.setSaving(false)
        }
    }

    override fun hideKeyboard() {
        ordersTracking.trackOrderListView()
    }

    /**
     * Orders without an invoice number go straight to onRetry, though the selection is still
     * tracked first. Otherwise the verify data is shown before the payment methods load, and the
     * result fills in the methods.
     */
    override fun showOrder(order: Order) {
        ordersTracking.trackOrderSelected()
        order.invoiceNumber?.let { invoiceNumber ->
            view?.dismissPayment()
            val data = VerifyOrderData(
                rxNumber = order.rxNumber,
                pharmacyNumber = order.pharmacyNumber,
                invoiceNumber = invoiceNumber
            )
            view?.showVerifyData(data)
            interactor.loadVerifyData(object: ResultCallback<PaymentMethods>() {
                override fun onError(error: ApiError) {
                    view?.hideSpinner()
                    view?.onRetry()
                }

                override fun onNoConnection() {
                    view?.hideSpinner()
                    view?.onSubmit()
                }

                override fun onValue(result: PaymentMethods) {
                    view?.hideSpinner()
                    view?.setPaymentMethods(result)
                }

            })
        } ?: run {
            view?.onRetry()
        }
    }

    /**
     * Clears the query with an empty string and resets the saving flag before notifying the view.
     */
    override fun loadOrders() {
        interactor.showVerifyError("")
        interactor.setSaving(false)
        view?.onPaymentApproved()
    }

    override fun cancelOrder(order: Order) {
        ordersTracking.trackCancelOrderButton()
        val accountBalance = order.orderStatus.accountBalance
        val openProtocol = order.orderStatus.openProtocol

        // Both status parts must be non-null; openProtocol is only checked for presence here.
        if (accountBalance != null && openProtocol != null) {
            view?.dismissPayment()
            interactor.loadVerifyData(object: ResultCallback<PaymentMethods>(){
                override fun onError(error: ApiError) {
                    view?.hideSpinner()
                    view?.onRetry()
                }

                override fun onNoConnection() {
                    view?.hideSpinner()
                    view?.onSubmit()
                }

                override fun onValue(result: PaymentMethods) {
                    view?.hideSpinner()
                    order.invoiceNumber?.let { invoiceNumber ->
                        if (accountBalance.amountToPay > BigDecimal.ZERO) {
                            val data = VerifyOrderData(
                                rxNumber = order.rxNumber,
                                pharmacyNumber = order.pharmacyNumber,
                                invoiceNumber = invoiceNumber
                            )
                            view?.showBillingDetails(accountBalance, result, data)
                        }
                    } ?: run {
                        view?.onRetry()
                    }

                }
            })
        } else {
            view?.onRetry()
        }
    }

    override fun reorder(order: Order) {
        loadOrderDetails(order)
    }

    /**
     * Both verify entry points end in verifyPayment; applyPaymentMethod passes the chosen method's
     * id.
     */
    override fun verifyAndSubmit(verifyOrderData: VerifyOrderData, paymentId: String) {
        verifyPayment(verifyOrderData, paymentId)
    }

    override fun applyPaymentMethod(paymentMethod: PaymentMethod, verifyOrderData: VerifyOrderData) {
        verifyPayment(verifyOrderData, paymentMethod.id)
    }

    override fun approveOrder(order: Order) {
        ordersTracking.trackApprovePayment()
        view?.dismissPayment()
        // Uses the shared orderDetailsCallback, so every outcome also runs resetState.
        interactor.updatePayment(order.rxNumber, order.pharmacyNumber, orderDetailsCallback)
    }

    override fun showOrderError(searchString: String) {
        interactor.showVerifyError(searchString)
        interactor.clearPayment()
    }

    override fun clearOrders() {
        view?.showRefreshing()
        interactor.onVerifyComplete()
    }

    /**
     * Each outcome ends in clearOrders, which shows refreshing and restarts via onVerifyComplete.
     * Errors additionally show onRetry, and a lost connection shows onSubmit.
     */
    private fun verifyPayment(orderData: VerifyOrderData, paymentMethodId: String) {
        view?.dismissPayment()
        interactor.verifyOrder(paymentMethodId, orderData, object: ResultCallback<OrderDetails>() {
            override fun onError(error: ApiError) {
                view?.hideSpinner()
                view?.onRetry()
                clearOrders()
            }

            override fun onNoConnection() {
                view?.hideSpinner()
                view?.onSubmit()
                clearOrders()
            }

            override fun onValue(result: OrderDetails) {
                view?.hideSpinner()
                clearOrders()
            }
        })
    }

    private fun handleResult(result: Outcome<List<Order>>?) {
        when (result) {
            is Outcome.Value<List<Order>> -> {
                // The query is trimmed, so "  ab " matches as "ab". An empty query keeps every
                // order, because any string contains "".
                val paymentToken = interactor.paymentToken.trim().toString()
                // Keeps orders where any shown field contains the query, ignoring case
                val list = result.value.let {
                    it.filter { order ->
                        val statusString = view?.getStatusLabel(order.orderStatus)
                        order.rxNumber.contains(paymentToken, true)
                                || order.displayableRxNumber?.contains(paymentToken, true) == true
                                || order.drugName.contains(paymentToken, true)
                                || order.personName?.first?.contains(paymentToken, true) == true
                                || order.personName?.last?.contains(paymentToken, true) == true
                                || order.invoiceNumber?.contains(paymentToken, true) == true
                                || statusString?.contains(paymentToken, true) == true
                    }
                }
                applyFilteredOrders(list)
            }

            is Outcome.Failure -> {
                when {
                    // Only an error equal to the factory's network-unavailable value gets the
                    // network layout; every other error gets the generic error state.
                    result.error == ApiError.factory.networkUnavailable() -> {
                       showNetworkError()
                    }
                    else -> {
                        showErrorState()
                    }
                }
            }

            is Outcome.Done -> {
                // Done is shown like a non-network failure.
                showErrorState()
            }

            null -> {
                // A null outcome restarts loading, the same as clearOrders.
                clearOrders()
            }
        }.exhaustive
    }

    /**
     * Matches showNetworkError except for the final call: hideOrderDetails here, onSubmit there.
     */
    private fun showErrorState() {
        view?.apply {
            onPaymentSaved()
            showSuccess()
            onNetworkError()
            showNoPayment()
            clearPaymentForm()
            hideOrderDetails()
        }
    }

    private fun showNetworkError() {
        view?.apply {
            onPaymentSaved()
            showSuccess()
            onNetworkError()
            showNoPayment()
            clearPaymentForm()
            onSubmit()
        }
    }

    /**
     * The filtered list is tracked and shown in all cases, even when empty. Three cases follow: no
     * match for a non-empty query, an empty query with no orders, and a non-empty result.
     * onPaymentSaved runs after each of them.
     */
    private fun applyFilteredOrders(filteredList: List<Order>) {
        ordersTracking.trackOrderList(filteredList)
        view?.showOrderList(filteredList)
        if (filteredList.isEmpty()) {
            if (interactor.paymentToken.isNotEmpty()) {
                view?.apply {
                    clearPaymentForm()
                    showPaymentForm()
                    showNoPayment()
                    onCancel()
                    showBillingIssue()
                }
                // The no-orders event and the verifying flag are set only when the interactor
                // reports the payment as invalid.
                if (!interactor.isPaymentValid()) {
                    ordersTracking.trackNoOrdersFound()
                    interactor.setVerifying(true)
                }
            } else {
                view?.apply {
                    clearPaymentForm()
                    onCancel()
                    onNetworkError()
                    showSuccess()
                    clearErrors()
                }
                interactor.setVerifying(false)
            }
        } else {
            view?.apply {
                showPaymentForm()
                onNetworkError()
                showNoPayment()
                onCancel()
                showSpinner()
            }
            interactor.setVerifying(false)
            // Recomputes the search tracking now that results exist for the current query.
            updateSearchEnabled()
        }
        view?.onPaymentSaved()

    }

    /**
     * The tile is tracked in every outcome. Errors and a lost connection both fall back to showing
     * payment options instead of details.
     */
    private fun loadOrderDetails(order: Order) {
        view?.dismissPayment()
        interactor.submitPayment(order.invoiceNumber, order.rxNumber, order.pharmacyNumber, object: ResultCallback<OrderDetails>() {
            override fun onError(error: ApiError) {
                ordersTracking.trackOrderTile(order)
                view?.hideSpinner()
                view?.showPaymentOptions()
            }

            override fun onNoConnection() {
                ordersTracking.trackOrderTile(order)
                view?.hideSpinner()
                view?.showPaymentOptions()
            }

            override fun onValue(result: OrderDetails) {
                ordersTracking.trackOrderTile(order)
                view?.hideSpinner()
                view?.showDetails(result)
            }
        })
    }

    /**
     * One instance is shared by every approveOrder call. Each outcome ends in resetState.
     */
    private val orderDetailsCallback = object: ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            view?.hideSpinner()
            view?.onRetry()
            resetState()
        }

        override fun onNoConnection() {
            view?.hideSpinner()
            view?.onSubmit()
            resetState()
        }

        override fun onValue(result: OrderDetails) {
            view?.hideSpinner()
            view?.hidePaymentForm()
            resetState()
        }

    }

    /**
     * The same steps as clearOrders, with dismissVerify running first so the held result is
     * cleared before loading restarts.
     */
    private fun resetState() {
        interactor.dismissVerify()
        view?.showRefreshing()
        interactor.onVerifyComplete()
    }
}
