package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

class RefreshRequestCollector(private val viewModel: HomeViewModel) : FlowCollector<Option<*>> {
    override suspend fun emit(value: Option<*>) = onRefreshRequested(value)

    suspend fun onRefreshRequested(option: Option<*>) {
        // Only a None value, with the user signed in, refreshes cached orders; Some is ignored.
        if (option.isNone() && viewModel.authRepository.isUserLoggedIn()) {
            // called with its default argument
            viewModel.orderRepository.refreshCachedOrders()
        }
    }
}
