package melderel

import app.core.mvp.StateHolder

/**
 * Presenter of the new-prescription "covered" coverage details dialog
 * (MeldeRelCoverageDetailsCoveredDialogFragment): both close controls of the dialog end here.
 */
abstract class MeldeRelCoverageCoveredPresenter : StateHolder<MeldeRelCoverageCoveredView>() {
    abstract fun onCloseClicked()
}
