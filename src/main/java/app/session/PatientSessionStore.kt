/*
 * Reads and writes session values held in a PreferenceStore and issues one remote call keyed by
 * the device id. The presence checks treat a null stored string and an empty one the same way.
 * getAccessToken, getPatientId and getSessionId read the same preferences that setAccessToken,
 * setPatientId and setEncryptionIv write, so each getter returns the last value its setter saved.
 */
package app.session

import app.callbacks.ResultCallback
import app.common.DeviceIdManager
import app.common.PreferenceStore
import app.remote.api.PharmacyService

class PatientSessionStore(private val sharedPreferencesManager: PreferenceStore, private val deviceIdUtility: DeviceIdManager, private val expressScriptsPatientService: PharmacyService) {
    fun clearAccessToken() {
        sharedPreferencesManager.clearFingerprint()
    }

    fun hasAccessToken(): Boolean {
        // Null and empty both count as absent: an empty string fails isNotEmpty, and null falls
        // through the elvis operator to false.
        return getAccessToken()?.isNotEmpty() ?: false
    }

    fun clearRefreshToken() {
        sharedPreferencesManager.removeRefreshTokenKey()
    }

    fun clearSessionData() {
        sharedPreferencesManager.removeCredentialsKey()
    }

    fun fetchPatient(patientId: String?, callback: ResultCallback<*>) {
        // Passes the device id from getDeviceId along with the given patient id, and hands the
        // caller's callback to enqueue.
        expressScriptsPatientService.fetchPrescriptionPrice(getDeviceId(), patientId).enqueue(callback)
    }

    fun getAccessToken(): String? {
        return sharedPreferencesManager.getCredentialsKey()
    }

    fun getDeviceId(): String {
        return deviceIdUtility.getOrCreateDeviceId()
    }

    fun getSessionId(): String? {
        // Returns the value saved by setEncryptionIv.
        return sharedPreferencesManager.getInitializationVector()
    }

    fun getPatientId(): String? {
        return sharedPreferencesManager.getRefreshTokenKey()
    }

    /**
     * Same null-or-empty rule as hasAccessToken.
     */
    fun hasPatientId(): Boolean {
        return getPatientId()?.isNotEmpty() ?: false
    }

    fun setRememberMe(rememberMe: Boolean) {
        // isLoggedIn reads back this same flag.
        sharedPreferencesManager.setShouldUseFingerprint(rememberMe)
    }

    fun isLoggedIn(): Boolean {
        return sharedPreferencesManager.shouldUseFingerprint()
    }

    fun isBiometricEnabled(): Boolean {
        return sharedPreferencesManager.hasFingerprintPreference()
    }

    fun setAccessToken(value: String) {
        sharedPreferencesManager.saveCredentialsKey(value)
    }

    fun setEncryptionIv(initializationVector: String) {
        sharedPreferencesManager.saveInitializationVector(initializationVector)
    }

    fun setPatientId(value: String) {
        sharedPreferencesManager.saveRefreshTokenKey(value)
    }
}
