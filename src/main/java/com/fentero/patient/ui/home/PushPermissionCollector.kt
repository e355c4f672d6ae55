package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector

class PushPermissionCollector(private val viewModel: HomeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = onPushPermissionChanged(value)

    suspend fun onPushPermissionChanged(value: Boolean) {
        // Content refreshes only when permission is granted and the user is signed in.
        if (value && viewModel.authRepository.isUserLoggedIn()) {
            viewModel.contentRepository.refresh()
        }
    }
}
