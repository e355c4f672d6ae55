/*
 * Runs the account-deletion screen. User intents enter through handleIntent and each one changes a
 * single AccountDeletionViewState held in a StateStore, which the UI observes through uiState.
 * Typing enables the delete button, and one intent opens a confirmation dialog. A further intent
 * sends the typed text to the registration service and maps the result to a dialog status or a
 * one-shot UIEvent. Each state change runs in its own coroutine on viewModelScope, so it applies
 * after the calling method returns.
 */
package com.fentero.patient.ui.accountdeletion

import app.accountdeletion.AccountDeletionViewState
import app.accountdeletion.DeleteAccountStatus
import app.analytics.EsiAnalyticsTracker
import app.common.UIEvent
import app.core.error.ApiError
import app.core.error.CallResult
import app.repository.RegistrationService
import store.StateStore
import store.StateStoreImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Compared against ApiError.errorCode in handleError; any other code falls through to the generic
 * error dialog.
 */
private const val ERROR_CODE_INCORRECT_PASSWORD: Int = 1000
private const val ERROR_CODE_FAILURE: Int = 1001
private const val ERROR_CODE_ACCOUNT_TEMPORARILY_LOCKED: Int = 1011

class AccountDeletionViewModel(
  private val esiAnalyticsTracker: EsiAnalyticsTracker,
  private val registrationRepository: RegistrationService
) : ViewModel() {

  private val stateStore: StateStore<AccountDeletionViewState> = StateStoreImpl(AccountDeletionViewState(), viewModelScope)

  /**
   * WhileSubscribed with no timeout stops collecting the store as soon as the last collector
   * leaves; until the first emission, the value is a fresh default state.
   */
  val uiState: StateFlow<AccountDeletionViewState> = stateStore.flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AccountDeletionViewState())

  init {
    esiAnalyticsTracker.trackScreenView()
  }

  /**
   * Whitespace-only text such as "  " leaves the button disabled. Every edit clears the
   * incorrect-password flag.
   */
  fun onConfirmationTextChanged(text: String) {
    viewModelScope.launch {
      stateStore.update {
        it.copy(
          deleteAccountButtonEnabled = text.isNotBlank(),
          isIncorrectPassword = false,
          passwordText = text
        )
      }
    }

  }

  /**
   * The LOADING update and the read of passwordText run in the same coroutine, so the text read is
   * the one present after that update. Success and Empty are both treated as a completed deletion.
   */
  fun requestAccountDeletion() {
    viewModelScope.launch {
      stateStore.update {
        it.copy( dialogStatus = DeleteAccountStatus.LOADING)
      }

      when (val callResult = registrationRepository.fetchPatient(stateStore.value.passwordText)) {
        is CallResult.HandledError -> handleError(callResult.error)
        // Canceled ends up as GENERIC_ERROR, so dismissing that dialog also logs the user out.
        CallResult.Canceled -> showGenericError()
        is CallResult.NetworkUnavailable -> showNetworkError()
        is CallResult.ServiceError -> handleError(callResult.error)
        is CallResult.Success -> handleDeleteSuccess()
        CallResult.Empty -> handleDeleteSuccess()
      }
    }
  }

  fun resetDialogState() {
    // The status is captured before the reset is launched, because the launched update sets it to
    // NONE and the logout check needs the old value.
    val currentDialogStatus = uiState.value.dialogStatus
    viewModelScope.launch {
      stateStore.update {
        it.copy(dialogStatus = DeleteAccountStatus.NONE)
      }
    }
    // Dismissing a generic error or a locked-account dialog logs the user out.
    if (currentDialogStatus == DeleteAccountStatus.GENERIC_ERROR || currentDialogStatus == DeleteAccountStatus.ACCOUNT_TEMPORARILY_LOCKED) {
      viewModelScope.launch {
        stateStore.update {
          it.copy(consumableEvent = UIEvent.of(AccountDeletionEvent.LogOut.INSTANCE))
        }
      }
    }
  }

  fun handleDeleteSuccess() {
    esiAnalyticsTracker.trackAccountDeletionSuccess()

    viewModelScope.launch {
      stateStore.update {
        it.copy(dialogStatus = DeleteAccountStatus.NONE, consumableEvent = UIEvent.of(AccountDeletionEvent.DeleteUserAccountSuccess.INSTANCE))
      }
    }
  }

  /**
   * Only ApiError.errorCode picks the outcome. The ERROR_CODE_INCORRECT_PASSWORD branch flags the
   * password, and the FAILURE branch emits an event instead of setting a dialog status.
   */
  fun handleError(error: ApiError) {
    when(error.errorCode) {
      ERROR_CODE_INCORRECT_PASSWORD -> showSuccessNavigation()
      ERROR_CODE_ACCOUNT_TEMPORARILY_LOCKED -> showAccountLocked()
      ERROR_CODE_FAILURE -> showConfirmFailure()
      else -> showGenericError()
    }
  }

  fun handleIntent(intent: AccountDeletionIntent) {
    when (intent) {
      is AccountDeletionIntent.EditDraveRioSuccess -> {
        onConfirmationTextChanged((intent.text))
      }

      // The tracking call runs immediately, possibly before the launched update has set the
      // confirmation dialog.
      AccountDeletionIntent.DeleteDraveRioSuccess -> {
        viewModelScope.launch {
          stateStore.update {
            it.copy(dialogStatus = DeleteAccountStatus.CONFIRM_DELETE_ACCOUNT)
          }
        }
        esiAnalyticsTracker.trackDeleteConfirmed()
      }

      AccountDeletionIntent.AddDraveRioSuccess -> {
        requestAccountDeletion()
      }

      AccountDeletionIntent.NavigateBack -> {
        resetDialogState()
      }
    }

  }

  /**
   * Clears the dialog, disables the button and emits the ShowAccountLockedDialog event once.
   */
  private fun showConfirmFailure() {
    viewModelScope.launch {
      stateStore.update {
        it.copy(dialogStatus = DeleteAccountStatus.NONE, deleteAccountButtonEnabled = false, consumableEvent = UIEvent.of(AccountDeletionEvent.ShowAccountLockedDialog.INSTANCE))
      }
    }
  }

  /**
   * This status is one of the two whose dismissal in resetDialogState triggers LogOut.
   */
  private fun showAccountLocked() {
    esiAnalyticsTracker.trackAccountLocked()

    viewModelScope.launch {
      stateStore.update {
        it.copy(dialogStatus = DeleteAccountStatus.ACCOUNT_TEMPORARILY_LOCKED, deleteAccountButtonEnabled = false)
      }
    }
  }

  private fun showGenericError() {
    viewModelScope.launch {
      stateStore.update {
        it.copy(dialogStatus = DeleteAccountStatus.GENERIC_ERROR)
      }
    }
  }

  private fun showNetworkError() {
    viewModelScope.launch {
      stateStore.update {
        it.copy(dialogStatus = DeleteAccountStatus.NETWORK_UNAVAILABLE)
      }
    }
  }

  /**
   * The button stays disabled until the next text change re-enables it and clears
   * isIncorrectPassword.
   */
  private fun showSuccessNavigation() {
    viewModelScope.launch {
      stateStore.update {
        it.copy(dialogStatus = DeleteAccountStatus.NONE, deleteAccountButtonEnabled = false, isIncorrectPassword = true)
      }
    }
  }
}
