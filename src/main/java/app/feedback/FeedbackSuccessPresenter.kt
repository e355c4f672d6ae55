package app.feedback

import app.core.mvp.StateHolder

/** Presenter of the "feedback sent" dialog; SurveyTrackingPresenter implements it. */
abstract class FeedbackSuccessPresenter : StateHolder<FeedbackSuccessView>() {
    abstract fun onViewStarted()

    abstract fun onRetry()

    override fun hideKeyboard() {}
}
