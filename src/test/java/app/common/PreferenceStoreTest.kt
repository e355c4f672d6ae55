/*
 * Checks PreferenceStore against a real SharedPreferenceStore on the Robolectric application, so
 * each test reads back what earlier calls in the same test wrote. The tests cover the encrypted
 * device id pair, the fingerprint choice and its clearing, two boolean defaults, and the list of
 * coverage profiles.
 */
package app.common

import app.prefs.SharedPreferenceStore
import app.result.EncryptionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    /**
     * JUnit builds a new instance for each test and Robolectric gives each test a fresh
     * application, so no saved preference carries from one test to the next.
     */
    private val store = PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication()))

    @Test
    fun encryptedDeviceIdRoundTripsAndMissingPartsAreEmpty() {
        // With nothing saved, both parts read back as empty strings rather than null.
        assertEquals(EncryptionData("", ""), store.getEncryptedDeviceId())
        store.saveEncryptedDeviceId(EncryptionData("iv", "cipher"))
        assertEquals(EncryptionData("iv", "cipher"), store.getEncryptedDeviceId())
    }

    @Test
    fun fingerprintChoiceIsTrackedAndClearingDropsTheWholeFile() {
        assertFalse(store.hasFingerprintPreference())
        // Saving false still counts as having a preference, so whether a choice exists is tracked
        // apart from its value.
        store.setShouldUseFingerprint(false)
        assertTrue(store.hasFingerprintPreference())
        store.saveCredentialsKey("key")
        // Clearing also removes the credentials key, which then reads back as an empty string.
        store.clearFingerprint()
        assertFalse(store.hasFingerprintPreference())
        assertEquals("", store.getCredentialsKey())
    }

    @Test
    fun defaultsPromptForFeedbackAndRememberUsername() {
        assertTrue(store.shouldPromptForFeedback())
        assertTrue(store.shouldRememberUsername())
        store.setShouldPromptForFeedback(false)
        assertFalse(store.shouldPromptForFeedback())
    }

    @Test
    fun coverageProfilesAreStoredOnce() {
        store.addDefaultCoverageSelectedProfile("p1")
        store.addDefaultCoverageSelectedProfile("p2")
        // Adding p1 a second time leaves the list at p1, p2: duplicates are dropped and the
        // first-insertion order is kept.
        store.addDefaultCoverageSelectedProfile("p1")
        assertEquals(listOf("p1", "p2"), store.getDefaultCoverageSelectedList())
    }
}
