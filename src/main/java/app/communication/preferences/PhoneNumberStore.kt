/*
 * Reads and updates the cached voice number and submits phone number edits through the profile
 * repository. The wrapping callback writes the confirmed number into the cache on success and
 * passes failures through unchanged.
 */
package app.communication.preferences

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest
import com.fentero.core.data.remote.profile.EditPhoneNumberResponse

internal class PhoneNumberStore(private val cache: Cache<CommunicationPreferencesCacheData>, private val repository: ProfileRepository) :
    PhoneNumberEditor {
    /**
     * Read from the cache on each call, so it reflects the last successful edit.
     */
    override fun getPhoneNumber(): String? =
        cache.get().voiceNumber

    /**
     * Replaces only voiceNumber and keeps the other cached fields.
     */
    fun updateVoiceNumber(newPhoneNumber: String) {
        val cacheData = cache.get()
        cache.set(cacheData.copy(voiceNumber = newPhoneNumber))
    }

    override fun submitPhoneNumber(
        phoneNumberRequest: EditPhoneNumberRequest,
        callback: ResultCallback<EditPhoneNumberResponse>
    ) {
        // Callers get their result through PhoneNumberEditCallback, never straight from the
        // repository.
        repository.updatePhoneNumber(phoneNumberRequest, PhoneNumberEditCallback(callback, this))
    }

    private class PhoneNumberEditCallback(
        private val callback: ResultCallback<EditPhoneNumberResponse>,
        private val store: PhoneNumberStore
    ) : ResultCallback<EditPhoneNumberResponse>() {
        /**
         * Failures leave the cached number unchanged.
         */
        override fun onError(error: ApiError) {
            callback.onError(error)
        }

        override fun onNoConnection() {
            callback.onNoConnection()
        }

        override fun onValue(response: EditPhoneNumberResponse) {
            // response.number reaches the cache before the caller is notified.
            store.updateVoiceNumber(response.number)
            callback.onValue(response)
        }
    }
}
