/*
 * Declares what the settings screen reads directly as properties and what it loads through a
 * ResultCallback instead of a return value. Each load passes one response type to its callback.
 */
package app.settings

import app.callbacks.ResultCallback
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse

/**
 * What the settings screen reads and loads (implemented by [ProfileSettingsInteractor]).
 */
interface SettingsInteractor {
    val personNumber: String
    val isFingerprintEnabled: Boolean
    val isFingerprintSetupPending: Boolean
    val isFingerprintAvailable: Boolean
    val isRedLight: Boolean
    val isRetailOnlyProfile: Boolean
    val preferredFullName: String
    val formattedBirthDate: String

    /**
     * isFingerprintSetupPending is read-only here, so this setter is the interface's only way to
     * change that flag.
     */
    fun setFingerprintSetupPending(setupPending: Boolean)

    fun disableFingerprint()

    fun enableFingerprint()

    fun canEditName(): Boolean

    fun hasPreferredNameInfo(): Boolean

    fun hasMultipleCoverage(): Boolean

    fun loadAddresses(callback: ResultCallback<AddressList>)

    fun loadPaymentMethods(callback: ResultCallback<PaymentMethods>)

    fun loadCommunicationPreferences(callback: ResultCallback<CommunicationPreferencesResponse>)

    /**
     * The callback receives a whole CoveragesResponse rather than a list, leaving the caller to
     * pick out the coverages.
     */
    fun loadCoverages(callback: ResultCallback<CoveragesResponse>)
}
