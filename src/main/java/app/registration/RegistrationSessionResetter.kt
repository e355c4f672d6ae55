package app.registration

import account.balance.AccountBalanceViewModel
import app.auth.LoginSessionManager
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache

/**
 * Cleanup logged-in state.
 */
class RegistrationSessionResetter(
    private val authRepository: LoginSessionManager,
    private val profileRepository: ProfileRepository,
    private val accountRepository: AccountBalanceViewModel,
    private val registrationCache: Cache<*>
) : ActionListener {

    /**
     * Runs signOut(true), then resets account state, then clears the profile, then clears the registration cache, in that order.
     */
    override fun onAction() {
        authRepository.signOut(true)
        accountRepository.reset()
        profileRepository.clear()
        registrationCache.invalidate()
    }

}
