/*
 * Keeps the preferred communication channel in a cache and sends preference updates through the
 * profile repository. The channel read from the cache at construction becomes originalChannel and
 * the starting selectedChannel. A successful update writes the response's channel back to the
 * cache through a wrapping callback, while originalChannel keeps its first value.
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

internal class CommunicationPreferencesStore(
    private val cache: Cache<CommunicationPreferencesCacheData>,
    private val repository: ProfileRepository
) : CommunicationPreferencesDataSource {
    /**
     * Evaluated once at construction from the cached textNumber, so it does not follow later cache
     * changes unless it is reassigned.
     */
    override var isTextNumberBlank = textNumber.isNullOrBlank()
    override var selectedChannel: Preferences.PreferredCommunicationChannelOptions?
    override val originalChannel: Preferences.PreferredCommunicationChannelOptions =
        cache.get()
            .preferences.preferredCommunicationChannel ?: Preferences.PreferredCommunicationChannelOptions.NO_SELECTION

    /**
     * Runs after originalChannel's initializer, since Kotlin runs property initializers and init
     * blocks in declaration order. A null cached channel starts both values as NO_SELECTION.
     */
    init {
        selectedChannel = originalChannel
    }

    override fun submitPreferences(
        communicationPreferences: CommunicationPreferencesRequest,
        callback: ResultCallback<CommunicationPreferencesResponse>
    ) {
        repository.updateCommunicationPreferences(communicationPreferences, PreferencesRequestCallback(callback, this))
    }

    override val voiceNumber: String?
        get() = cache.get().voiceNumber

    override val textNumber: String?
        get() = cache.get().textNumber

    val preferences: Preferences
        get() {
            val cacheData = cache.get()
            return cacheData.copy().preferences
        }

    /**
     * Only preferredCommunicationChannel changes, and a null options value is stored as null
     * rather than NO_SELECTION.
     */
    override fun savePreferredChannel(options: Preferences.PreferredCommunicationChannelOptions?) {
        val cacheData = cache.get()
        cache.set(cacheData.copy(preferences = preferences.copy(preferredCommunicationChannel = options)))
    }

    private class PreferencesRequestCallback(
        private val callback: ResultCallback<CommunicationPreferencesResponse>,
        private val store: CommunicationPreferencesStore
    ) : ResultCallback<CommunicationPreferencesResponse>() {
        override fun onError(error: ApiError) {
            callback.onError(error)
        }

        override fun onNoConnection() {
            callback.onNoConnection()
        }

        /**
         * The caller is notified before the cache is written, so code in its onValue still sees
         * the old cached channel. Errors reach the caller without touching the cache.
         */
        override fun onValue(response: CommunicationPreferencesResponse) {
            callback.onValue(response)
            store.savePreferredChannel(response.preferences.preferredCommunicationChannel)
        }
    }
}
