package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

class ReloadRequestCollector(private val viewModel: HomeViewModel) : FlowCollector<Option<*>> {
    override suspend fun emit(value: Option<*>) = onReloadRequested(value)

    suspend fun onReloadRequested(option: Option<*>) {
        // A None value refreshes prescriptions while the user is signed in; anything else is
        // ignored.
        if (option.isNone() && viewModel.authRepository.isUserLoggedIn()) {
            viewModel.prescriptionRepository.refreshIfStale(viewModel.profileRepository.getMembers())
        }
    }
}
