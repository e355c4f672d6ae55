/*
 * Reacts to feedback-screen events by enabling or disabling submit and showing the submission
 * outcome. Submit is enabled only when the text has a non-whitespace character. Loading is shown
 * before submission and hidden on each of the three callback outcomes. Every view call is
 * null-safe, so events arriving with no view attached do nothing.
 */
package app.feedback

import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.core.error.ApiError

class FeedbackPresenterImpl(
  interactor: FeedbackSubmission,
  esiAnalyticsTracker: CheckoutActions
) : FeedbackPresenter() {
  private val feedbackInteractor: FeedbackSubmission = interactor
  private val tracker: CheckoutActions = esiAnalyticsTracker

  override fun onEmptyFeedback() {
    view?.disableSubmitButton()
  }

  override fun onCancel() {
    tracker.openFeedback()
  }

  override fun onRetryClicked() {
    view?.closeFeedback()
  }

  override fun onFeedbackTextChanged(feedback: String) {
    // Text made only of spaces trims to empty, so it keeps submit disabled.
    if (feedback.trim().isNotEmpty()) {
      view?.enableSubmitButton()
    } else {
      view?.disableSubmitButton()
    }
  }

  override fun onSubmit(feedback: String) {
    view?.showLoading()

    feedbackInteractor.submitFeedback(feedback, object : EmptyCallback() {
      override fun onSuccess() {
        view?.hideLoading()
        view?.showFeedbackSent()
      }

      override fun onNoConnection() {
        view?.hideLoading()
        view?.showNoConnectionError()
      }

      override fun onError(error: ApiError) {
        view?.hideLoading()
        view?.showError(error)
      }
    })
  }
}
