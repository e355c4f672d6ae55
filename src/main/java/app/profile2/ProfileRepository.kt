/*
 * Declares access to the signed-in member's profile: synchronous getters for members, profile and
 * id, a StateFlow of the nullable profile, Bundle save and restore, and profile updates. Updates
 * come in two styles: updatePersonPreferences is a suspend function returning CallResult, while
 * refreshProfile, fetchPersonPreferences and the communication, e-mail, phone and text number
 * updates report through a ResultCallback typed by their response.
 */
package app.profile2

import android.os.Bundle
import app.callbacks.ResultCallback
import app.core.error.CallResult
import com.fentero.core.data.local.preferredidentification.UpdatedPersonPreferences
import com.fentero.core.data.local.prescription.PersonName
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
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in member's profile, as ProfileRepositoryImpl keeps it.
 */
interface ProfileRepository {
    fun getMembers(): List<Member>

    fun getProfile(): Profile?

    fun getProfileId(): String?

    fun getLoggedInMember(): Member?

    fun refreshProfile(callback: ResultCallback<Profile>)

    /**
     * The only suspend member; callers need a coroutine and get the outcome as a CallResult
     * instead of a callback.
     */
    suspend fun updatePersonPreferences(request: UpdatePersonPreferencesRequest): CallResult<UpdatedPersonPreferences>

    fun updateCommunicationPreferences(
        communicationPreferences: CommunicationPreferencesRequest,
        callback: ResultCallback<CommunicationPreferencesResponse>
    )

    fun updateEmailAddress(changeEmailAddressRequest: ChangeEmailAddressRequest, callback: ResultCallback<ChangeEmailAddressResponse>)

    fun updatePhoneNumber(phoneNumberRequest: EditPhoneNumberRequest, callback: ResultCallback<EditPhoneNumberResponse>)

    fun updateTextNumber(textNumberRequest: EditTextNumberRequest, callback: ResultCallback<EditTextNumberResponse>)

    /**
     * Holds a nullable Profile, so collectors see null as well as loaded profiles.
     */
    val profileStateFlow: StateFlow<Profile?>

    /**
     * restoreState accepts a null Bundle while saveState requires one.
     */
    fun restoreState(bundle: Bundle?)

    fun saveState(bundle: Bundle)

    fun fetchPersonPreferences(callback: ResultCallback<CommunicationPreferencesResponse>)

    /**
     * setProfileId takes a nullable id; saveProfileId takes a non-null one.
     */
    fun setProfileId(profileId: String?)

    fun saveProfileId(profileId: String)

    fun getPreferredName(personNumber: String): PersonName?

    fun getMember(personNumber: String): Member?

    fun setProfile(profile: Profile?)

    fun clear()

    /**
     * The flag is nullable, so null is a distinct third value besides true and false.
     */
    fun setDraveRioEligible(draveRioEligible: Boolean?)

    fun hasUnlinkedMultipleCoverage(): Boolean

    /** Called once when the application starts (BaseApplication.onCreate), after injection. */
    fun start()
}
