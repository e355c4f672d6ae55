package app.feedback

/** The rating dialog, as RatingPresenter drives it. */
interface FeedbackDialogView {
    fun showFirstRatingPrompt()

    fun showRepeatRatingPrompt()

    fun showFeedbackPrompt()

    fun showPlayStorePrompt()

    fun openFeedback()

    fun openPlayStore()

    fun dismiss()
}
