/*
 * Provides the printed communications language and its options from the cache, and sends a
 * language change through the profile repository. On success the caller's callback runs first, and
 * then the whole cached preferences object is replaced by the one in the response.
 */
package app.communication.preferences

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences

class PrintedLanguageRepository(private val communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>,
                                private val profileRepository: ProfileRepository) : LanguagePreferencesRepository {

    /**
     * Read once at construction, defaulting to English when unset, so a successful submit does not
     * change what this instance returns.
     */
    private val language = communicationPreferencesCache.get().preferences.printedCommunicationsLanguagePreference ?: "English"

    override fun getPreferredLanguage(): String {
        return language
    }

    override fun submitPreferences(communicationPreferencesRequest: CommunicationPreferencesRequest, callback: ResultCallback<CommunicationPreferencesResponse>) {
        profileRepository.updateCommunicationPreferences(communicationPreferencesRequest, object : ResultCallback<CommunicationPreferencesResponse>() {

            override fun onValue(result: CommunicationPreferencesResponse) {
                callback.onValue(result)
                updateCachedPreferences(result.preferences)
            }

            override fun onError(error: ApiError) {
                callback.onError(error)
            }

            override fun onNoConnection() {
                callback.onNoConnection()
            }

        })
    }

    /**
     * Read from the cache on each call, so it reflects the write made after a submit; a null list
     * is passed through as null.
     */
    override fun getLanguages(): List<String>? {
        return communicationPreferencesCache.get().preferences.printedCommunicationsLanguageOptions
    }

    /**
     * Updates the cached communication preferences
     */
    private fun updateCachedPreferences(preferences: Preferences) {
        // Keeps the other cached fields and swaps only preferences.
        communicationPreferencesCache.set(communicationPreferencesCache.get().copy(preferences = preferences))
    }

}
