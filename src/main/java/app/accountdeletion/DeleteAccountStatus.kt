package app.accountdeletion

/**
 * The dialog the account deletion screen shows; NONE shows none.
 */
enum class DeleteAccountStatus {
    NONE,
    LOADING,
    CONFIRM_DELETE_ACCOUNT,
    ACCOUNT_TEMPORARILY_LOCKED,
    GENERIC_ERROR,
    NETWORK_UNAVAILABLE,
}
