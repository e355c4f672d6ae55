/*
 * Puts several repositories behind the SettingsInteractor contract, so the settings screen can
 * read profile flags and start loads without knowing where the data comes from. The synchronous
 * properties query ProfileRepository on every access instead of caching. When that lookup yields
 * null, they fall back to false or an empty string. Each load method passes the caller's
 * ResultCallback straight to one repository, so results arrive through that callback rather than a
 * return value. The only state held here is fingerprintSetupPending, which callers set and later
 * read back.
 */
package app.settings

import account.balance.AccountBalanceViewModel
import app.address.data.AddressStore
import app.callbacks.ResultCallback
import app.common.FingerprintAuth
import app.navigation3.DateFormatter
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import app.session.PatientSessionStore
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.PersonPreferencesEditable

class ProfileSettingsInteractor(
    accountRepository: AccountBalanceViewModel,
    addressRepository: AddressStore,
    paymentMethodRepository: PaymentMethodRepository,
    profileRepository: ProfileRepository,
    fingerprintRepository: PatientSessionStore,
    fingerprintUtilityCompat: FingerprintAuth
) : SettingsInteractor {
    private val accountRepository: AccountBalanceViewModel = accountRepository
    private val addressRepository: AddressStore = addressRepository
    private val paymentMethodRepository: PaymentMethodRepository = paymentMethodRepository
    private val profileRepository: ProfileRepository = profileRepository
    private val fingerPrintAuth: FingerprintAuth = fingerprintUtilityCompat
    private val fingerprintRepository: PatientSessionStore = fingerprintRepository
    /**
     * Lives only in this instance's memory; it starts false and changes only through
     * setFingerprintSetupPending.
     */
    private var fingerprintSetupPending: Boolean = false

    /**
     * With no logged-in member this is an empty string, so callers always get a non-null String to
     * pass on.
     */
    override val personNumber: String
        get() = profileRepository.getLoggedInMember()?.personNumber.orEmpty()

    /**
     * Reads the session store's isLoggedIn result on each access rather than a separately stored
     * fingerprint flag.
     */
    override val isFingerprintEnabled: Boolean
        get() = fingerprintRepository.isLoggedIn()

    override fun setFingerprintSetupPending(setupPending: Boolean) {
        fingerprintSetupPending = setupPending
    }

    override val isFingerprintSetupPending: Boolean
        get() = fingerprintSetupPending

    /**
     * Unlike enableFingerprint, which only sets remember-me to true, this also clears the refresh
     * token and the session data held by the store.
     */
    override fun disableFingerprint() {
        fingerprintRepository.setRememberMe(false)
        fingerprintRepository.clearRefreshToken()
        fingerprintRepository.clearSessionData()
    }

    override fun enableFingerprint() {
        fingerprintRepository.setRememberMe(true)
    }

    override fun loadAddresses(callback: ResultCallback<AddressList>) {
        addressRepository.removeAddress(personNumber, callback)
    }

    /**
     * A missing profile counts as false here and in isRetailOnlyProfile.
     */
    override val isRedLight: Boolean
        get() = profileRepository.getProfile()?.isRedLight ?: false

    override val isRetailOnlyProfile: Boolean
        get() = profileRepository.getProfile()?.isRetailOnly() ?: false

    override fun loadPaymentMethods(callback: ResultCallback<PaymentMethods>) {
        paymentMethodRepository.loadPaymentMethodsAsync(callback)
    }

    override val preferredFullName: String
        get() = profileRepository.getProfile()?.loggedInMember?.preferredName?.fullName ?: ""
    /**
     * Reads the logged-in member once and formats its birthDate with DateFormatter.formatUsDate;
     * with no member the result is an empty string.
     */
    override val formattedBirthDate: String
        get() {
            val member = profileRepository.getLoggedInMember()
            return if (member != null) DateFormatter.formatUsDate(member.birthDate) else ""
        }

    /**
     * True only when the preferences' editable value is ALL or NAME; a null profile or null
     * preferences makes both comparisons false.
     */
    override fun canEditName(): Boolean {
        val profile = profileRepository.getProfile()
        return (
            (profile?.loggedInPersonPreferences?.editable === PersonPreferencesEditable.ALL) ||
                (profileRepository.getProfile()?.loggedInPersonPreferences?.editable === PersonPreferencesEditable.NAME)
            )
    }

    override fun hasPreferredNameInfo(): Boolean =
        profileRepository.getProfile()?.loggedInPersonPreferences?.userHasPreferredNameInfo()
            ?: false

    override fun loadCommunicationPreferences(callback: ResultCallback<CommunicationPreferencesResponse>) {
        profileRepository.fetchPersonPreferences(callback)
    }

    /**
     * Depends only on whether FingerprintAuth reports the device as secure, not on whether
     * fingerprint is currently enabled.
     */
    override val isFingerprintAvailable: Boolean
        get() = fingerPrintAuth.isDeviceSecure()

    /**
     * A missing profile or a null flag both yield false.
     */
    override fun hasMultipleCoverage(): Boolean = profileRepository.getProfile()?.hasMultipleCoverage
        ?: false

    override fun loadCoverages(callback: ResultCallback<CoveragesResponse>) {
        accountRepository.loadCoverages(callback)
    }
}
