/*
 * Holds the signed-in member's profile, its id and a savings-card eligibility flag in memory, and
 * keeps an encrypted copy of the profile in preferences. The profile is exposed through a
 * StateFlow and the observer hub. refreshProfile fetches plan details and eligibility at the same
 * time, merges them into a Profile and stores it through setProfile. setProfile publishes the
 * profile to the hub, encrypts it into preferences and updates the flow. getProfile decrypts the
 * preference copy whenever no profile is held in memory. The profile-editing calls pass the
 * service call straight to the caller's callback, and restoreState and saveState carry the id and
 * profile through a Bundle.
 */
package app.profile

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.callbacks.ResultCallback
import app.common.KeyStoreEncryptionManager
import app.common.PreferenceStore
import app.config2.asyncIo
import app.config2.awaitMain
import app.core.error.ApiError
import app.core.error.CallResult
import app.core.error.isSuccess
import app.raltetra.CrashReporter
import app.profile2.ProfileObserverHub
import app.profile2.ProfileRepository
import app.remote.api.PharmacyService
import app.savingscards.DraveRioRepository
import app.result.EncryptionData
import app.result.Err
import app.result.Ok
import com.fentero.core.data.local.preferredidentification.UpdatedPersonPreferences
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest
import com.fentero.core.data.remote.profile.EditPhoneNumberResponse
import com.fentero.core.data.remote.profile.EditTextNumberRequest
import com.fentero.core.data.remote.profile.EditTextNumberResponse
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesResponse
import com.fentero.core.network.data.remote.savingscards.DraveRioEligibilityResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileRepositoryImpl(
    private val expressScriptsPatientService: PharmacyService,
    private val savingsCardsService: DraveRioRepository,
    private val profileRepositoryObservable: ProfileObserverHub,
    private val sharedPreferencesManager: PreferenceStore,
    private val keyStoreEncryptionManager: KeyStoreEncryptionManager,
    private val coroutineScope: CoroutineScope
) : ProfileRepository {

    /**
     * Written only through setProfileId, which also recomputes draveRioEligible, updates the crash
     * reporter user id and publishes to the hub.
     */
    private var profileId: String? = null
    /**
     * When this is null, getProfile tries the encrypted preference copy before returning null.
     */
    private var profile: Profile? = null
    /**
     * Null while there is no profile id; otherwise true only when the id is in the
     * default-coverage-selected list.
     */
    private var draveRioEligible: Boolean? = null
    /**
     * Written only from coroutines launched on coroutineScope, so it can briefly lag behind the
     * profile field.
     */
    private val profileState = MutableStateFlow<Profile?>(null)

    override val profileStateFlow: StateFlow<Profile?> = profileState.asStateFlow()

    init {
        // Registering in init gives the hub this instance before any setter calls publishCurrent.
        profileRepositoryObservable.setRepository(this)
    }

    /**
     * The mapping lambda turns each service value into a Success of UpdatedPersonPreferences; a
     * null value makes the !! throw.
     */
    override suspend fun updatePersonPreferences(request: UpdatePersonPreferencesRequest) =
        expressScriptsPatientService.updatePersonPreferences(request).map { it!!.toPersonPreferencesResult()
    }

    private fun UpdatePersonPreferencesResponse.toPersonPreferencesResult(): CallResult<UpdatedPersonPreferences> =
        CallResult.Success(UpdatedPersonPreferences.from(this@toPersonPreferencesResult))

    override fun updateCommunicationPreferences(communicationPreferences: CommunicationPreferencesRequest, callback: ResultCallback<CommunicationPreferencesResponse>) {
        expressScriptsPatientService.updateCommunicationPreferences(communicationPreferences).setCallback(callback)
    }

    /**
     * A null bundle passes null to both setters, which clears the id and the in-memory profile.
     * setProfile(null) leaves the stored encrypted copy untouched, so getProfile can still return
     * it afterwards.
     */
    override fun restoreState(bundle: Bundle?) {
        setProfileId(bundle?.getString(KEY_PROFILE_REPOSITORY_PROFILE_ID))
        setProfile(bundle?.let { BundleCompat.getParcelable(it, KEY_PROFILE_REPOSITORY_PROFILE, Profile::class.java) })
    }

    override fun saveState(bundle: Bundle) {
        // getProfile may return the decrypted preference copy here when nothing is held in memory.
        bundle.putString(KEY_PROFILE_REPOSITORY_PROFILE_ID, getProfileId())
        bundle.putParcelable(KEY_PROFILE_REPOSITORY_PROFILE, getProfile())
    }

    /**
     * Gives an empty list when there is no profile, so callers never get null.
     */
    override fun getMembers(): List<Member> = getProfile()?.members.orEmpty()

    override fun refreshProfile(callback: ResultCallback<Profile>) {
        coroutineScope.launch {
            // Both requests start before either is awaited, so they can overlap.
            val asyncPlanDetails = asyncIo {
                val planDetails = expressScriptsPatientService.fetchPlanDetails().awaitResult()
                return@asyncIo planDetails
            }

            // a failed eligibility check falls back to "not eligible" instead of failing the refresh
            val asyncRefreshToken = asyncIo {
                val result = savingsCardsService.getEligibility()

                if (result.isSuccess) {
                    return@asyncIo result as CallResult.Success<DraveRioEligibilityResponse>
                } else {
                    return@asyncIo CallResult.Success(DraveRioEligibilityResponse(false))
                }
            }

            // The eligibility task returns Success in every branch, so planDetailsResult alone
            // decides whether the refresh succeeds.
            val planDetailsResult = asyncPlanDetails.await()
            val refreshTokenResult: CallResult<DraveRioEligibilityResponse> = asyncRefreshToken.await()

            // A plan-details failure wins over eligibility. For example, NetworkUnavailable from
            // plan details yields NetworkUnavailable even when eligibility succeeded. A Profile is
            // built only when both results are Success.
            val callResult: CallResult<Profile> = when (planDetailsResult) {
                is CallResult.Success -> {
                    when (refreshTokenResult) {
                        is CallResult.Success -> {

                            CallResult.Success(Profile.from(planDetailsResult.value!!, refreshTokenResult.value!!.eligibleForDraveRio))
                        }

                        // An empty body becomes a ServiceError, so callers see it as an ordinary
                        // error.
                        CallResult.Empty -> CallResult.ServiceError(ApiError.Factory.emptyResponse())
                        CallResult.Canceled -> CallResult.Canceled
                        is CallResult.ServiceError -> CallResult.ServiceError(refreshTokenResult.error)
                        is CallResult.HandledError -> CallResult.HandledError(refreshTokenResult.error)
                        CallResult.NetworkUnavailable -> CallResult.NetworkUnavailable
                    }
                }

                CallResult.Empty -> CallResult.ServiceError(ApiError.Factory.emptyResponse())
                CallResult.Canceled -> CallResult.Canceled
                is CallResult.ServiceError -> CallResult.ServiceError(planDetailsResult.error)
                is CallResult.HandledError -> CallResult.HandledError(planDetailsResult.error)
                CallResult.NetworkUnavailable -> CallResult.NetworkUnavailable
            }

            // Only the Success branch stores the profile and notifies the callback inside
            // awaitMain. The failure branches call the callback directly from the launched
            // coroutine.
            when (callResult) {
                is CallResult.Success -> awaitMain {
                    setProfile(callResult.value)
                    callback.onValue(callResult.value!!)
                }

                CallResult.NetworkUnavailable -> callback.onNoConnection()
                CallResult.Empty -> callback.onError(ApiError.Factory.emptyResponse())
                is CallResult.HandledError -> Unit // nothing is reported to the callback
                is CallResult.ServiceError -> callback.onError(callResult.error)
                // A cancellation reaches the caller as an error built by
                // ApiError.Factory.canceled().
                CallResult.Canceled -> callback.onError(ApiError.Factory.canceled())
            }
        }
    }

    override fun fetchPersonPreferences(callback: ResultCallback<CommunicationPreferencesResponse>) {
        expressScriptsPatientService.fetchSavedPayments().setCallback(callback)
    }

    override fun getProfile(): Profile? {
        // falls back to the encrypted copy kept in preferences
        return this.profile ?: run {
            // The IV key and the ciphertext are saved together by setProfile, and both must be
            // present for decryption.
            val encryptedProfile = sharedPreferencesManager.getSavedProfile()
            val encryptedProfileIv = sharedPreferencesManager.getSavedProfileIvKey()
            // If either stored string is empty, no decryption is attempted and null is returned.
            if (encryptedProfile.isEmpty() || encryptedProfileIv.isEmpty()) return@run null
            val data = keyStoreEncryptionManager.encryptionHelper.run {
                try {
                    // Reverses setProfile's order: decode both strings, decrypt, then deserialize.
                    // Any exception along the way becomes Err.
                    val encodedKey = encoder.decode(encryptedProfileIv)
                    val encodedProfileString = encoder.decode(encryptedProfile)
                    val encryptedData = EncryptionData(encodedKey, encodedProfileString)
                    val rawData = encryptor.decrypt(encryptedData)
                    Ok<Exception, Profile>(serializerFactory.create().deserialize(rawData, Profile::class.java) as Profile)
                } catch (e: Exception) {
                    Err<Exception, Profile>(e)
                }
            }
            // A decrypted profile is not cached in the profile field, so every call that finds
            // that field null decrypts again. A failure is logged and looks the same as having no
            // profile.
            when (data) {
                is Ok -> data.value
                is Err -> {
                    Timber.d(data.value)
                    null
                }
            }
        }
    }

    override fun updateTextNumber(textNumberRequest: EditTextNumberRequest, callback: ResultCallback<EditTextNumberResponse>) {
        expressScriptsPatientService.editTextNumber(textNumberRequest).setCallback(callback)
    }

    override fun getProfileId() = profileId

    /**
     * The id is assigned first because the eligibility check and the crash reporter both read it.
     */
    override fun setProfileId(profileId: String?) {
        this.profileId = profileId
        // Example: an id of "A1" with "A1" in the stored list gives true, an id missing from the
        // list gives false, and a null id gives null.
        setDraveRioEligible(profileId?.let {
            sharedPreferencesManager.getDefaultCoverageSelectedList().contains(it)
        })
        CrashReporter.instance?.setUserId(getProfileId())
        profileRepositoryObservable.publishCurrent()
    }

    override fun saveProfileId(profileId: String) {
        sharedPreferencesManager.saveProfileId(profileId)
    }

    override fun updatePhoneNumber(phoneNumberRequest: EditPhoneNumberRequest, callback: ResultCallback<EditPhoneNumberResponse>) {
        expressScriptsPatientService.editPhoneNumber(phoneNumberRequest).setCallback(callback)
    }

    override fun updateEmailAddress(changeEmailAddressRequest: ChangeEmailAddressRequest, callback: ResultCallback<ChangeEmailAddressResponse>) {
        expressScriptsPatientService.changeEmailAddress(changeEmailAddressRequest).setCallback(callback)
    }

    /**
     * Returns null when there is no profile or when no member's personNumber equals
     * loggedInPersonNumber.
     */
    override fun getLoggedInMember(): Member? =
        getProfile()?.members?.firstOrNull {
            it.personNumber == getProfile()?.loggedInPersonNumber
        }

    override fun getPreferredName(personNumber: String) = getMember(personNumber)?.preferredName

    override fun getMember(personNumber: String): Member? = getMembers().firstOrNull { it.personNumber == personNumber }

    /**
     * The hub is notified before the encrypted copy is written. A null profile skips persistence
     * entirely.
     */
    override fun setProfile(profile: Profile?) {
        this.profile = profile
        profileRepositoryObservable.publishCurrent()
        // keep an encrypted copy in preferences
        profile?.let {
            val encryptedData = keyStoreEncryptionManager.encryptionHelper.run {
                try {
                    val serializedData = serializerFactory.create().serialize(it, Profile::class.java)
                    val encryptedData = encryptor.encrypt(serializedData)
                    // Both the key and the ciphertext are encoded into strings by the helper's
                    // encoder. They are later cast to String and saved as the IV key and the
                    // profile.
                    Ok<Exception, EncryptionData<Any, Any>>(EncryptionData(encoder.encode(encryptedData.key), encoder.encode(encryptedData.data)))
                } catch (e: Exception) {
                    Err<Exception, EncryptionData<Any, Any>>(e)
                }
            }

            when (encryptedData) {
                is Ok -> {
                    sharedPreferencesManager.saveProfileIvKey(encryptedData.value.key as String)
                    sharedPreferencesManager.saveProfile(encryptedData.value.data as String)
                }

                is Err -> Timber.d(encryptedData.value)
            }
        }

        // The flow update runs in a launched coroutine, so collectors may receive the new value
        // after setProfile has returned.
        coroutineScope.launch {
            profileState.value = profile
        }
    }

    /**
     * Preference entries are cleared first. The setters then reset the id, eligibility, crash
     * reporter id, the in-memory profile and the flow to null, publishing after each step.
     */
    override fun clear() {
        sharedPreferencesManager.clearMemberProfile()
        sharedPreferencesManager.clearShouldLoadCobrandLogo()
        setProfileId(null)
        setProfile(null)
    }

    override fun setDraveRioEligible(draveRioEligible: Boolean?) {
        this.draveRioEligible = draveRioEligible
    }

    fun getDraveRioEligible(): Boolean? = draveRioEligible

    /**
     * True only when the member is not eligible, has multiple coverage, has a profile id, and that
     * id is absent from the default-coverage list. A null eligibility counts as not eligible.
     */
    override fun hasUnlinkedMultipleCoverage(): Boolean {
        val hasMultipleCoverage = getProfile()?.hasMultipleCoverage ?: false
        val profileId = getProfileId()
        // Eligibility comes from the same list membership when setProfileId runs, so an id already
        // in the list makes this true and the method returns false.
        val isEligible: Boolean = getDraveRioEligible() == true
        return !isEligible && hasMultipleCoverage && profileId != null &&
            !sharedPreferencesManager.getDefaultCoverageSelectedList().contains(profileId)
    }

    /**
     * Publishes the profile kept in preferences by an earlier run on profileStateFlow, so its
     * collectors see the member before the next refresh; a profile set meanwhile is kept.
     */
    override fun start() {
        coroutineScope.launch {
            if (profileState.value == null) profileState.value = getProfile()
        }
    }

    /**
     * Bundle keys shared by saveState and restoreState, so both must keep the same values.
     */
    companion object {
        private const val KEY_PROFILE_REPOSITORY_PROFILE_ID = "KEY_PROFILE_REPOSITORY_PROFILE_ID"
        private const val KEY_PROFILE_REPOSITORY_PROFILE = "KEY_PROFILE_REPOSITORY_PROFILE"
    }
}
