package app.feedback

/** The "feedback sent" dialog, as SurveyTrackingPresenter drives it. */
interface FeedbackSuccessView {
    fun close()
}
