/*
 * Drives EmailChangePresenter with its interactor wired to a cache that holds an old address. The
 * profile repository is a fake that records each request and lets the test complete it as a
 * success, an API error or no connection. The view is a recording proxy, so assertions compare the
 * exact sequence of view calls. Attaching in the property initializer already records showEmail,
 * which is why most tests clear the calls first.
 */
package app.email

import app.core.error.ApiError
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse
import com.fentero.core.data.remote.profile.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import settingstest.RecordedAnalytics
import settingstest.RecordingView

@RunWith(RobolectricTestRunner::class)
class EmailChangePresenterTest {
    /**
     * Every Preferences field is null; only the cached email matters to these tests.
     */
    private val cache = Cache(CommunicationPreferencesCacheData("old@example.com", null, null,
        Preferences(null, null, null, null, null, null, null, null, null, null, null)))
    private val profiles = FakeProfileRepository()
    private val analytics = RecordedAnalytics()
    private val view = RecordingView.of<ChangeEmailView>()
    /**
     * interactor is set before attachView, because attaching already shows the cached address.
     */
    private val presenter = EmailChangePresenter(analytics.tracker).apply {
        interactor = EmailChangeInteractorImpl(cache, profiles)
        attachView(this@EmailChangePresenterTest.view.proxy)
    }

    @Test
    fun attachingShowsTheCurrentAddress() {
        assertEquals(listOf("showEmail[old@example.com]"), view.calls)
    }

    @Test
    fun anInvalidAddressIsNeverSentAndDisablesSave() {
        view.calls.clear()
        // This text fails the presenter's validation, so no request is recorded, yet the click is
        // still tracked.
        presenter.onEmailSubmitted("not-an-email")

        assertEquals(listOf("showInvalidEmail"), view.calls)
        assertTrue(profiles.requests.isEmpty())
        assertEquals("trackChangeEmailClick", analytics.calls.last())
    }

    @Test
    fun aValidAddressIsSentAndTheCacheFollowsTheServer() {
        view.calls.clear()
        presenter.onEmailSubmitted("new@example.com")
        assertEquals(ChangeEmailAddressRequest("new@example.com"), profiles.requests.single())

        // The fake completes the pending request, and the cache then takes the address from the
        // server's response.
        profiles.succeed(ChangeEmailAddressResponse("new@example.com"))

        assertEquals(listOf("showLoading", "hideLoading", "showSaved", "navigateBack"), view.calls)
        assertEquals("new@example.com", cache.get().email)
    }

    @Test
    fun failuresKeepTheCachedAddress() {
        // No clear happens before this first submit, so its showLoading is wiped by the clear that
        // follows. That is why the expected list starts with hideLoading from the failed
        // completion.
        presenter.onEmailSubmitted("new@example.com")
        view.calls.clear()
        profiles.fail<ChangeEmailAddressResponse>(ApiError.factory.emptyResponse())
        presenter.onEmailSubmitted("new@example.com")
        profiles.noConnection<ChangeEmailAddressResponse>()

        // Each failure hides loading first. An empty-response API error shows the generic error
        // and no connection shows the network error. Neither one changes the cached address.
        assertEquals(listOf("hideLoading", "showGenericError", "showLoading", "hideLoading", "showNetworkError"), view.calls)
        assertEquals("old@example.com", cache.get().email)
    }

    @Test
    fun typingEnablesSaveAndAnEmptyFieldOnlyShowsIt() {
        view.calls.clear()
        // Each text change records clearEmailField, then enableSave for non-empty text or
        // disableSave for empty text.
        presenter.onSearchTextChanged("a")
        presenter.onSearchTextChanged("")

        assertEquals(listOf("clearEmailField", "enableSave", "clearEmailField", "disableSave"), view.calls)
    }
}
