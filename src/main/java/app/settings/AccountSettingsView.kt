/*
 * Declares what the settings presenter can tell the account settings screen to show, hide or
 * navigate to. Most sections come as show and hide pairs and the fingerprint switch as an on and
 * off pair, so the presenter sets each one by calling one member of its pair.
 */
package app.settings

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.profile.Preferences

/**
 * The account settings screen as [SettingsPresenter] drives it.
 */
interface AccountSettingsView {
    fun showPreferredFullName(name: String)
    fun showBirthDate(birthDate: String)
    fun showFingerprintSection()
    fun hideFingerprintSection()
    fun setFingerprintOn()
    fun setFingerprintOff()
    fun showFingerprintSetupPrompt()
    fun showProfileSection()
    fun showPaymentSection()
    fun hidePaymentSection()
    fun showPreferredNameSection()
    fun hidePreferredNameSection()
    fun showCoverageSection()
    fun hideCoverageSection()
    fun navigateToEditProfile()
    fun navigateToPreferredName()
    fun navigateToHelp()
    fun showLoading()
    fun hideLoading()
    fun showNoConnection()
    fun showError()
    fun showCoverages(coverages: List<Coverage>, defaultCoverageGroupId: String)
    /**
     * The screen receives personNumber with the address list, just as showAddAddress receives it.
     */
    fun showShippingAddresses(addresses: List<Address>, personNumber: String)
    fun showAddAddress(personNumber: String)
    /**
     * email, voiceNumber and textNumber are nullable, so the screen must cope with any of them
     * missing; preferences is always given.
     */
    fun showCommunicationPreferences(email: String?, voiceNumber: String?, textNumber: String?, preferences: Preferences)
    fun showPaymentMethods(paymentMethods: PaymentMethods)
}
