/*
 * Checks that marking onboarding as seen through OnboardingStore sets the welcome-overlay flag in
 * the PreferenceStore it wraps; the flag starts unset in a fresh application.
 */
package onboarding

import app.common.PreferenceStore
import app.prefs.SharedPreferenceStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardingStoreTest {

    @Test
    fun seeingOnboardingMarksTheWelcomeOverlayShown() {
        val preferences = PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication()))
        assertFalse(preferences.isWelcomeOverlayShown())
        OnboardingStore(preferences).markOnboardingSeen()
        assertTrue(preferences.isWelcomeOverlayShown())
    }
}
