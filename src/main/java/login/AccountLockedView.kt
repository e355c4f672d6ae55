package login

/**
 * The account-locked dialog as its presenter drives it.
 */
interface AccountLockedView {
    fun closeDialog()

    /** The member has seen the lockout: this dialog and every other one close. */
    fun onLockoutAcknowledged()
}
