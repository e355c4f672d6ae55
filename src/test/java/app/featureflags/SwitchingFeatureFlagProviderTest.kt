/*
 * Checks that SwitchingFeatureFlagProvider reads flags and logs events through the remote provider
 * until the debug switch is stored as true in the debug preference file, and through the local
 * provider after that. Each FixedProvider returns one fixed value for every key and records the
 * events logged to it.
 */
package app.featureflags

import app.prefs.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchingFeatureFlagProviderTest {
    private class FixedProvider(private val value: Boolean) : FeatureFlagProvider {
        val events = mutableListOf<String>()
        override fun logEvent(eventName: String) { events += eventName }
        override fun getBoolean(key: String, defaultValue: Boolean) = value
    }

    @Test
    fun debugSwitchInPreferencesPicksLocalFlagsOtherwiseRemote() {
        val store = SharedPreferenceStore(RuntimeEnvironment.getApplication())
        val local = FixedProvider(true)
        val remote = FixedProvider(false)
        val provider = SwitchingFeatureFlagProvider(local, remote, store)

        // The default of true is ignored, because the remote FixedProvider returns false.
        assertEquals(false, provider.getBoolean("flag", true))
        provider.logEvent("remote event")

        // The switch and the flag both go into PREFERENCE_FILE_DEBUG, which is also where
        // PersistenceFeatureFlagProvider reads the flag from.
        store.putBoolean("PREFERENCE_FILE_DEBUG", "KEY_DEBUG_ENABLED", true)
        store.putBoolean("PREFERENCE_FILE_DEBUG", "flag", true)
        assertEquals(true, provider.getBoolean("flag", false))
        assertEquals(true, PersistenceFeatureFlagProvider(store).getBoolean("flag", false))
        provider.logEvent("local event")

        // Each event reached only the provider that was active when it was logged.
        assertEquals(listOf("remote event"), remote.events)
        assertEquals(listOf("local event"), local.events)
    }
}
