/*
 * Drives EditPhoneNumberPresenter through a PhoneNumberStore backed by an in-memory Cache and a
 * FakeProfileRepository, recording the view's calls through a RecordingView proxy and the
 * tracker's calls through RecordedAnalytics. A number typed in becomes a request that stays
 * pending until the test answers it with succeed, fail or noConnection. The tests then compare the
 * recorded call names and the cached voiceNumber.
 */
package app.communication.preferences

import app.core.error.ApiError
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest
import com.fentero.core.data.remote.profile.EditPhoneNumberResponse
import com.fentero.core.data.remote.profile.Preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import settingstest.FakeProfileRepository
import settingstest.RecordedAnalytics
import settingstest.RecordingView

class EditPhoneNumberPresenterTest {
    /**
     * The second argument is the cached voiceNumber the screen starts from, and every preference
     * field is null.
     */
    private val cache = Cache(CommunicationPreferencesCacheData(null, "8005550100", null,
        Preferences(null, null, null, null, null, null, null, null, null, null, null)))
    private val profiles = FakeProfileRepository()
    private val analytics = RecordedAnalytics()
    private val view = RecordingView.of<EmailEditor>()
    private val presenter = EditPhoneNumberPresenter(analytics.tracker).apply {
        interactor = PhoneNumberStore(cache, profiles)
        // Attaching the view shows the cached number at once, which is why setEmail[8005550100] is
        // the first recorded call in both tests.
        attachView(this@EditPhoneNumberPresenterTest.view.proxy)
    }

    @Test
    fun theStoredNumberIsShownAndANewOneIsSentAndCachedOnSuccess() {
        presenter.onTextNumberChanged("8005550199")
        assertEquals(EditPhoneNumberRequest("8005550199"), profiles.requests.single())

        // Only a success writes the returned number into the cache.
        profiles.succeed(EditPhoneNumberResponse("8005550199"))

        assertEquals(listOf("setEmail[8005550100]", "onBackPressed", "onCancelClicked", "hideError", "showError"), view.calls)
        assertEquals("8005550199", cache.get().voiceNumber)
        assertEquals(listOf("openChangePhoneNumber", "trackChangePhoneClick", "trackChangePhoneSubmitted"), analytics.calls)
    }

    @Test
    fun errorsAndLostConnectionLeaveTheCachedNumber() {
        presenter.onTextNumberChanged("1")
        profiles.fail<EditPhoneNumberResponse>(ApiError.factory.emptyResponse())
        presenter.onTextNumberChanged("2")
        // A lost connection ends in showNetworkError instead of the onDoneClicked seen after the
        // service error, and neither outcome changes the cache.
        profiles.noConnection<EditPhoneNumberResponse>()

        assertEquals(listOf("setEmail[8005550100]", "onBackPressed", "onCancelClicked", "onDoneClicked",
            "onBackPressed", "onCancelClicked", "showNetworkError"), view.calls)
        assertEquals("8005550100", cache.get().voiceNumber)
    }
}
