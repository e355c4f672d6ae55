/*
 * Declares the screen's state and actions: a mutable channel selection and text-number-blank flag,
 * a fixed original channel, the stored voice and text numbers, a local save, and a submit whose
 * result arrives through a ResultCallback.
 */
package app.communication.preferences

import app.callbacks.ResultCallback
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences

/**
 * The preferred-communication-method screen's data (CommunicationPreferencesStore implements it);
 * members as PreferredChannelPresenter uses them.
 */
interface CommunicationPreferencesDataSource {
    var isTextNumberBlank: Boolean
    /**
     * Nullable, unlike originalChannel, so a state with no current choice can be held.
     */
    var selectedChannel: Preferences.PreferredCommunicationChannelOptions?
    val originalChannel: Preferences.PreferredCommunicationChannelOptions
    val voiceNumber: String?
    val textNumber: String?

    fun submitPreferences(
        communicationPreferences: CommunicationPreferencesRequest,
        callback: ResultCallback<CommunicationPreferencesResponse>
    )

    fun savePreferredChannel(options: Preferences.PreferredCommunicationChannelOptions?)
}
