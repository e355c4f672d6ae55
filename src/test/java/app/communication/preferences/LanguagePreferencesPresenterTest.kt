/*
 * Tests LanguagePreferencesPresenter with a PrintedLanguageRepository over a cache that starts
 * with Spanish chosen and English and Spanish offered. Attaching the view lists the offered
 * languages together with the saved one, and each later pick is judged against the saved language.
 * onSubmit sends the current pick through FakeProfileRepository, and a success replaces the cached
 * preferences with the ones the server returns.
 */
package app.communication.preferences

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import settingstest.FakeProfileRepository
import settingstest.RecordingView

class LanguagePreferencesPresenterTest {
    private val profiles = FakeProfileRepository()
    private val view = RecordingView.of<LanguagePreferencesView>()
    private val cache = Cache(CommunicationPreferencesCacheData(null, null, null, preferences("Spanish")))
    private val presenter = LanguagePreferencesPresenter().apply {
        interactor = PrintedLanguageRepository(cache, profiles)
        attachView(this@LanguagePreferencesPresenterTest.view.proxy)
    }

    @Test
    fun theSavedLanguageIsShownAndOnlyAnotherPickCountsAsAChange() {
        presenter.onLanguageSelected("English")
        presenter.onLanguageSelected("Spanish")

        // The first call lists the choices and the saved language. English then differs from
        // Spanish and gets onRetry, while going back to Spanish gets disableSaveButton.
        assertEquals(listOf("showLanguages[[English, Spanish], Spanish]", "onRetry", "disableSaveButton"), view.calls)
    }

    @Test
    fun theLastPickIsSentAndTheServersPreferencesCached() {
        presenter.onLanguageSelected("English")
        presenter.onSubmit()

        assertEquals(CommunicationPreferencesRequest(printedCommunicationsLanguagePreference = "English"), profiles.requests.single())
        // The cache takes the language from the server's response, which here matches the request.
        profiles.succeed(CommunicationPreferencesResponse(null, null, null, preferences("English")))
        assertEquals("English", cache.get().preferences.printedCommunicationsLanguagePreference)
        // After a success the view disables saving, cancels and navigates back, in that order.
        assertEquals(listOf("disableSaveButton", "onCancelClicked", "navigateBack"), view.calls.takeLast(3))
    }

    @Test
    fun withoutACachedPreferenceEnglishIsAssumedAndSentByDefault() {
        // No view is attached here, so only the outgoing request is checked.
        val presenter = LanguagePreferencesPresenter().apply {
            interactor = PrintedLanguageRepository(Cache(CommunicationPreferencesCacheData(null, null, null, preferences(null))), profiles)
        }
        presenter.onSubmit()

        // A null cached language is sent as English.
        assertEquals(CommunicationPreferencesRequest(printedCommunicationsLanguagePreference = "English"), profiles.requests.single())
    }

    /**
     * The seventh argument is the chosen printed language and the eighth is the list of offered
     * languages, and every other field is null.
     */
    private fun preferences(language: String?) =
        Preferences(null, null, null, null, null, null, language, listOf("English", "Spanish"), null, null, null)
}
