package com.fentero.patient.ui.settings

import app.injection.AppComponent2
import app.network2.SessionInterceptor
import app.profile2.ProfileRepository
import app.remote.api.StandInMember
import app.ui.binding.PreferredCommunicationMethodBinding
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences.PreferredCommunicationChannelOptions
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait.until
import com.fentero.patient.BoundedWait.value
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class SettingsJobTest {
    companion object {
        lateinit var member: StandInMember
        @JvmStatic @BeforeClass fun before() { AppHost.addHostKeyStore(); member = StandInMember() }
        @JvmStatic @AfterClass fun after() { member.stop(); AppHost.removeHostKeyStore() }
    }

    private val component = (RuntimeEnvironment.getApplication() as MyApplication).appComponent as AppComponent2.AppComponentImpl
    private val profiles = component.profileRepositoryProvider.get() as ProfileRepository

    /** Signed in, with the member's profile loaded, as the sign-in leaves the program. */
    private fun signedIn() {
        (component.configSourceProvider.get() as SessionInterceptor).setAccessToken(member.session.getAccessToken())
        value<Profile> { profiles.refreshProfile(it) }
    }

    private fun communicationPreferences() =
        value<CommunicationPreferencesResponse> { profiles.fetchPersonPreferences(it) } as CommunicationPreferencesResponse

    @Test
    fun preferredChannelChosenInSettingsIsSavedOnTheStandIn() {
        signedIn()
        val main = AppHost.startMainActivity()
        // The account settings screen leaves the member's preferences in the screens' shared cache (what its presenter's
        // showCommunicationPreferences does once they are loaded); it stays alive beneath, as in the graph's back stack.
        val settings = AccountSettingsFragment()
        main.supportFragmentManager.beginTransaction().add(settings, "settings").commitNow()
        val loaded = communicationPreferences()
        settings.showCommunicationPreferences(loaded.email, loaded.voiceNumber, loaded.textNumber, loaded.preferences)
        val method = AppHost.show(main, PreferredCommunicationMethodFragment())

        PreferredCommunicationMethodBinding.bind(method.requireView()).run {
            textTexting.performClick()
            buttonSave.performClick()
        }
        until { member.standIn.state().communicationPreferences().getJSONObject("preferences").getString("orderPrescriptionCommunicationsChannel") == "TEXT" }
        assertEquals(PreferredCommunicationChannelOptions.TEXT, communicationPreferences().preferences.preferredCommunicationChannel)
    }
}
