package app.feedback

import app.analytics.CheckoutActions

class RatingPresenter(
  interactor: RatingInteractor,
  esiAnalyticsTracker: CheckoutActions
) : FeedbackDialogPresenter() {

  companion object DefaultsHolder

  val ratingInteractor: RatingInteractor = interactor
  val tracker: CheckoutActions = esiAnalyticsTracker

  override fun onViewReady() {
    // Each showing starts back at the rating stage, whatever stage the last showing reached.
    ratingInteractor.prompt = RatingInteractor.PromptType.RATING

    // This check must run before saveLastPromptDate below, or the very first showing would already
    // see a date and get the repeat prompt.
    if (ratingInteractor.hasLastPromptDate()) {
      view?.showRepeatRatingPrompt()
    } else {
      view?.showFirstRatingPrompt()
    }

    ratingInteractor.saveLastPromptDate()
  }

  override fun onDismissClicked() {
    tracker.openRatingFeedbackDialog()
  }

  override fun onPrimaryAction() {
    view?.dismiss()

    // The close event is tracked for the stage the dialog was on when it closed.
    when (ratingInteractor.prompt) {
      RatingInteractor.PromptType.RATING ->
        tracker.trackFeedbackRatingClose(ratingInteractor.isRated)
      RatingInteractor.PromptType.FEEDBACK ->
        tracker.trackFeedbackCloseClick()
      RatingInteractor.PromptType.PLAYSTORE ->
        tracker.trackPlayStoreFeedbackClose()
    }

    // The prompt is turned off only when the user rated. Otherwise it stays on for a later launch.
    if (ratingInteractor.isRated) ratingInteractor.disableRatingPrompt()
  }

  override fun onRatedChanged(rated: Boolean) {
    ratingInteractor.isRated = rated
  }

  override fun onFeedbackDismissed() {
    tracker.trackFeedbackSubmitClick()
    view?.openFeedback()
  }

  override fun onNotNow() {
    tracker.trackFeedbackPlayStoreSubmit()
    view?.openPlayStore()
  }

  override fun onStarCountChanged(starCount: Int) {
    // launchCount holds the chosen star count here, and onSubmitStars reads it as such.
    ratingInteractor.launchCount = starCount
  }

  override fun onSubmitStars() {
    tracker.trackRatingSubmit(ratingInteractor.isRated, ratingInteractor.launchCount)

    // we can disable the prompt if the user did rate
    if (ratingInteractor.isRated) ratingInteractor.disableRatingPrompt()

    // 1 to 3 stars lead to the feedback form, and 4 or more lead to the Play Store prompt.
    if (ratingInteractor.launchCount < 4) {
      tracker.openFeedbackFeedbackDialog()
      ratingInteractor.prompt = RatingInteractor.PromptType.FEEDBACK
      view?.showFeedbackPrompt()
    } else {
      tracker.openPlayStoreFeedback()
      ratingInteractor.prompt = RatingInteractor.PromptType.PLAYSTORE
      view?.showPlayStorePrompt()
    }
  }
}
