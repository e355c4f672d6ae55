/*
 * Tests FeedbackPresenterImpl with a submission that records each text and keeps its callback. A
 * test can then complete each submit by hand and see the view calls in order.
 */
package app.feedback

import app.callbacks.EmptyCallback
import app.core.error.ApiError
import org.junit.Assert.assertEquals
import org.junit.Test
import settingstest.RecordedAnalytics
import settingstest.RecordingView

class FeedbackPresenterImplTest {
    /**
     * Holds the callback of the latest submit. Each onSubmit replaces it, so each outcome below
     * answers the submit just before it.
     */
    private var pending: EmptyCallback? = null
    private val sent = mutableListOf<String>()
    private val submission = object : FeedbackSubmission {
        override fun submitFeedback(feedback: String, callback: EmptyCallback) {
            sent += feedback
            pending = callback
        }
    }
    private val view = RecordingView.of<FeedbackView>()
    private val presenter = FeedbackPresenterImpl(submission, RecordedAnalytics().tracker).apply { attachView(this@FeedbackPresenterImplTest.view.proxy) }

    @Test
    fun submitIsEnabledOnlyForTextThatIsNotBlank() {
        // Whitespace-only text counts as blank and disables submit. " ok " enables it despite its
        // spaces, and "" disables it again.
        presenter.onFeedbackTextChanged("  \n ")
        presenter.onFeedbackTextChanged(" ok ")
        presenter.onFeedbackTextChanged("")

        assertEquals(listOf("disableSubmitButton", "enableSubmitButton", "disableSubmitButton"), view.calls)
    }

    @Test
    fun eachOutcomeHidesTheLoadingFirst() {
        presenter.onSubmit("Great app")
        pending!!.onSuccess()
        presenter.onSubmit("again")
        pending!!.onNoConnection()
        val error = ApiError.factory.emptyResponse()
        presenter.onSubmit("third")
        pending!!.onError(error)

        assertEquals(listOf("Great app", "again", "third"), sent)
        // showLoading is recorded when a submit starts, and hideLoading comes before each
        // outcome's own call. The error's toString is part of its recorded call.
        assertEquals(listOf(
            "showLoading", "hideLoading", "showFeedbackSent",
            "showLoading", "hideLoading", "showNoConnectionError",
            "showLoading", "hideLoading", "showError[$error]"), view.calls)
    }
}
