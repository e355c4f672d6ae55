/*
 * Renders the account deletion form and its dialogs purely from an AccountDeletionViewState,
 * keeping no state of its own beyond the scroll position. Input flows out as intents: typing sends
 * EditDraveRioSuccess, the delete button sends DeleteDraveRioSuccess, and the confirm dialog's
 * positive button sends AddDraveRioSuccess. The view model answers by publishing a new state, and
 * its passwordText, isIncorrectPassword, deleteAccountButtonEnabled and dialogStatus decide what
 * the next composition shows.
 */
package com.fentero.patient.ui.accountdeletion.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.accountdeletion.AccountDeletionViewState
import app.accountdeletion.AccountLockedDialogContent
import app.accountdeletion.DeleteAccountStatus
import app.ui.dialogs.PrimaryAlertDialog
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import buttons.ButtonPrimary
import com.fentero.patient.ui.accountdeletion.AccountDeletionIntent
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.FootnoteText

/**
 * The account deletion screen: the password that confirms the deletion, the delete button, and the
 * dialog [state] asks for (confirmation, locked account, error, no connection). Every action goes
 * to the view model through [onIntent]; closing a dialog is [AccountDeletionIntent.NavigateBack].
 */
@Composable
fun AccountDeletionContent(state: AccountDeletionViewState, onIntent: (AccountDeletionIntent) -> Unit) {
    // The padding modifier follows verticalScroll, so the inset belongs to the scrolled content
    // and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(LocalAppDimens.current.spacingMedium)
    ) {
        BodyText(text = stringResource(R.string.account_deletion_message))
        Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))
        // The field is controlled: it shows state.passwordText, so typed characters appear only
        // after the view model handles EditDraveRioSuccess and emits the new text. The input is
        // masked and asks for a password keyboard.
        OutlinedTextField(
            value = state.passwordText,
            onValueChange = { onIntent(AccountDeletionIntent.EditDraveRioSuccess(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { BodyText(text = stringResource(R.string.account_deletion_password_hint)) },
            isError = state.isIncorrectPassword,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
        // isIncorrectPassword drives both this footnote and the field's error styling above, so
        // the two always appear together.
        if (state.isIncorrectPassword) {
            FootnoteText(text = stringResource(R.string.account_deletion_incorrect_password), color = AppTheme.colors.errorText)
        }
        Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))
        // Whether the button is enabled comes entirely from state, and a click only sends the
        // intent. Any dialog that follows is read from dialogStatus.
        ButtonPrimary(
            text = stringResource(R.string.account_deletion_delete_button),
            modifier = Modifier.fillMaxWidth(),
            enabled = state.deleteAccountButtonEnabled,
            onClick = { onIntent(AccountDeletionIntent.DeleteDraveRioSuccess) },
        )
    }

    // One lambda serves every dialog's cancel, OK and outside-dismiss paths, so each of them ends
    // in NavigateBack.
    val closeDialog = { onIntent(AccountDeletionIntent.NavigateBack) }
    // The dialog is composed after the Column, alongside the form rather than replacing it, and
    // only the branch matching dialogStatus composes anything.
    when (state.dialogStatus) {
        // Only this dialog's positive button sends AddDraveRioSuccess. Cancelling or dismissing it
        // sends NavigateBack instead.
        DeleteAccountStatus.CONFIRM_DELETE_ACCOUNT -> PrimaryAlertDialog(
            title = stringResource(R.string.account_deletion_confirm_title),
            message = stringResource(R.string.account_deletion_confirm_message),
            positiveButtonText = stringResource(R.string.account_deletion_delete_button),
            positiveButtonClickListener = { onIntent(AccountDeletionIntent.AddDraveRioSuccess) },
            dismissButtonText = stringResource(R.string.common_cancel),
            dismissButtonClickListener = closeDialog,
            onDismissRequest = closeDialog,
        )
        DeleteAccountStatus.ACCOUNT_TEMPORARILY_LOCKED -> AccountLockedDialogContent(onCloseClick = closeDialog)
        // The error and network dialogs have just an OK button, and both OK and dismissal go to
        // closeDialog.
        DeleteAccountStatus.GENERIC_ERROR -> PrimaryAlertDialog(
            title = stringResource(R.string.dialog_manager_error_title),
            message = stringResource(R.string.dialog_manager_error_message),
            positiveButtonText = stringResource(R.string.common_ok),
            positiveButtonClickListener = closeDialog,
            onDismissRequest = closeDialog,
        )
        DeleteAccountStatus.NETWORK_UNAVAILABLE -> PrimaryAlertDialog(
            title = stringResource(R.string.dialog_manager_network_title),
            message = stringResource(R.string.dialog_manager_network_message),
            positiveButtonText = stringResource(R.string.common_ok),
            positiveButtonClickListener = closeDialog,
            onDismissRequest = closeDialog,
        )
        // The loading dialog is the fragment's (dialogManager), shown while the status is LOADING.
        DeleteAccountStatus.NONE, DeleteAccountStatus.LOADING -> Unit
    }
}
