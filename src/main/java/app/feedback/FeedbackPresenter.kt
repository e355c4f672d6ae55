package app.feedback

import app.core.mvp.StateHolder

/** Presenter of the feedback form; FeedbackPresenterImpl implements it. */
abstract class FeedbackPresenter : StateHolder<FeedbackView>() {
    abstract fun onEmptyFeedback()

    abstract fun onCancel()

    abstract fun onRetryClicked()

    abstract fun onFeedbackTextChanged(feedback: String)

    abstract fun onSubmit(feedback: String)

    /** Submit asks the view to confirm first; the confirmation sends the text through [onSubmit]. */
    fun onSubmitClicked() {
        view?.showCommitAlert()
    }

    /** The form's own view hides its keyboard; nothing to do here. */
    override fun hideKeyboard() {}
}
