package app.feedback

import app.core.mvp.StateHolder

/** Presenter of the rating dialog; RatingPresenter implements it. */
abstract class FeedbackDialogPresenter : StateHolder<FeedbackDialogView>() {
    abstract fun onViewReady()

    abstract fun onDismissClicked()

    abstract fun onPrimaryAction()

    abstract fun onRatedChanged(rated: Boolean)

    abstract fun onFeedbackDismissed()

    abstract fun onNotNow()

    abstract fun onStarCountChanged(starCount: Int)

    abstract fun onSubmitStars()

    /** A dialog of stars and buttons has no keyboard to hide. */
    override fun hideKeyboard() {}
}
