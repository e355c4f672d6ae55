/*
 * Tests PrescriptionPermissionPresenter with a PrescriptionPermissionRepositoryImpl whose cache
 * starts with ASK_ALWAYS saved. Here submit leads to showPrivacyNotice and the no-change verdict,
 * while loadData leads to showConsentDialog, holds AUTOMATIC_FILL and reports a change. onResume
 * sends the held option through FakeProfileRepository. A success updates the cached preference and
 * records the tracking events, and a failure leaves the cache as it was.
 */
package app.communication.preferences

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences
import com.fentero.core.data.remote.profile.Preferences.PrescriptionPermissionOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import settingstest.FakeProfileRepository
import settingstest.RecordedAnalytics
import settingstest.RecordingView

class PrescriptionPermissionPresenterTest {
    private val analytics = RecordedAnalytics()
    private val profiles = FakeProfileRepository()
    private val view = RecordingView.of<PrivacyView>()
    private val cache = Cache(CommunicationPreferencesCacheData(null, null, null, preferences(PrescriptionPermissionOptions.ASK_ALWAYS)))
    private val presenter = PrescriptionPermissionPresenter(analytics.tracker).apply {
        interactor = PrescriptionPermissionRepositoryImpl(cache, profiles)
        attachView(this@PrescriptionPermissionPresenterTest.view.proxy)
    }

    @Test
    fun choosingTheSavedOptionIsNoChangeAndTheOtherOneIsKept() {
        // This path keeps the saved option, so after the notice saving is disabled as no change.
        presenter.submit()
        assertEquals(listOf("showPrivacyNotice", "disableSaveButton"), view.calls)

        view.calls.clear()
        // AUTOMATIC_FILL differs from the saved ASK_ALWAYS, so onRetry follows the dialog.
        presenter.loadData()
        assertEquals(listOf("showConsentDialog", "onRetry"), view.calls)
        assertEquals(PrescriptionPermissionOptions.AUTOMATIC_FILL, presenter.interactor.permissions)
    }

    @Test
    fun savingSendsTheChosenOptionAndCachesWhatTheServerReturns() {
        presenter.loadData()
        view.calls.clear()

        // In this presenter onResume sends the request, carrying the held option's enum name.
        presenter.onResume()
        assertEquals(CommunicationPreferencesRequest(autoRefillApprovalPreference = "AUTOMATIC_FILL"), profiles.requests.single())
        profiles.succeed(CommunicationPreferencesResponse(null, null, null, preferences(PrescriptionPermissionOptions.AUTOMATIC_FILL)))

        assertEquals(listOf("onBackPressed", "onCancelClicked", "leaveScreen"), view.calls)
        // The submitted event comes before the choice event, and both come after the event
        // recorded when the screen opened.
        assertEquals(listOf("openPrescriptionPermissions", "trackPrescriptionPermissionSubmitted[AUTOMATIC_FILL]",
            "trackPrescriptionPermissionChoice[AUTOMATIC_FILL]"), analytics.calls)
        // The cache takes the option from the server's response.
        assertEquals(PrescriptionPermissionOptions.AUTOMATIC_FILL, cache.get().preferences.autoRefillApprovalPreference)
    }

    @Test
    fun noChoiceIsSentAsAnEmptyValue() {
        // Clearing the held option makes the request carry an empty string, not NONE as on the
        // other preference screens.
        presenter.interactor.setPermissions(null)
        presenter.onResume()
        profiles.noConnection<CommunicationPreferencesResponse>()

        assertEquals(CommunicationPreferencesRequest(autoRefillApprovalPreference = ""), profiles.requests.single())
        // Without a connection the screen shows an alert after the same back and cancel calls, and
        // the cache keeps ASK_ALWAYS.
        assertEquals(listOf("onBackPressed", "onCancelClicked", "showAlert"), view.calls)
        assertEquals(PrescriptionPermissionOptions.ASK_ALWAYS, cache.get().preferences.autoRefillApprovalPreference)
    }

    /**
     * Only the third argument, the auto-refill choice, is set.
     */
    private fun preferences(permission: PrescriptionPermissionOptions?) =
        Preferences(null, null, permission, null, null, null, null, null, null, null, null)
}
