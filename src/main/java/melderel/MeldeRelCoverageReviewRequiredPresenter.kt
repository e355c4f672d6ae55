package melderel

import app.core.mvp.StateHolder

/**
 * Presenter of the "coverage review required" details dialog
 * (MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment): both close controls end here.
 */
abstract class MeldeRelCoverageReviewRequiredPresenter : StateHolder<MeldeRelCoverageReviewRequiredView>() {
    abstract fun onCloseClicked()
}
