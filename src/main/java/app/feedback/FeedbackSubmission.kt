package app.feedback

import app.callbacks.EmptyCallback

/** Sends the member's feedback text (FeedbackSubmitter implements it). */
interface FeedbackSubmission {
    fun submitFeedback(feedback: String, callback: EmptyCallback)
}
