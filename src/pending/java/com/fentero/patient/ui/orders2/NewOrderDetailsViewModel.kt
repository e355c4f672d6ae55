package com.fentero.patient.ui.orders2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ResultCallback
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.BillingIssueAccountBalance
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethods
import app.common.UIEvent
import kotlinx.coroutines.launch
import app.core.error.ApiError
import app.core.error.CallResult

internal class NewOrderDetailsViewModel : ViewModel() {

    private fun submitOrder(orderNumber: String, pharmacyNumber: String) {
        viewModelScope.launch {
            // The reset runs before the request starts, so every submit begins from a cleared
            // fetch state whatever the outcome.
            fetchState.reset()
            when (val result = orderRepository.loadOrderSummary(orderNumber, pharmacyNumber)) {
                is CallResult.Success -> showOrderSummary(result.value)
                CallResult.NetworkUnavailable -> showNoConnection()
                is CallResult.HandledError -> stateStore.update { state -> state.copy(showLoading = false) }
                // Canceled and Empty get the same generic error screen as a service error.
                // HandledError above only drops the spinner and shows nothing else.
                CallResult.Canceled, CallResult.Empty, is CallResult.ServiceError -> showError()
            }
        }
    }

    private fun paymentMethodsCallback() = object : ResultCallback<PaymentMethods>() {
        override fun onError(error: ApiError) {
            showError()
        }

        override fun onNoConnection() {
            showNoConnection()
        }

        override fun onValue(result: PaymentMethods) {
            // The state change is launched in viewModelScope, so it is dropped if the view model
            // is cleared before it runs.
            viewModelScope.launch {
                stateStore.update { state ->
                    state.copy(
                        showLoading = false,
                        consumableEvent = UIEvent.create(OrderDetailsNavigation.SelectPaymentMethod(result))
                    )
                }
            }
        }
    }

    private fun orderListCallback(details: OrderDetails) = object : ResultCallback<List<*>>() {
        override fun onError(error: ApiError) {
            hideLoading()
            showEmptyState()
        }

        override fun onNoConnection() {
            hideLoading()
            showNoConnection()
        }

        override fun onValue(result: List<*>) {
            hideLoading()
            // An empty list leads to the empty state, just as an error does. The return keeps a
            // non-empty list from also reaching it.
            if (result.isNotEmpty()) {
                onOrderListLoaded(details, result)
                return
            }
            showEmptyState()
        }
    }

    private fun addressListCallback(details: OrderDetails) = object : ResultCallback<AddressList>() {
        override fun onError(error: ApiError) {
            showError()
        }

        override fun onNoConnection() {
            showNoConnection()
        }

        override fun onValue(result: AddressList) {
            // A null address list becomes empty, so the address picker still opens.
            val addresses: List<Address> = result.addresses ?: emptyList()
            viewModelScope.launch {
                stateStore.update { state ->
                    state.copy(
                        showLoading = false,
                        consumableEvent = UIEvent.create(
                            OrderDetailsNavigation.SelectAddress(addresses, null, details.personNumber, details)
                        )
                    )
                }
            }
        }
    }

    private fun orderUpdateCallback(original: OrderDetails) = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            // Error code 4013 gets its own rejected-request message. Every other code falls back
            // to the generic error.
            if (error.code == 4013) {
                showRequestRejected()
                return
            }
            showError()
        }

        override fun onNoConnection() {
            showNoConnection()
        }

        override fun onValue(result: OrderDetails) {
            onOrderDetailsUpdated(result, original)
        }
    }

    private fun orderChangeCallback(original: OrderDetails) = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            // Same split as the update callback: code 4013 shows the rejected-request message,
            // anything else the generic error.
            if (error.code == 4013) {
                showRequestRejected()
                return
            }
            showError()
        }

        override fun onNoConnection() {
            showNoConnection()
        }

        override fun onValue(result: OrderDetails) {
            onOrderDetailsUpdated(result, original)
        }
    }

    private fun reloadedOrderDetailsCallback() = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            showDetailsError()
        }

        override fun onNoConnection() {
            showNoConnection()
        }

        override fun onValue(result: OrderDetails) {
            applyOrderDetails(result)
        }
    }

    private fun billingIssueCallback(
        details: OrderDetails,
        orderNumber: String,
        balance: BillingIssueAccountBalance
    ) = object : ResultCallback<PaymentMethods>() {
        override fun onError(error: ApiError) {
            showError()
        }

        override fun onNoConnection() {
            showNoConnection()
        }

        override fun onValue(result: PaymentMethods) {
            // The order number comes from the caller, not from details. The spinner is hidden
            // before the billing issue is shown.
            val data = VerifyOrderData(details.rxNumber, details.pharmacyNumber, orderNumber)
            hideLoading()
            showBillingIssue(balance, result, data)
        }
    }

    private fun orderDetailsCallback() = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            showDetailsError()
        }

        override fun onNoConnection() {
            showNoConnection()
        }

        override fun onValue(result: OrderDetails) {
            showOrderDetails(result)
        }
    }
}
