package app.feedback

import app.analytics.CheckoutActions

/**
 * Closes the view on retry instead of resubmitting anything.
 */
class SurveyTrackingPresenter(esiAnalyticsTracker: CheckoutActions) : FeedbackSuccessPresenter() {
  private val tracker: CheckoutActions = esiAnalyticsTracker

  override fun onViewStarted() {
    tracker.openFeedbackSuccess()
  }

  override fun onRetry() {
    view?.close()
  }
}
