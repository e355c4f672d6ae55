package app.feedback

import app.core.error.ApiError

/** The feedback form, as FeedbackPresenterImpl drives it. */
interface FeedbackView {
    fun enableSubmitButton()

    fun disableSubmitButton()

    fun showLoading()

    fun hideLoading()

    fun showFeedbackSent()

    fun showNoConnectionError()

    fun showError(error: ApiError)

    fun closeFeedback()

    /** Asks to confirm sending; a positive answer submits the text. */
    fun showCommitAlert()
}
