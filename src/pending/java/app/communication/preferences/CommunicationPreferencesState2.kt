package app.communication.preferences

import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.Preferences

class CommunicationPreferencesState2(
    private val profileRepository: ProfileRepository,
    private val communicationPreferencesCache: Cache
) : CommunicationPreferencesState {

    /**
     * All these values are captured once when the object is built. Later cache writes are not
     * seen; only a new instance reflects them.
     */
    private val email = communicationPreferencesCache.get<CommunicationPreferencesCacheData>().email
    private val voiceNumber = communicationPreferencesCache.get<CommunicationPreferencesCacheData>().voiceNumber
    private val textNumber = communicationPreferencesCache.get<CommunicationPreferencesCacheData>().textNumber

    private val preferredCommunicationChannel = communicationPreferencesCache.get<CommunicationPreferencesCacheData>().preferences.preferredCommunicationChannel
    private val healthDataPrivacyPreference = communicationPreferencesCache.get<CommunicationPreferencesCacheData>().preferences.healthDataPrivacyPreference
    private val prescriptionPermissionOptions = communicationPreferencesCache.get<CommunicationPreferencesCacheData>().preferences.autoRefillApprovalPreference
    private val printedLanguageOptions = communicationPreferencesCache
        .get<CommunicationPreferencesCacheData>()
        .preferences
        .printedCommunicationsLanguageOptions
    /**
     * True when at least one of the four printed channels is non-null, whatever its value. All
     * four null gives false, and isOptedIn returns this value.
     */
    private val hasPrintedChannel =
        communicationPreferencesCache.get<CommunicationPreferencesCacheData>().preferences.literaturePackChannel != null ||
                communicationPreferencesCache.get<CommunicationPreferencesCacheData>().preferences.annualNoticeOfChangeChannel != null ||
                communicationPreferencesCache.get<CommunicationPreferencesCacheData>().preferences.coverageReviewChannel != null ||
                communicationPreferencesCache.get<CommunicationPreferencesCacheData>().preferences.explanationOfBenefitsChannel != null

    override val preferredChannel: Preferences.PreferredCommunicationChannelOptions
        get() = preferredCommunicationChannel
    override val emailAddress: String
        get() = email
    override val phoneNumber: String
        get() = voiceNumber
    override val isOptedIn: Boolean
        get() = hasPrintedChannel

    /**
     * Returns the list captured at construction, which is null when the cache had no options.
     */
    override fun getLanguages(): List<*>? {
        return printedLanguageOptions
    }

    /**
     * Unlike the cached fields, this reads the profile on each access. A missing profile or
     * missing feature flags yields false.
     */
    override val isPaperlessDocumentsEnabled: Boolean
        get() = profileRepository.getProfile()?.featureFlags?.shouldDisplayPushNotificationPreferences ?: false

    override val phiAuthorizationIndicator: Preferences.PhiAuthorizationIndicator?
        get() = healthDataPrivacyPreference

    override val preferredLanguage: String?
        get() = textNumber

    override val prescriptionPermission: Preferences.PrescriptionPermissionOptions
        get() = prescriptionPermissionOptions
}
