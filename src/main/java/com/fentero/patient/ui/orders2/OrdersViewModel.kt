/*
 * Holds the order list screen's state in a StateStore seeded with the given OrderSummary and the
 * pharmacy name flag. The state is exposed as a StateFlow that collects only while the UI is
 * subscribed. Construction records the order list view once per instance.
 */
package com.fentero.patient.ui.orders2

import app.analytics.FeatureFlags
import app.analytics.SessionAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentero.core.data.local.order.OrderSummary
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import orders.NewOrderSummaryViewState
import app.orders.OrderRepository
import store.StateStore
import store.StateStoreImpl

internal class OrdersViewModel(
    private val ordersTracking: SessionAnalytics,
    private val orderRepository: OrderRepository,
    private val appFeatureFlags: FeatureFlags,
    orderSummary: OrderSummary
) : ViewModel() {

    init {
        ordersTracking.trackOrderListView()
    }

    private val orderFetcher: StateStore<NewOrderSummaryViewState> = StateStoreImpl(
        NewOrderSummaryViewState(orderSummary, appFeatureFlags.isPharmacyNameEnabled()),
        viewModelScope
    )
    /**
     * The current store value seeds the StateFlow, so collectors see the summary at once.
     */
    val state = orderFetcher.flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), orderFetcher.value)

    class OrdersViewModelFactory(
        private val ordersTracking: SessionAnalytics,
        private val orderRepository: OrderRepository,
        private val orderSummary: OrderSummary,
        private val appFeatureFlags: FeatureFlags
    ) : ViewModelProvider.Factory {

        // Returns an OrdersViewModel whatever modelClass requests; the cast to T is unchecked.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = OrdersViewModel(
            ordersTracking,
            orderRepository,
            appFeatureFlags,
            orderSummary,
        ) as T
    }
}
