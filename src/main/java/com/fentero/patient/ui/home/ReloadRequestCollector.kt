package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

class ReloadRequestCollector(private val viewModel: HomeViewModel) : FlowCollector<Option<*>> {
    override suspend fun emit(value: Option<*>) = onReloadRequested(value)

    suspend fun onReloadRequested(option: Option<*>) {
        // A None value refreshes prescriptions while the app flag is enabled; anything else is
        // ignored.
        if (option.isNone() && viewModel.appFeatureFlags.isOtcEnabled()) {
            viewModel.prescriptionRepository.refreshIfStale(viewModel.profileRepository.getMembers())
        }
    }
}
