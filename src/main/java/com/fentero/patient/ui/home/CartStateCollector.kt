package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

class CartStateCollector(private val viewModel: HomeViewModel) : FlowCollector<Option<*>> {
    override suspend fun emit(value: Option<*>) = onCartChanged(value)

    fun onCartChanged(option: Option<*>) {
        // The cart cache emits None when it is invalidated; that reloads the cart. Some is ignored.
        if (option.isNone()) {
            viewModel.cartRepository.notifyOrRefresh()
        }
    }
}
