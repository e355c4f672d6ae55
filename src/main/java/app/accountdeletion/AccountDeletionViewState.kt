/*
 * Holds the account deletion screen state; defaults mean no dialog status, a disabled button and
 * empty password.
 */
package app.accountdeletion

import app.common.UIEvent

data class AccountDeletionViewState(
    val dialogStatus: DeleteAccountStatus = DeleteAccountStatus.NONE,
    val deleteAccountButtonEnabled: Boolean = false,
    val isIncorrectPassword: Boolean = false,
    var passwordText: String = "",
    val consumableEvent: UIEvent = UIEvent()
)
