package app.melderel

import app.analytics.CheckoutActions
import com.fentero.core.data.local.melderel.TalkedToDoctorOptionType

class TalkedToDoctorPresenter(
    private val analyticsTracker: CheckoutActions
) : MeldeRelDrugBasePresenter2() {

    override fun hideKeyboard() {
        analyticsTracker.trackTalkedToDoctorBack()
    }

    /**
     * The TALK_TO_DOCTOR_THROUGH_MDLIVE option is the default on view ready. The view is reset
     * first so only this option shows as selected.
     */
    override fun onViewReady() {
        view?.resetOptions()
        view?.onResume()
        view?.showMdLiveSelected()
        interactor.talkedToDoctorOption = TalkedToDoctorOptionType.TALK_TO_DOCTOR_THROUGH_MDLIVE
    }

    /**
     * Navigates according to the stored option and tracks exactly one analytics event per route.
     */
    override fun onSearchTextChanged() {
        when (interactor.talkedToDoctorOption) {
            TalkedToDoctorOptionType.YES -> {
                analyticsTracker.trackTalkedToDoctorYes()
                view?.navigateToYes()
            }
            TalkedToDoctorOptionType.NO -> {
                analyticsTracker.trackTalkedToDoctorNo()
                view?.navigateToNo()
            }
            TalkedToDoctorOptionType.TALK_TO_DOCTOR_THROUGH_MDLIVE -> {
                analyticsTracker.trackTalkedToDoctorMdLive()
                view?.navigateToMdLive()
            }
        }
    }

    /**
     * Selects NO, and retry selects YES. Each one resets the view first so only one option appears
     * selected.
     */
    override fun onAddNew() {
        view?.resetOptions()
        view?.onResume()
        view?.showNoSelected()
        interactor.talkedToDoctorOption = TalkedToDoctorOptionType.NO
    }

    override fun onRetry() {
        view?.resetOptions()
        view?.onResume()
        view?.showYesSelected()
        interactor.talkedToDoctorOption = TalkedToDoctorOptionType.YES
    }

    override fun onNextClicked() {
        // This gate reads the profile flag, not the chosen option, so without a profile it always
        // shows the error.
        if (interactor.hasTalkedToDoctor) {
            view?.navigateToNext()
        } else {
            view?.showNextError()
        }
    }
}
