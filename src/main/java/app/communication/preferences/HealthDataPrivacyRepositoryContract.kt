/*
 * Declares what the screen needs: a submit whose outcome arrives through a ResultCallback, the
 * stored text number, and getter and setter pairs for the current privacy choice and the
 * text-number-blank flag.
 */
package app.communication.preferences

import app.callbacks.ResultCallback
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences

/**
 * The health-data-privacy screen's data (HealthDataPrivacyRepository implements it); members as
 * its overrides declare them.
 */
interface HealthDataPrivacyRepositoryContract {
    fun updatePreferences(
        communicationPreferences: CommunicationPreferencesRequest,
        callback: ResultCallback<CommunicationPreferencesResponse>
    )

    fun getTextNumber(): String?

    fun getHealthDataPrivacy(): Preferences.PhiAuthorizationIndicator?

    fun isTextNumberBlank(): Boolean

    /**
     * Returns a non-null value, unlike the nullable current choice from getHealthDataPrivacy.
     */
    fun getInitialHealthDataPrivacy(): Preferences.PhiAuthorizationIndicator

    fun setTextNumberBlank(value: Boolean)

    fun setHealthDataPrivacy(value: Preferences.PhiAuthorizationIndicator?)
}
