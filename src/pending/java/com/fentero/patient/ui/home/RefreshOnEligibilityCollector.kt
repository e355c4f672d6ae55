/*
 * Refreshes the view model's tiles on each true value, only while its refresh state is ready.
 */
package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector

class RefreshOnEligibilityCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && viewModel.tilesRefreshState.isReady()) {
            viewModel.tilesRefresher.refresh()
        }
    }
}
