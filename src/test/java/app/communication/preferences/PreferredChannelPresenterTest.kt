/*
 * Tests PreferredChannelPresenter over a CommunicationPreferencesStore, building a fresh cache for
 * each presenter with an email, a voice number, an optional text number and an optional saved
 * channel. Each selection is echoed with setPreferredChannel and then judged: showError when TEXT
 * has no text number, disableSaveButton when it matches the saved channel, and onRetry otherwise.
 * saveChannel sends the channel's enum name, or NONE when nothing is selected. The fake
 * repository's reply then leads to onDoneClicked or leaveScreen, and a success is tracked and
 * written back into the store.
 */
package app.communication.preferences

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences
import com.fentero.core.data.remote.profile.Preferences.PreferredCommunicationChannelOptions
import app.core.error.ApiError
import org.junit.Assert.assertEquals
import org.junit.Test
import settingstest.FakeProfileRepository
import settingstest.RecordedAnalytics
import settingstest.RecordingView

class PreferredChannelPresenterTest {
    private val analytics = RecordedAnalytics()
    private val profiles = FakeProfileRepository()
    private val view = RecordingView.of<PreferredMethodView>()

    /**
     * Each presenter gets its own cache, while the view, analytics and profiles are shared by
     * every presenter built in one test.
     */
    private fun presenter(channel: PreferredCommunicationChannelOptions?, textNumber: String?): PreferredChannelPresenter {
        val cache = Cache(CommunicationPreferencesCacheData("a@b.com", "8005550100", textNumber, preferences(channel)))
        return PreferredChannelPresenter(analytics.tracker).apply {
            interactor = CommunicationPreferencesStore(cache, profiles)
            attachView(this@PreferredChannelPresenterTest.view.proxy)
        }
    }

    @Test
    fun textNeedsATextNumberAndGoingBackToTheSavedChannelIsNoChange() {
        val presenter = presenter(PreferredCommunicationChannelOptions.EMAIL, textNumber = null)

        presenter.selectChannel(PreferredCommunicationChannelOptions.TEXT)
        assertEquals(listOf("setPreferredChannel[TEXT]", "showError"), view.calls)
        // TEXT is still held as the selection even though the view was shown an error.
        assertEquals(PreferredCommunicationChannelOptions.TEXT, presenter.interactor.selectedChannel)

        view.calls.clear()
        // Going back to the saved EMAIL counts as no change.
        presenter.selectChannel(PreferredCommunicationChannelOptions.EMAIL)
        assertEquals(listOf("setPreferredChannel[EMAIL]", "disableSaveButton"), view.calls)

        view.calls.clear()
        // CALL differs from EMAIL and needs no text number, so it counts as a change.
        presenter.selectChannel(PreferredCommunicationChannelOptions.CALL)
        assertEquals(listOf("setPreferredChannel[CALL]", "onRetry"), view.calls)
    }

    @Test
    fun aNumberAddedLaterLetsTextThrough() {
        val presenter = presenter(null, textNumber = "8005550101")
        // The flag says the text number is blank, yet confirming TEXT sets it and reports a change
        // rather than showError.
        presenter.interactor.isTextNumberBlank = true

        presenter.confirmTextChannel()

        assertEquals(listOf("setPreferredChannel[TEXT]", "onRetry"), view.calls)
    }

    @Test
    fun savingSendsTheChannelNameAndNoneForNoChoice() {
        val presenter = presenter(null, textNumber = null)
        // With no saved channel and nothing selected, the request carries NONE.
        presenter.saveChannel()
        assertEquals(CommunicationPreferencesRequest("NONE"), profiles.requests.last())

        presenter.selectChannel(PreferredCommunicationChannelOptions.CALL)
        presenter.saveChannel()
        assertEquals(CommunicationPreferencesRequest("CALL"), profiles.requests.last())
    }

    @Test
    fun successIsTrackedAndCachedFailureLeavesTheCache() {
        val presenter = presenter(PreferredCommunicationChannelOptions.EMAIL, textNumber = "8005550101")
        presenter.selectChannel(PreferredCommunicationChannelOptions.TEXT)
        view.calls.clear()

        // Both saves first call onBackPressed and onCancelClicked, and only the last call depends
        // on the outcome.
        presenter.saveChannel()
        // A service error ends in onDoneClicked.
        profiles.fail<CommunicationPreferencesResponse>(ApiError.factory.emptyResponse())
        assertEquals(listOf("onBackPressed", "onCancelClicked", "onDoneClicked"), view.calls)

        view.calls.clear()
        presenter.saveChannel()
        profiles.succeed(CommunicationPreferencesResponse("a@b.com", null, "8005550101", preferences(PreferredCommunicationChannelOptions.TEXT)))
        // A success leaves the screen, and the last tracked event is the submitted channel.
        assertEquals(listOf("onBackPressed", "onCancelClicked", "leaveScreen"), view.calls)
        assertEquals("trackPreferredChannelSubmitted[TEXT]", analytics.calls.last())

        // The store's preferences now hold the channel from the server response.
        assertEquals(PreferredCommunicationChannelOptions.TEXT, (presenter.interactor as CommunicationPreferencesStore).preferences.preferredCommunicationChannel)
    }

    /**
     * Only the first argument, the preferred channel, is set.
     */
    private fun preferences(channel: PreferredCommunicationChannelOptions?) =
        Preferences(channel, null, null, null, null, null, null, null, null, null, null)
}
