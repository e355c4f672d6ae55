/*
 * Exercises HealthDataPrivacyPresenter over a HealthDataPrivacyRepository whose cache always
 * starts with EMAIL saved, so the text number is the only input that changes between tests. Each
 * selection is echoed to the view and followed by one verdict call. Saving sends the indicator's
 * enum name through the FakeProfileRepository.
 */
package app.communication.preferences

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.Preferences
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import settingstest.FakeProfileRepository
import settingstest.RecordedAnalytics
import settingstest.RecordingView

class HealthDataPrivacyPresenterTest {
    private val profiles = FakeProfileRepository()
    private val view = RecordingView.of<PhiAuthorizationView>()

    /**
     * The cached text number decides whether choices that include text can be accepted.
     */
    private fun presenter(textNumber: String?) = HealthDataPrivacyPresenter(RecordedAnalytics().tracker).apply {
        interactor = HealthDataPrivacyRepository(
            Cache(CommunicationPreferencesCacheData(null, null, textNumber,
                Preferences(null, PhiAuthorizationIndicator.EMAIL, null, null, null, null, null, null, null, null, null))),
            profiles)
        attachView(this@HealthDataPrivacyPresenterTest.view.proxy)
    }

    @Test
    fun textChoicesNeedATextNumberAndTheSavedChoiceIsNoChange() {
        val presenter = presenter(textNumber = null)
        // With no text number, EMAIL_AND_TEXT is followed by showError.
        presenter.onIndicatorSelected(PhiAuthorizationIndicator.EMAIL_AND_TEXT)
        // NONE differs from the saved EMAIL and needs no number, so onRetry follows.
        presenter.onIndicatorSelected(PhiAuthorizationIndicator.NONE)
        // Picking the saved EMAIL again counts as no change, so disableSaveButton follows.
        presenter.onIndicatorSelected(PhiAuthorizationIndicator.EMAIL)

        assertEquals(listOf("setPhiAuthorization[EMAIL_AND_TEXT]", "showError", "setPhiAuthorization[NONE]", "onRetry",
            "setPhiAuthorization[EMAIL]", "disableSaveButton"), view.calls)
        // The repository still holds NONE, so picking the saved value again did not replace the
        // held choice.
        assertEquals(PhiAuthorizationIndicator.NONE, presenter.interactor.getHealthDataPrivacy())
    }

    @Test
    fun savingSendsTheIndicatorNameAndNoneForNoChoice() {
        val presenter = presenter(textNumber = "8005550101")
        presenter.onIndicatorSelected(PhiAuthorizationIndicator.TEXT)
        presenter.onSave()
        // NO_SELECTION is set directly on the repository and goes out as the string NONE, the same
        // as the NONE option.
        presenter.interactor.setHealthDataPrivacy(PhiAuthorizationIndicator.NO_SELECTION)
        presenter.onSave()

        assertEquals(listOf(CommunicationPreferencesRequest(healthDataPrivacyPreference = "TEXT"),
            CommunicationPreferencesRequest(healthDataPrivacyPreference = "NONE")), profiles.requests)
    }
}
