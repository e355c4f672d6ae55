/*
 * Serves the communication preference getters from the cached preferences data, with one getter
 * that reads the profile instead. All cache-backed values are read once, when the instance is
 * built. A cache write made later, such as the one a repository makes after a successful update,
 * is only seen by a new instance. The push notification flag is the exception: it is looked up on
 * the profile at each call.
 */
package app.communication.preferences

import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.Preferences

class CommunicationPreferencesStateImpl(
    private val profileRepository: ProfileRepository,
    private val communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>
) : CommunicationPreferencesState {

    private val email = communicationPreferencesCache.get().email
    private val voiceNumber = communicationPreferencesCache.get().voiceNumber
    private val textNumber = communicationPreferencesCache.get().textNumber

    private val preferredCommunicationChannel = communicationPreferencesCache.get().preferences.preferredCommunicationChannel
    private val healthDataPrivacyPreference = communicationPreferencesCache.get().preferences.healthDataPrivacyPreference
    private val prescriptionPermissionOptions = communicationPreferencesCache.get().preferences.autoRefillApprovalPreference
    private val printedLanguageOptions = communicationPreferencesCache
        .get()
        .preferences
        .printedCommunicationsLanguageOptions
    /**
     * True when at least one of the four printed channels is set. For example, if only
     * coverageReviewChannel is non-null, this is still true, and isOptedIn returns this value.
     */
    private val hasPrintedChannel =
        communicationPreferencesCache.get().preferences.literaturePackChannel != null ||
                communicationPreferencesCache.get().preferences.annualNoticeOfChangeChannel != null ||
                communicationPreferencesCache.get().preferences.coverageReviewChannel != null ||
                communicationPreferencesCache.get().preferences.explanationOfBenefitsChannel != null

    override fun getPreferredChannel(): Preferences.PreferredCommunicationChannelOptions? = preferredCommunicationChannel
    override fun getEmailAddress(): String? = email
    override fun getPhoneNumber(): String? = voiceNumber
    override fun isOptedIn(): Boolean = hasPrintedChannel

    override fun getLanguages(): List<*>? {
        return printedLanguageOptions
    }

    /**
     * Falls back to false when there is no profile, no feature flags or no flag value.
     */
    override fun isEnabled(): Boolean = profileRepository.getProfile()?.featureFlags?.shouldDisplayPushNotificationPreferences ?: false

    override fun getPhiAuthorizationIndicator(): Preferences.PhiAuthorizationIndicator? = healthDataPrivacyPreference

    override fun getPreferredLanguage(): String? = textNumber

    override fun getPrescriptionPermission(): Preferences.PrescriptionPermissionOptions? = prescriptionPermissionOptions
}
