/*
 * Holds the health data privacy choice being edited and a flag for whether the text number is
 * blank, and forwards preference updates to the profile repository. The initial choice, current
 * choice and flag are set once from the cache when the instance is built. After that, only the
 * setters change the choice and the flag. On a successful update the caller is notified first, and
 * then the returned indicator is written back into the cache.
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

class HealthDataPrivacyRepository(private val communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>, private val profileRepository: ProfileRepository) : HealthDataPrivacyRepositoryContract {

    /**
     * A missing cached preference becomes NO_SELECTION, so the initial value is never null and can
     * be compared directly with a selected option.
     */
    private val initialHealthDataPrivacy = communicationPreferencesCache.get().preferences.healthDataPrivacyPreference
        ?: Preferences.PhiAuthorizationIndicator.NO_SELECTION
    private var healthDataPrivacy: Preferences.PhiAuthorizationIndicator? = initialHealthDataPrivacy
    /**
     * Computed only once, while getTextNumber reads the cache on each call, so the two can
     * disagree until setTextNumberBlank is called.
     */
    private var textNumberBlank = getTextNumber().isNullOrBlank()

    override fun updatePreferences(communicationPreferences: CommunicationPreferencesRequest, callback: ResultCallback<CommunicationPreferencesResponse>) {
        profileRepository.updateCommunicationPreferences(communicationPreferences, object : ResultCallback<CommunicationPreferencesResponse>() {

            override fun onValue(result: CommunicationPreferencesResponse) {
                callback.onValue(result)

                // Stores the indicator from the response, not the one that was requested; the
                // initial value and current choice fields are left unchanged.
                saveHealthDataPrivacy(result.preferences.healthDataPrivacyPreference)
            }

            override fun onError(error: ApiError) {
                callback.onError(error)
            }

            override fun onNoConnection() {
                callback.onNoConnection()
            }
        })
    }

    fun getPreferences(): Preferences {
        return communicationPreferencesCache.get().copy().preferences
    }

    override fun getTextNumber(): String? {
        return communicationPreferencesCache.get().textNumber
    }

    override fun getHealthDataPrivacy(): Preferences.PhiAuthorizationIndicator? {
        return healthDataPrivacy
    }

    override fun isTextNumberBlank(): Boolean {
        return textNumberBlank
    }

    override fun getInitialHealthDataPrivacy(): Preferences.PhiAuthorizationIndicator {
        return initialHealthDataPrivacy
    }

    override fun setTextNumberBlank(value: Boolean) {
        this.textNumberBlank = value
    }

    override fun setHealthDataPrivacy(value: Preferences.PhiAuthorizationIndicator?) {
        this.healthDataPrivacy = value
    }

    /**
     * Stores the given health data privacy indicator in the cached preferences
     */
    fun saveHealthDataPrivacy(indicator : Preferences.PhiAuthorizationIndicator?) {

        // Replaces only healthDataPrivacyPreference and keeps every other cached field as it was.
        communicationPreferencesCache.set(communicationPreferencesCache.get().copy(preferences = getPreferences().copy(healthDataPrivacyPreference = indicator)))
    }


}
