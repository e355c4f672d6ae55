/*
 * Drives RatingPresenter over a RatingPromptInteractor backed by shared preferences, recording the
 * view and analytics calls. The tests cover which prompt a showing gets, how the star count
 * chooses between the FEEDBACK and PLAYSTORE prompts, when the primary action turns the prompt
 * off, and which close is tracked at each stage. What the interactor stores is read back directly
 * through the PreferenceStore.
 */
package app.feedback

import app.common.PreferenceStore
import app.prefs.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settingstest.RecordedAnalytics
import settingstest.RecordingView

@RunWith(RobolectricTestRunner::class)
class RatingPresenterTest {
    private val store = PreferenceStore(SharedPreferenceStore(RuntimeEnvironment.getApplication()))
    private val interactor = RatingPromptInteractor(store)
    private val analytics = RecordedAnalytics()
    private val view = RecordingView.of<FeedbackDialogView>()
    private val presenter = RatingPresenter(interactor, analytics.tracker).apply { attachView(this@RatingPresenterTest.view.proxy) }

    @Test
    fun firstShowingGetsTheFirstPromptAndLaterOnesTheRepeatPrompt() {
        // After the first showing a prompt date is stored, and the second showing gets the repeat
        // prompt.
        presenter.onViewReady()
        presenter.onViewReady()

        assertEquals(listOf("showFirstRatingPrompt", "showRepeatRatingPrompt"), view.calls)
        assertTrue(store.getLastFeedbackPromptDate() != null)
    }

    @Test
    fun lowRatingsLeadToTheFeedbackFormAndHighOnesToThePlayStore() {
        // 3 stars leads to FEEDBACK and 4 stars to PLAYSTORE, so the switch lies between those two
        // counts. Each submit tracks false and its star count.
        presenter.onStarCountChanged(3)
        presenter.onSubmitStars()
        assertEquals(RatingInteractor.PromptType.FEEDBACK, interactor.prompt)
        assertEquals("showFeedbackPrompt", view.calls.last())

        presenter.onStarCountChanged(4)
        presenter.onSubmitStars()
        assertEquals(RatingInteractor.PromptType.PLAYSTORE, interactor.prompt)
        assertEquals("showPlayStorePrompt", view.calls.last())
        assertEquals(listOf("trackRatingSubmit[false, 3]", "openFeedbackFeedbackDialog",
            "trackRatingSubmit[false, 4]", "openPlayStoreFeedback"), analytics.calls)
    }

    @Test
    fun thePromptIsTurnedOffOnlyWhenTheMemberRated() {
        // Without onRatedChanged(true) first, the primary action leaves the prompt on.
        presenter.onPrimaryAction()
        assertTrue(store.shouldPromptForFeedback())

        presenter.onRatedChanged(true)
        presenter.onPrimaryAction()
        assertFalse(store.shouldPromptForFeedback())
    }

    @Test
    fun closingIsTrackedForTheStageTheDialogWasOn() {
        // The dialog passes through three stages: the rating prompt, closed by the first primary
        // action; the feedback form after 1 star; and the PLAYSTORE prompt after 5 stars. Each
        // primary action tracks its own stage's close and dismisses, which gives three dismiss
        // calls.
        presenter.onViewReady()
        presenter.onPrimaryAction()
        presenter.onStarCountChanged(1)
        presenter.onSubmitStars()
        presenter.onPrimaryAction()
        presenter.onStarCountChanged(5)
        presenter.onSubmitStars()
        presenter.onPrimaryAction()

        assertEquals(listOf("trackFeedbackRatingClose[false]", "trackFeedbackCloseClick", "trackPlayStoreFeedbackClose"),
            analytics.calls.filter { it.contains("Close") })
        assertEquals(3, view.calls.count { it == "dismiss" })
    }
}
