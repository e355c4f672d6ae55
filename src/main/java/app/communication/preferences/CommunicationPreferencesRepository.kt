/*
 * Keeps an editable working copy of the cached communication preferences, beside a snapshot taken
 * when the object is built. Each setter writes a copied Preferences with one field replaced into
 * the working cache. Most "enabled" checks compare a working value with the snapshot, so they turn
 * true once that field differs from what was loaded. submitPreferences sends a request through
 * ProfileRepository and, on success, stores the response in the shared cache only. The working
 * copy and the snapshot are left as they were.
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
import com.fentero.core.data.remote.profile.Preferences.DefaultCommunicationOptionSelection
import com.fentero.core.data.remote.profile.Preferences.DefaultCommunicationOptionSelection.NO_SELECTION
import com.fentero.core.data.remote.profile.Preferences.ExplanationOfBenefitsOption

/**
 * Implements the presenter contract over two caches. The injected cache is shared and is rewritten
 * only after a successful submit, while edits go to a private cache.
 */
internal class CommunicationPreferencesRepository(
    private val communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>,
    private val profileRepository: ProfileRepository
) : CommunicationPreferencesPresenter {

    // Preferences as loaded, compared against the edited copy to detect changes
    private val preferences = communicationPreferencesCache.get().preferences.copy()

    /**
     * Working cache seeded from a copy of the shared entry. Setters and getters for selections
     * read and write here, so unsaved edits never reach the shared cache.
     */
    private val manageCommunicationPreferencesCache: Cache<CommunicationPreferencesCacheData> =
        Cache(communicationPreferencesCache.get().copy())

    /**
     * Set once at construction from the shared cache's text number (null or blank gives true).
     * After that only setPaperless changes it, even when the cache is later updated.
     */
    private var textNumberEmpty: Boolean =
        getPhoneNumber().isNullOrBlank()

    override fun submitPreferences(
        communicationPreferences: CommunicationPreferencesRequest,
        callback: ResultCallback<CommunicationPreferencesResponse>
    ) {
        // Wraps the caller's callback so that a success is cached before it is forwarded.
        // No-connection and error results are passed through with the cache untouched.
        profileRepository.updateCommunicationPreferences(
            communicationPreferences,
            object : ResultCallback<CommunicationPreferencesResponse>() {
                override fun onValue(value: CommunicationPreferencesResponse) {
                    // Runs before callback.onValue, so a caller reading getPhoneNumber inside its
                    // handler already sees the new number.
                    saveResponseFor(value)
                    callback.onValue(value)
                }

                override fun onNoConnection() {
                    callback.onNoConnection()
                }

                override fun onError(error: ApiError) {
                    callback.onError(error)
                }
            })
    }

    /**
     * Reads the shared cache, not the working one, so it shows the last submitted or loaded
     * number.
     */
    override fun getPhoneNumber(): String? = communicationPreferencesCache.get().textNumber

    /**
     * Replaces the whole shared entry with the response fields. The snapshot and working cache are
     * not refreshed here.
     */
    private fun saveResponseFor(response: CommunicationPreferencesResponse) {
        communicationPreferencesCache.set(
            CommunicationPreferencesCacheData(
                email = response.email,
                textNumber = response.textNumber,
                preferences = response.preferences,
                voiceNumber = response.voiceNumber
            )
        )
    }

    /**
     * Returns the flag kept in textNumberEmpty: the blank-number value until setPaperless
     * overrides it.
     */
    override fun isPaperless(): Boolean = textNumberEmpty

    override fun setPaperless(value: Boolean) {
        textNumberEmpty = value
    }

    /**
     * A null channel in the working copy is reported as NO_SELECTION.
     */
    override fun getDefaultEmailSelection(): DefaultCommunicationOptionSelection =
        manageCommunicationPreferencesCache.get().preferences.literaturePackChannel
            ?: NO_SELECTION

    override fun getDefaultPhoneSelection(): DefaultCommunicationOptionSelection =
        manageCommunicationPreferencesCache.get().preferences.medicarePlanChannel
            ?: NO_SELECTION

    /**
     * Both sides map null to NO_SELECTION. For example, if the snapshot holds null and the user
     * picked NO_SELECTION, the two compare equal and this returns false.
     */
    override fun isEmailEnabled(): Boolean =
        getDefaultEmailSelection() != (getDefaultPreferences().literaturePackChannel ?: NO_SELECTION)

    /**
     * Depends only on the profile's isIraEligible, not on any preference. A null profile or a null
     * flag gives false.
     */
    override fun isPhoneEnabled(): Boolean =
        profileRepository.getProfile()?.isIraEligible ?: false

    /**
     * Hands out a copy, and every setter builds on this copy, so fields other than the one being
     * set carry over.
     */
    override fun getCurrentPreferences(): Preferences = manageCommunicationPreferencesCache.get().preferences.copy()

    /**
     * Returns the snapshot instance itself, which all the "enabled" comparisons use as their
     * baseline.
     */
    override fun getDefaultPreferences(): Preferences = preferences

    override fun isSmsEnabled(): Boolean =
        getDefaultSmsSelection() != (getDefaultPreferences().annualNoticeOfChangeChannel ?: NO_SELECTION)

    /**
     * A null option list becomes an empty list.
     */
    override fun getLanguages(): List<ExplanationOfBenefitsOption> =
        manageCommunicationPreferencesCache.get().preferences.explanationOfBenefitsChannelOptions ?: emptyList()

    /**
     * Read-copy-write on the working cache: only literaturePackChannel changes, and the other
     * cache data and preference fields are kept.
     */
    override fun setDefaultEmailSelection(value: DefaultCommunicationOptionSelection) {
        manageCommunicationPreferencesCache.set(
            manageCommunicationPreferencesCache.get()
                .copy(preferences = getCurrentPreferences().copy(literaturePackChannel = value))
        )
    }

    override fun setDefaultPhoneSelection(value: DefaultCommunicationOptionSelection) {
        manageCommunicationPreferencesCache.set(
            manageCommunicationPreferencesCache.get()
                .copy(preferences = getCurrentPreferences().copy(medicarePlanChannel = value))
        )
    }

    override fun setDefaultMailSelection(value: DefaultCommunicationOptionSelection) {
        manageCommunicationPreferencesCache.set(
            manageCommunicationPreferencesCache.get()
                .copy(preferences = getCurrentPreferences().copy(coverageReviewChannel = value))
        )
    }

    /**
     * Compares the explanation-of-benefits channel rather than a
     * DefaultCommunicationOptionSelection field. Null maps to
     * ExplanationOfBenefitsOption.NO_SELECTION.
     */
    override fun isMailEnabled(): Boolean =
        getExplanationOfBenefits() != (getDefaultPreferences().explanationOfBenefitsChannel
            ?: ExplanationOfBenefitsOption.NO_SELECTION)

    override fun setExplanationOfBenefits(value: ExplanationOfBenefitsOption) {
        manageCommunicationPreferencesCache.set(
            manageCommunicationPreferencesCache.get()
                .copy(preferences = getCurrentPreferences().copy(explanationOfBenefitsChannel = value))
        )
    }

    override fun getDefaultMailSelection(): DefaultCommunicationOptionSelection =
        manageCommunicationPreferencesCache.get().preferences.coverageReviewChannel ?: NO_SELECTION

    /**
     * True once the working coverageReviewChannel differs from the snapshot's, with null on either
     * side treated as NO_SELECTION.
     */
    override fun isAuthorizationEnabled(): Boolean =
        getDefaultMailSelection() != (getDefaultPreferences().coverageReviewChannel ?: NO_SELECTION)

    override fun getExplanationOfBenefits(): ExplanationOfBenefitsOption =
        manageCommunicationPreferencesCache.get().preferences.explanationOfBenefitsChannel
            ?: ExplanationOfBenefitsOption.NO_SELECTION

    override fun getDefaultSmsSelection(): DefaultCommunicationOptionSelection =
        manageCommunicationPreferencesCache.get().preferences.annualNoticeOfChangeChannel
            ?: NO_SELECTION

    override fun setDefaultSmsSelection(value: DefaultCommunicationOptionSelection) {
        manageCommunicationPreferencesCache.set(
            manageCommunicationPreferencesCache.get()
                .copy(preferences = getCurrentPreferences().copy(annualNoticeOfChangeChannel = value))
        )
    }

    /**
     * Compares the phone selection (medicarePlanChannel) with the snapshot.
     */
    override fun isFaxEnabled(): Boolean =
        getDefaultPhoneSelection() != (getDefaultPreferences().medicarePlanChannel ?: NO_SELECTION)
}
