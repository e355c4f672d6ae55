/*
 * Records onboarding as seen by setting the welcome-overlay-shown preference.
 */
package onboarding

import app.common.PreferenceStore

class OnboardingStore(private val preferences: PreferenceStore) : OnboardingRepository {
    override fun markOnboardingSeen() = preferences.setWelcomeOverlayShown(true)
}
