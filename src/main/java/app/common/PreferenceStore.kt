/*
 * Gives typed access to named settings stored through a PersistenceManager, tying each setting to
 * a fixed pair of preference file and key. Settings are grouped into separate files, so clearing
 * one file drops only that group. Encrypted values are stored as two strings, the data and its key
 * or IV, under separate keys that are written, read and removed together. List settings are read,
 * changed as a set and written back whole with a "|" delimiter. Getters fall back to fixed
 * defaults, so a setting that was never saved reads as false, true, "", null or an empty list,
 * depending on the method.
 */
package app.common

import app.prefs.PersistenceManager
import app.refill.getFormattedRxNumber
import app.result.EncryptionData
import com.fentero.core.data.local.prescription.Prescription
import java.time.LocalDate

/**
 * Delegation with `by manager` exposes every PersistenceManager method on this class as well, so
 * callers can still read or write any file and key directly. The methods below only fix which
 * file, key and default each setting uses.
 */
class PreferenceStore(private val manager: PersistenceManager) : PersistenceManager by manager {
    companion object {
        /**
         * The PREFERENCE_FILE_* values name storage groups. Because these strings are the names
         * under which data was already saved, changing one leaves older stored values unreachable
         * under the new name.
         */
        private const val PREFERENCE_FILE_ACCOUNT = "PREFERENCE_FILE_ACCOUNT"
        private const val PREFERENCE_FILE_ANALYTICS = "PREFERENCE_FILE_ANALYTICS"
        private const val PREFERENCE_FILE_CAROUSEL = "PREFERENCE_FILE_CAROUSEL"
        private const val PREFERENCE_FILE_DEVICE_ID = "PREFERENCE_FILE_DEVICE_ID"
        private const val PREFERENCE_FILE_EMERGENCY_MESSAGE = "PREFERENCE_FILE_EMERGENCY_MESSAGE"
        private const val PREFERENCE_FILE_FCM_TOKEN = "PREFERENCE_FILE_FCM_TOKEN"
        private const val PREFERENCE_FILE_FCM_TOKEN_IV_KEY = "PREFERENCE_FILE_FCM_TOKEN_IV_KEY"
        private const val PREFERENCE_FILE_FINGERPRINT = "PREFERENCE_FILE_FINGERPRINT"
        private const val PREFERENCE_FILE_LOGIN = "PREFERENCE_FILE_LOGIN"
        private const val PREFERENCE_FILE_MEMBER_PROFILE = "PREFERENCE_FILE_MEMBER_PROFILE"
        private const val PREFERENCE_FILE_MEMBER_PROFILE_IV_KEY = "PREFERENCE_FILE_MEMBER_PROFILE_IV_KEY"
        private const val PREFERENCE_FILE_PERMISSIONS = "PREFERENCE_FILE_PERMISSIONS"
        private const val PREFERENCE_FILE_PRESCRIPTION_FILTER = "PREFERENCE_FILE_PRESCRIPTION_FILTER"
        private const val PREFERENCE_FILE_REFILL = "PREFERENCE_FILE_REFILL"
        private const val PREFERENCE_FILE_SHOULD_LOAD_COBRAND_LOGO = "PREFERENCE_FILE_SHOULD_LOAD_COBRAND_LOGO"
        private const val PREFERENCE_FILE_SHOW_CA_CONSENT_DIALOG = "PREFERENCE_FILE_SHOW_CA_CONSENT_DIALOG"
        private const val PREFERENCE_FILE_SHOW_WELCOME_OVERLAY = "PREFERENCE_FILE_SHOW_WELCOME_OVERLAY"

        /**
         * Each key is used with one particular file, and a value is only found again by the same
         * file and key pair. For example, PREFERENCE_HIDE_SETUP_TEXTS is written and read only in
         * PREFERENCE_FILE_LOGIN.
         */
        private const val PREFERENCE_CREDENTIALS_KEY = "PREFERENCE_CREDENTIALS_KEY"
        private const val PREFERENCE_DEFAULT_COVERAGE_SELECTED_LIST = "PREFERENCE_DEFAULT_COVERAGE_SELECTED_LIST"
        private const val PREFERENCE_DEVICE_ID = "PREFERENCE_DEVICE_ID"
        private const val PREFERENCE_DEVICE_ID_IV = "PREFERENCE_DEVICE_ID_IV"
        private const val PREFERENCE_ENCRYPTED_DEVICE_ID = "PREFERENCE_ENCRYPTED_DEVICE_ID"
        private const val PREFERENCE_ENCRYPTED_USERNAME = "PREFERENCE_ENCRYPTED_USERNAME"
        private const val PREFERENCE_ENCRYPTED_USERNAME_IV = "PREFERENCE_ENCRYPTED_USERNAME_IV"
        private const val PREFERENCE_FIRST_REFILL_DATE = "PREFERENCE_FIRST_REFILL_DATE"
        private const val PREFERENCE_HIDE_SETUP_TEXTS = "PREFERENCE_HIDE_SETUP_TEXTS"
        private const val PREFERENCE_INITIALIZATION_VECTOR = "PREFERENCE_INITIALIZATION_VECTOR"
        /**
         * Changing this string makes every user read the default of true from isFirstTimeLogin
         * again.
         */
        private const val PREFERENCE_IS_FIRST_TIME_LOGIN_FOR_VERSION_1_0_0 =
            "PREFERENCE_IS_FIRST_TIME_LOGIN_FOR_VERSION_1_0_0"
        private const val PREFERENCE_LAST_EMERGENCY_MESSAGE_DISMISSED_ID =
            "PREFERENCE_LAST_EMERGENCY_MESSAGE_DISMISSED_ID"
        private const val PREFERENCE_LAST_FEEDBACK_PROMPT_DATE = "PREFERENCE_LAST_FEEDBACK_PROMPT_DATE"
        private const val PREFERENCE_LAUNCH_DARKLY_USER_ID = "PREFERENCE_LAUNCH_DARKLY_USER_ID"
        private const val PREFERENCE_NOTIFICATION_PERMISSION_DENIED = "PREFERENCE_NOTIFICATION_PERMISSION_DENIED"
        private const val PREFERENCE_PRESCRIPTION_HASHES_FOR_PRESCRIPTION_FILTERING =
            "PREFERENCE_PRESCRIPTION_HASHES_FOR_PRESCRIPTION_FILTERING"
        private const val PREFERENCE_REFRESH_TOKEN_KEY = "PREFERENCE_REFRESH_TOKEN_KEY"
        private const val PREFERENCE_SAVED_FCM_TOKEN = "PREFERENCE_SAVED_FCM_TOKEN"
        private const val PREFERENCE_SAVED_FCM_TOKEN_IV_KEY = "PREFERENCE_SAVED_FCM_TOKEN_IV_KEY"
        private const val PREFERENCE_SAVED_PROFILE = "PREFERENCE_SAVED_PROFILE"
        private const val PREFERENCE_SAVED_PROFILE_IV_KEY = "PREFERENCE_SAVED_PROFILE_IV_KEY"
        private const val PREFERENCE_SAVED_PROFILE_ID = "PREFERENCE_SAVED_PROFILE_ID"
        private const val PREFERENCE_SAVED_USERNAME = "PREFERENCE_SAVED_USERNAME"
        private const val PREFERENCE_SHOULD_LOAD_COBRAND_LOGO = "PREFERENCE_SHOULD_LOAD_COBRAND_LOGO"
        private const val PREFERENCE_SHOULD_PROMPT_FOR_FEEDBACK = "PREFERENCE_SHOULD_PROMPT_FOR_FEEDBACK"
        private const val PREFERENCE_SHOULD_REMEMBER_USERNAME = "PREFERENCE_SHOULD_REMEMBER_USERNAME"
        private const val PREFERENCE_SHOULD_USE_FINGERPRINT = "PREFERENCE_SHOULD_USE_FINGERPRINT"
        private const val PREFERENCE_SHOW_CA_CONSENT_DIALOG = "PREFERENCE_SHOW_CA_CONSENT_DIALOG"
        private const val PREFERENCE_SHOW_WELCOME_OVERLAY = "PREFERENCE_SHOW_WELCOME_OVERLAY"
    }

    fun saveLaunchDarklyUserId(userId: String) {
        putString(PREFERENCE_FILE_ANALYTICS, PREFERENCE_LAUNCH_DARKLY_USER_ID, userId)
    }

    /**
     * Returns "" until saveLaunchDarklyUserId has stored a value.
     */
    fun getLaunchDarklyUserId(): String {
        return getStringOrDefault(PREFERENCE_FILE_ANALYTICS, PREFERENCE_LAUNCH_DARKLY_USER_ID, "")
    }

    /**
     * Copies the stored list into an insertion-ordered set, adds the formatted Rx number and
     * writes the whole list back. For example, with [A, B] stored, adding B leaves [A, B], and
     * adding C gives [A, B, C].
     */
    fun addPrescriptionFilter(prescription: Prescription) {
        val hashes = getPrescriptionHashes().toMutableSet()
        val formattedNumber = prescription.getFormattedRxNumber()
        hashes.add(formattedNumber)
        putList(
            preferencesFile = PREFERENCE_FILE_PRESCRIPTION_FILTER,
            key = PREFERENCE_PRESCRIPTION_HASHES_FOR_PRESCRIPTION_FILTERING,
            list = hashes.toList(),
            delimiter = "|"
        )
    }

    /**
     * Uses the same getFormattedRxNumber value as addPrescriptionFilter, so a removal only matches
     * an entry that was added from the same prescription format. Removing an absent number
     * rewrites the list unchanged.
     */
    fun removePrescriptionFilter(prescription: Prescription) {
        val hashes = getPrescriptionHashes().toMutableSet()
        val encryptedPrescriptionId = prescription.getFormattedRxNumber()
        hashes.remove(encryptedPrescriptionId)
        putList(
            preferencesFile = PREFERENCE_FILE_PRESCRIPTION_FILTER,
            key = PREFERENCE_PRESCRIPTION_HASHES_FOR_PRESCRIPTION_FILTERING,
            list = hashes.toList(),
            delimiter = "|"
        )
    }

    /**
     * The entries are the formatted Rx numbers stored by addPrescriptionFilter, split on the same
     * "|" delimiter that the writers use.
     */
    fun getPrescriptionHashes(): List<String> {
        return getList(
            preferencesFile = PREFERENCE_FILE_PRESCRIPTION_FILTER,
            key = PREFERENCE_PRESCRIPTION_HASHES_FOR_PRESCRIPTION_FILTERING,
            delimiter = "|"
        )
    }

    fun setFirstTimeLogin(isFirstTimeLogin: Boolean) {
        putBoolean(
            PREFERENCE_FILE_LOGIN,
            PREFERENCE_IS_FIRST_TIME_LOGIN_FOR_VERSION_1_0_0,
            isFirstTimeLogin
        )
    }

    fun isFirstTimeLogin(): Boolean {
        // true is the default value, so a user who never stored this flag counts as a first-time login.
        return getBoolean(PREFERENCE_FILE_LOGIN, PREFERENCE_IS_FIRST_TIME_LOGIN_FOR_VERSION_1_0_0, true)
    }

    fun setNotificationPermissionDenied(isPermissionDenied: Boolean) {
        putBoolean(
            PREFERENCE_FILE_PERMISSIONS,
            PREFERENCE_NOTIFICATION_PERMISSION_DENIED,
            isPermissionDenied
        )
    }

    /**
     * Reads false until setNotificationPermissionDenied has stored a value.
     */
    fun isNotificationPermissionDenied(): Boolean {
        return getBoolean(PREFERENCE_FILE_PERMISSIONS, PREFERENCE_NOTIFICATION_PERMISSION_DENIED, false)
    }

    /**
     * The caller supplies the key, so each distinct key gets its own flag in the carousel file.
     * This method can only set a flag to true; a flag that was never set reads false.
     */
    fun setCarouselShown(key: String) {
        putBoolean(PREFERENCE_FILE_CAROUSEL, key, true)
    }

    fun isCarouselShown(key: String): Boolean {
        return getBoolean(PREFERENCE_FILE_CAROUSEL, key, false)
    }

    fun setWelcomeOverlayShown(welcomeOverlayShown: Boolean) {
        putBoolean(PREFERENCE_FILE_SHOW_WELCOME_OVERLAY, PREFERENCE_SHOW_WELCOME_OVERLAY, welcomeOverlayShown)
    }

    /**
     * Reads false until setWelcomeOverlayShown stores a value.
     */
    fun isWelcomeOverlayShown(): Boolean {
        return getBoolean(PREFERENCE_FILE_SHOW_WELCOME_OVERLAY, PREFERENCE_SHOW_WELCOME_OVERLAY, false)
    }

    fun setCaConsentDialogShown(consentDialogShown: Boolean) {
        putBoolean(PREFERENCE_FILE_SHOW_CA_CONSENT_DIALOG, PREFERENCE_SHOW_CA_CONSENT_DIALOG, consentDialogShown)
    }

    /**
     * Reads false until setCaConsentDialogShown stores a value.
     */
    fun isCaConsentDialogShown(): Boolean {
        return getBoolean(PREFERENCE_FILE_SHOW_CA_CONSENT_DIALOG, PREFERENCE_SHOW_CA_CONSENT_DIALOG, false)
    }

    fun setShouldUseFingerprint(shouldUseFingerprint: Boolean) {
        putBoolean(
            PREFERENCE_FILE_FINGERPRINT,
            PREFERENCE_SHOULD_USE_FINGERPRINT,
            shouldUseFingerprint
        )
    }

    /**
     * Returns false both when the user chose false and when nothing was ever stored. Use
     * hasFingerprintPreference to tell these two cases apart.
     */
    fun shouldUseFingerprint(): Boolean {
        return getBoolean(PREFERENCE_FILE_FINGERPRINT, PREFERENCE_SHOULD_USE_FINGERPRINT, false)
    }

    /**
     * Reports whether the flag exists at all, so callers can ask the user once and respect an
     * explicit false afterwards.
     */
    fun hasFingerprintPreference(): Boolean {
        return contains(PREFERENCE_FILE_FINGERPRINT, PREFERENCE_SHOULD_USE_FINGERPRINT)
    }

    fun setHideSetupTexts(hideSetupTexts: Boolean) {
        putBoolean(PREFERENCE_FILE_LOGIN, PREFERENCE_HIDE_SETUP_TEXTS, hideSetupTexts)
    }

    /**
     * Stored in the login file, but clearLoginCredentials does not remove this key.
     */
    fun shouldHideSetupTexts(): Boolean {
        return getBoolean(PREFERENCE_FILE_LOGIN, PREFERENCE_HIDE_SETUP_TEXTS, false)
    }

    fun setShouldPromptForFeedback(shouldPromptForFeedback: Boolean) {
        putBoolean(
            PREFERENCE_FILE_REFILL,
            PREFERENCE_SHOULD_PROMPT_FOR_FEEDBACK,
            shouldPromptForFeedback
        )
    }

    /**
     * Defaults to true, so feedback prompting is on until setShouldPromptForFeedback(false) is
     * stored.
     */
    fun shouldPromptForFeedback(): Boolean {
        return getBoolean(PREFERENCE_FILE_REFILL, PREFERENCE_SHOULD_PROMPT_FOR_FEEDBACK, true)
    }

    fun setLastFeedbackPromptDate(lastFeedbackPromptDate: LocalDate) {
        putDate(PREFERENCE_FILE_REFILL, PREFERENCE_LAST_FEEDBACK_PROMPT_DATE, lastFeedbackPromptDate)
    }

    /**
     * Returns null until setLastFeedbackPromptDate has saved a date.
     */
    fun getLastFeedbackPromptDate(): LocalDate? {
        return getDate(PREFERENCE_FILE_REFILL, PREFERENCE_LAST_FEEDBACK_PROMPT_DATE)
    }

    fun setShouldRememberUsername(shouldRememberUsername: Boolean) {
        putBoolean(
            PREFERENCE_FILE_LOGIN,
            PREFERENCE_SHOULD_REMEMBER_USERNAME,
            shouldRememberUsername
        )
    }

    /**
     * Defaults to true, so the username is remembered unless the user has turned it off.
     */
    fun shouldRememberUsername(): Boolean {
        return getBoolean(PREFERENCE_FILE_LOGIN, PREFERENCE_SHOULD_REMEMBER_USERNAME, true)
    }

    fun saveCredentialsKey(value: String) {
        putString(
            PREFERENCE_FILE_FINGERPRINT,
            PREFERENCE_CREDENTIALS_KEY,
            value
        )
    }

    /**
     * The fingerprint file also holds the credentials key, the initialization vector and the
     * refresh token key. Clearing it therefore removes all of these together with the fingerprint
     * flag, and hasFingerprintPreference then returns false.
     */
    fun clearFingerprint() {
        clearAll(PREFERENCE_FILE_FINGERPRINT)
    }

    /**
     * Passes "" as the default. getLastDismissedEmergencyMessageId passes null instead, so the two
     * getters report a missing value differently.
     */
    fun getCredentialsKey(): String? {
        return getString(PREFERENCE_FILE_FINGERPRINT, PREFERENCE_CREDENTIALS_KEY, "")
    }

    fun removeCredentialsKey() {
        remove(PREFERENCE_FILE_FINGERPRINT, PREFERENCE_CREDENTIALS_KEY)
    }

    /**
     * Both halves must be Strings at run time; any other type throws ClassCastException on the
     * cast. The data and the key go under separate keys, and getEncryptedUsername pairs them
     * again.
     */
    fun saveEncryptedUsername(encryptedUsername: EncryptionData<Any, Any>) {
        putString(
            PREFERENCE_FILE_LOGIN,
            PREFERENCE_ENCRYPTED_USERNAME,
            encryptedUsername.data as String
        )
        putString(
            PREFERENCE_FILE_LOGIN,
            PREFERENCE_ENCRYPTED_USERNAME_IV,
            encryptedUsername.key as String
        )
    }

    /**
     * A half that was never saved comes back as "". A value with only one half stored therefore
     * reads as data with a blank key, or the reverse.
     */
    fun getEncryptedUsername(): EncryptionData<String, String> {
        return EncryptionData(
            data = getStringOrDefault(PREFERENCE_FILE_LOGIN, PREFERENCE_ENCRYPTED_USERNAME, ""),
            key = getStringOrDefault(PREFERENCE_FILE_LOGIN, PREFERENCE_ENCRYPTED_USERNAME_IV, "")
        )
    }

    fun saveFcmToken(token: String) {
        putString(
            PREFERENCE_FILE_FCM_TOKEN,
            PREFERENCE_SAVED_FCM_TOKEN,
            token
        )
    }

    /**
     * The IV goes into its own file, separate from the token saved by saveFcmToken.
     */
    fun saveFcmTokenIvKey(encryptedIv: String) {
        putString(
            PREFERENCE_FILE_FCM_TOKEN_IV_KEY,
            PREFERENCE_SAVED_FCM_TOKEN_IV_KEY,
            encryptedIv
        )
    }

    /**
     * Removes the plain username and both halves of the encrypted username. The remember-username,
     * first-time-login and hide-setup flags in the same file are kept.
     */
    fun clearLoginCredentials() {
        remove(PREFERENCE_FILE_LOGIN, PREFERENCE_SAVED_USERNAME)
        remove(PREFERENCE_FILE_LOGIN, PREFERENCE_ENCRYPTED_USERNAME)
        remove(PREFERENCE_FILE_LOGIN, PREFERENCE_ENCRYPTED_USERNAME_IV)
    }

    fun clearShouldLoadCobrandLogo() {
        remove(PREFERENCE_FILE_SHOULD_LOAD_COBRAND_LOGO, PREFERENCE_SHOULD_LOAD_COBRAND_LOGO)
    }

    fun saveProfile(encryptedProfile: String) {
        putString(
            PREFERENCE_FILE_MEMBER_PROFILE,
            PREFERENCE_SAVED_PROFILE,
            encryptedProfile
        )
    }

    fun getSavedProfile(): String {
        return getStringOrDefault(PREFERENCE_FILE_MEMBER_PROFILE, PREFERENCE_SAVED_PROFILE, "")
    }

    fun saveProfileId(profileId: String) {
        putString(PREFERENCE_FILE_MEMBER_PROFILE, PREFERENCE_SAVED_PROFILE_ID, profileId)
    }

    /**
     * The profile IV is stored in its own file, apart from the profile data in
     * PREFERENCE_FILE_MEMBER_PROFILE.
     */
    fun saveProfileIvKey(encryptedIv: String) {
        putString(
            PREFERENCE_FILE_MEMBER_PROFILE_IV_KEY,
            PREFERENCE_SAVED_PROFILE_IV_KEY,
            encryptedIv
        )
    }

    fun getSavedProfileIvKey(): String {
        return getStringOrDefault(PREFERENCE_FILE_MEMBER_PROFILE_IV_KEY, PREFERENCE_SAVED_PROFILE_IV_KEY, "")
    }

    /**
     * Removes the profile and its IV from their two files, but leaves the profile ID written by
     * saveProfileId in place.
     */
    fun clearMemberProfile() {
        remove(PREFERENCE_FILE_MEMBER_PROFILE, PREFERENCE_SAVED_PROFILE)
        remove(PREFERENCE_FILE_MEMBER_PROFILE_IV_KEY, PREFERENCE_SAVED_PROFILE_IV_KEY)
    }

    fun saveInitializationVector(initializationVector: String) {
        putString(
            PREFERENCE_FILE_FINGERPRINT,
            PREFERENCE_INITIALIZATION_VECTOR,
            initializationVector
        )
    }

    /**
     * Shares the fingerprint file, so clearFingerprint also erases this value.
     */
    fun getInitializationVector(): String? {
        return getString(PREFERENCE_FILE_FINGERPRINT, PREFERENCE_INITIALIZATION_VECTOR, "")
    }

    fun saveRefreshTokenKey(value: String) {
        putString(
            PREFERENCE_FILE_FINGERPRINT,
            PREFERENCE_REFRESH_TOKEN_KEY,
            value
        )
    }

    fun getRefreshTokenKey(): String? {
        return getString(PREFERENCE_FILE_FINGERPRINT, PREFERENCE_REFRESH_TOKEN_KEY, "")
    }

    /**
     * Removes only this key; the credentials key and the IV in the same file remain.
     */
    fun removeRefreshTokenKey() {
        remove(PREFERENCE_FILE_FINGERPRINT, PREFERENCE_REFRESH_TOKEN_KEY)
    }

    /**
     * Uses the same data and key split as saveEncryptedUsername, with the same String cast
     * requirement on both halves.
     */
    fun saveEncryptedDeviceId(encryptedDeviceId: EncryptionData<Any, Any>) {
        putString(
            PREFERENCE_FILE_DEVICE_ID,
            PREFERENCE_ENCRYPTED_DEVICE_ID,
            encryptedDeviceId.data as String
        )
        putString(
            PREFERENCE_FILE_DEVICE_ID,
            PREFERENCE_DEVICE_ID_IV,
            encryptedDeviceId.key as String
        )
    }

    fun getEncryptedDeviceId(): EncryptionData<String, String> {
        return EncryptionData(
            data = getStringOrDefault(PREFERENCE_FILE_DEVICE_ID, PREFERENCE_ENCRYPTED_DEVICE_ID, ""),
            key = getStringOrDefault(
                PREFERENCE_FILE_DEVICE_ID,
                PREFERENCE_DEVICE_ID_IV,
                ""
            )
        )
    }

    /**
     * The argument is stored under the dismissed-message ID key, and
     * getLastDismissedEmergencyMessageId returns it unchanged.
     */
    fun saveLastEmergencyMessageDismissedId(messageVersion: String) {
        putString(PREFERENCE_FILE_EMERGENCY_MESSAGE, PREFERENCE_LAST_EMERGENCY_MESSAGE_DISMISSED_ID, messageVersion)
    }

    /**
     * Returns null when no message has been dismissed, because null is passed as the default.
     */
    fun getLastDismissedEmergencyMessageId(): String? {
        return getString(PREFERENCE_FILE_EMERGENCY_MESSAGE, PREFERENCE_LAST_EMERGENCY_MESSAGE_DISMISSED_ID, null)
    }

    /**
     * Removes both the plain device ID read by getDeviceId and the encrypted pair read by
     * getEncryptedDeviceId.
     */
    fun clearDeviceId() {
        remove(PREFERENCE_FILE_DEVICE_ID, PREFERENCE_DEVICE_ID)
        remove(PREFERENCE_FILE_DEVICE_ID, PREFERENCE_ENCRYPTED_DEVICE_ID)
        remove(PREFERENCE_FILE_DEVICE_ID, PREFERENCE_DEVICE_ID_IV)
    }

    /**
     * Reads the plain device ID key, which is separate from the encrypted device ID pair.
     */
    fun getDeviceId(): String = getStringOrDefault(
        PREFERENCE_FILE_DEVICE_ID,
        PREFERENCE_DEVICE_ID,
        ""
    )

    /**
     * Reads the plain username key, which clearLoginCredentials removes.
     */
    fun getSavedUsername(): String = getStringOrDefault(PREFERENCE_FILE_LOGIN, PREFERENCE_SAVED_USERNAME, "")

    /**
     * Returns null until saveFirstRefillDate has stored a date in the refill file.
     */
    fun getFirstRefillDate(): LocalDate? {
        return getDate(PREFERENCE_FILE_REFILL, PREFERENCE_FIRST_REFILL_DATE)
    }

    fun saveFirstRefillDate(refillDate: LocalDate) {
        putDate(PREFERENCE_FILE_REFILL, PREFERENCE_FIRST_REFILL_DATE, refillDate)
    }

    /**
     * Works like addPrescriptionFilter, with a set read, add and whole-list write, but in the
     * account file, so a profile ID that is already listed is not added twice. No method here
     * removes an entry.
     */
    fun addDefaultCoverageSelectedProfile(profileId: String) {
        val profileList = getDefaultCoverageSelectedList().toMutableSet()
        profileList.add(profileId)
        putList(
            preferencesFile = PREFERENCE_FILE_ACCOUNT,
            key = PREFERENCE_DEFAULT_COVERAGE_SELECTED_LIST,
            list = profileList.toList(),
            delimiter = "|"
        )
    }

    fun getDefaultCoverageSelectedList(): List<String> {
        return getList(
            preferencesFile = PREFERENCE_FILE_ACCOUNT,
            key = PREFERENCE_DEFAULT_COVERAGE_SELECTED_LIST,
            delimiter = "|"
        )
    }
}
