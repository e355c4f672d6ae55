/*
 * Keeps the prescription permission choice: the preference cached at construction serves as the
 * default, a mutable selection starts equal to it, and submissions go to the profile repository. A
 * successful response is written back into the communication preferences cache through
 * PrescriptionPermissionUpdateCallback, while the default kept here never changes after
 * construction.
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

class PrescriptionPermissionRepositoryImpl(
    private val communicationPreferencesCache: Cache<CommunicationPreferencesCacheData>,
    private val profileRepository: ProfileRepository,
) : PrescriptionPermissionRepository {

    private val initialPreference: Preferences.PrescriptionPermissionOptions
    private var selectedPreference: Preferences.PrescriptionPermissionOptions?

    init {
        val cacheData = communicationPreferencesCache.get()
        initialPreference = cacheData.preferences.autoRefillApprovalPreference
            ?: Preferences.PrescriptionPermissionOptions.NO_SELECTION
        // Must come after initialPreference is assigned, since defaultPermissions returns that
        // field; read earlier, it would still be null despite its non-null type.
        selectedPreference = defaultPermissions
    }

    override fun submitPermissions(
        communicationPreferences: CommunicationPreferencesRequest,
        callback: ResultCallback<CommunicationPreferencesResponse>,
    ) {
        profileRepository.updateCommunicationPreferences(communicationPreferences,
            PrescriptionPermissionUpdateCallback(callback, this)
        )
    }

    override fun setPermissions(newSelectedPermissions: Preferences.PrescriptionPermissionOptions?) {
        selectedPreference = newSelectedPermissions
    }

    fun getPreferences(): Preferences {
        val cacheData = communicationPreferencesCache.get()
        return cacheData.copy().preferences
    }

    override fun getPermissions(): Preferences.PrescriptionPermissionOptions? = selectedPreference

    fun savePrescriptionPermission(
        autoRefillApprovalPreference: Preferences.PrescriptionPermissionOptions?,
    ) {
        // Replaces only autoRefillApprovalPreference, keeping the rest of the cached data and
        // preferences; a null response value is stored as null.
        communicationPreferencesCache.set(communicationPreferencesCache.get()
            .copy(preferences = getPreferences().copy(autoRefillApprovalPreference = autoRefillApprovalPreference)))
    }

    override fun getDefaultPermissions(): Preferences.PrescriptionPermissionOptions = initialPreference

    class PrescriptionPermissionUpdateCallback(
        private val callback: ResultCallback<CommunicationPreferencesResponse>,
        private val repository: PrescriptionPermissionRepositoryImpl,
    ) : ResultCallback<CommunicationPreferencesResponse>() {
        override fun onError(error: ApiError) {
            callback.onError(error)
        }

        override fun onNoConnection() {
            callback.onNoConnection()
        }

        /**
         * The caller's onValue runs before the cache is updated, so during it the cache still
         * holds the previous preference. Errors and lost connections leave the cache untouched.
         */
        override fun onValue(result: CommunicationPreferencesResponse) {
            callback.onValue(result)
            repository.savePrescriptionPermission(
                result.preferences.autoRefillApprovalPreference
            )
        }

    }
}
