package app.communication.preferences

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.EditTextNumberRequest
import com.fentero.core.data.remote.profile.EditTextNumberResponse

class TextNumberRepository(
    private val communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>,
    private val profileRepository: ProfileRepository,
) : PhoneNumberRepository {

    /**
     * Read once at construction. saveTextNumber updates the cache but not this field, so
     * phoneNumber keeps the value from creation time.
     */
    private val textNumber = communicationPreferencesCache.get().textNumber

    fun saveTextNumber(newTextNumber: String) {
        // copy() replaces only textNumber and keeps every other cached field.
        communicationPreferencesCache.set(communicationPreferencesCache.get()
            .copy(textNumber = newTextNumber))
    }

    override val phoneNumber: String?
        get() = textNumber

    override fun submitTextNumber(
        textNumberRequest: EditTextNumberRequest,
        callback: ResultCallback<EditTextNumberResponse>,
    ) {
        // Wraps the caller's callback so a successful edit is also written to the cache.
        profileRepository.updateTextNumber(textNumberRequest, TextNumberUpdateCallback(callback, this))
    }

    class TextNumberUpdateCallback(
        private val callback: ResultCallback<EditTextNumberResponse>,
        private val repository: TextNumberRepository,
    ) : ResultCallback<EditTextNumberResponse>() {
        override fun onError(error: ApiError) {
            callback.onError(error)
        }

        override fun onNoConnection() {
            callback.onNoConnection()
        }

        override fun onValue(result: EditTextNumberResponse) {
            // The caller is notified before the cache is updated, so it still sees the old number
            // if it reads the cache.
            callback.onValue(result)
            repository.saveTextNumber(result.number)
        }

    }
}
