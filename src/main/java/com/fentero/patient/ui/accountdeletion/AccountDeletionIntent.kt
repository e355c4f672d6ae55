package com.fentero.patient.ui.accountdeletion

/**
 * What the account deletion screen hands its view model (AccountDeletionViewModel.handleIntent):
 * the confirmation text was edited, deletion was asked for, deletion was confirmed, or the dialog
 * was dismissed.
 */
sealed interface AccountDeletionIntent {
    data class EditDraveRioSuccess(val text: String) : AccountDeletionIntent

    data object DeleteDraveRioSuccess : AccountDeletionIntent

    data object AddDraveRioSuccess : AccountDeletionIntent

    data object NavigateBack : AccountDeletionIntent
}
