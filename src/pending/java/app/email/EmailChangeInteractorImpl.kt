package app.email

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.navigation3.EmailValidator
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse

class EmailChangeInteractorImpl(private val communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>,
                                private val profileRepository: ProfileRepository) : ChangeEmailContract {

    /**
     * Read once at construction. A later saveEmail updates the cache but not what getCurrentEmail
     * returns.
     */
    private val currentEmail: String? = communicationPreferencesCache.get().email

    fun saveEmail(newEmailAddress: String) {
        val preferencesCacheData = communicationPreferencesCache.get()
        // Only the email changes; every other cached preference is carried over.
        val preferencesCacheUpdate = preferencesCacheData.copy(email = newEmailAddress)
        communicationPreferencesCache.set(preferencesCacheUpdate)
    }

    override fun getCurrentEmail(): String? = currentEmail

    override fun isValidEmail(emailAddress: String): Boolean {
        return EmailValidator.isValidEmail(emailAddress)
    }

    override fun changeEmail(changeEmailAddressRequest: ChangeEmailAddressRequest,
                             callback: ResultCallback<ChangeEmailAddressResponse>) {
        // Wraps the caller's callback so that a successful change also updates the cache.
        val changeCallback = ChangeCallback(callback, this)
        profileRepository.updateEmailAddress(changeEmailAddressRequest, changeCallback)
    }

    private class ChangeCallback constructor(private val callback: ResultCallback<ChangeEmailAddressResponse>,
                                             private val interactor: EmailChangeInteractorImpl)
        : ResultCallback<ChangeEmailAddressResponse>() {

        override fun onValue(result: ChangeEmailAddressResponse) {
            // The caller is notified before the cache is written, so during its onValue the cache
            // still holds the old address.
            callback.onValue(result)
            // Keep the cached preferences in step with the confirmed address
            interactor.saveEmail(result.email)
        }

        /**
         * Failures are passed through and leave the cached address unchanged.
         */
        override fun onError(error: ApiError) {
            callback.onError(error)
        }

        override fun onNoConnection() {
            callback.onNoConnection()
        }
    }
}
