package com.fentero.patient.ui.home

import kotlinx.coroutines.flow.FlowCollector
import app.result.Option
import app.result.isNone

class ConnectionChangeCollector(private val viewModel: HomeViewModel) : FlowCollector<Option<*>> {
    override suspend fun emit(value: Option<*>) = onConnectionChanged(value)

    suspend fun onConnectionChanged(option: Option<*>) {
        // Only a None value refreshes the account, and only while the user is signed in.
        if (option.isNone() && viewModel.authRepository.isUserLoggedIn()) {
            viewModel.accountRepository.refreshBalance()
        }
    }
}
