package melderel

import app.core.mvp.StateHolder

/**
 * Presenter of the "step therapy required" details dialog
 * (MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment): both close controls end here.
 */
abstract class StepTherapyRequiredPresenter : StateHolder<StepTherapyRequiredView>() {
    abstract fun onCloseClicked()
}
