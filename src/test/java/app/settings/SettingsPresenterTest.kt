/*
 * Checks when SettingsPresenter shows the preferred-name section. A fixed Interactor varies only
 * hasPreferredNameInfo and canEditName, and a FeatureFlags proxy can turn on
 * isPreferredIdentityUpdatesEnabled alone. loadScreen attaches a recording view, calls the
 * presenter's loadScreen and returns the names of the view methods called. Existing preferred-name
 * info shows the section even with the flag off. An editable name needs the flag, and without it
 * the section is hidden.
 */
package app.settings

import app.analytics.FeatureFlags
import app.callbacks.ResultCallback
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import settingstest.RecordedAnalytics

class SettingsPresenterTest {

    /**
     * All other values are fixed and the load methods never call back, so only the two constructor
     * arguments vary between scenarios.
     */
    private class Interactor(
        private val preferredNameInfo: Boolean,
        private val canEdit: Boolean,
    ) : SettingsInteractor {
        override val personNumber = "01"
        override val isFingerprintEnabled = false
        override val isFingerprintSetupPending = false
        override val isFingerprintAvailable = false
        override val isRedLight = false
        override val isRetailOnlyProfile = false
        override val preferredFullName = "Ann Lee"
        override val formattedBirthDate = "01/01/1980"
        override fun setFingerprintSetupPending(setupPending: Boolean) {}
        override fun disableFingerprint() {}
        override fun enableFingerprint() {}
        override fun canEditName() = canEdit
        override fun hasPreferredNameInfo() = preferredNameInfo
        override fun hasMultipleCoverage() = false
        override fun loadAddresses(callback: ResultCallback<AddressList>) {}
        override fun loadPaymentMethods(callback: ResultCallback<PaymentMethods>) {}
        override fun loadCommunicationPreferences(callback: ResultCallback<CommunicationPreferencesResponse>) {}
        override fun loadCoverages(callback: ResultCallback<CoveragesResponse>) {}
    }

    /**
     * Every flag method answers false, except isPreferredIdentityUpdatesEnabled, which answers
     * preferredIdentityUpdates.
     */
    private fun flags(preferredIdentityUpdates: Boolean): FeatureFlags = Proxy.newProxyInstance(
        FeatureFlags::class.java.classLoader, arrayOf(FeatureFlags::class.java)
    ) { _, method, _ ->
        method.name == "isPreferredIdentityUpdatesEnabled" && preferredIdentityUpdates
    } as FeatureFlags

    /** Names of the view calls loadScreen makes. */
    private fun loadScreen(preferredNameInfo: Boolean, canEdit: Boolean, flagOn: Boolean): List<String> {
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(
            AccountSettingsView::class.java.classLoader, arrayOf(AccountSettingsView::class.java)
        ) { _, method, _ ->
            calls += method.name
            null
        } as AccountSettingsView
        // A fresh presenter and call list per invocation keep the three scenarios independent of
        // each other.
        val presenter = SettingsPresenter(Interactor(preferredNameInfo, canEdit), RecordedAnalytics().tracker, flags(flagOn))
        presenter.attachView(view)
        presenter.loadScreen()
        return calls
    }

    @Test
    fun preferredNameSectionShowsForExistingInfoOrForAnEditableNameWithTheFlag() {
        assertTrue("showPreferredNameSection" in loadScreen(preferredNameInfo = true, canEdit = false, flagOn = false))
        assertTrue("showPreferredNameSection" in loadScreen(preferredNameInfo = false, canEdit = true, flagOn = true))

        val flagOff = loadScreen(preferredNameInfo = false, canEdit = true, flagOn = false)
        assertTrue("hidePreferredNameSection" in flagOff)
        // With the flag off, an editable name is not enough: the section is hidden and never
        // shown.
        assertFalse("showPreferredNameSection" in flagOff)
    }
}
