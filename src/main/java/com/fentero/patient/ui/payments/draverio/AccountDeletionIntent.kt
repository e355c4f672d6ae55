/*
 * Closed set of four intents, only EditDraveRioSuccess carrying data (a drug name and a preferred
 * name), so a when over it can be exhaustive.
 */
package com.fentero.patient.ui.payments.draverio

sealed interface AccountDeletionIntent {
    data object NavigateBack : AccountDeletionIntent
    data class EditDraveRioSuccess(
        val drugName: String,
        val preferredName: String
    ) : AccountDeletionIntent

    data object AddDraveRioSuccess : AccountDeletionIntent
    data object DeleteDraveRioSuccess : AccountDeletionIntent
}
