/*
 * Lets the user pick one of three talked-to-doctor options. Each selection handler clears all
 * checkmarks, enables next, marks its own choice and writes it to the interactor. The confirming
 * handler then routes by the stored option to one of three destinations, each with its own
 * analytics event.
 */
package app.melderel

import app.analytics.CheckoutActions
import com.fentero.core.data.local.melderel.TalkedToDoctorOptionType

class TalkedToDoctorPresenter(
    private val analyticsTracker: CheckoutActions
) : MeldeRelTalkedToDoctorPresenter() {

    override fun hideKeyboard() {
        analyticsTracker.openTalkedToDoctorDialog()
    }

    /**
     * Preselects the MdLive option, so routing goes to delivery options unless the user picks
     * something else.
     */
    override fun onViewReady() {
        view?.hideCheckmarks()
        view?.enableNextButton()
        view?.showMdLiveSelected()
        interactor.talkedToDoctorOption = TalkedToDoctorOptionType.TALK_TO_DOCTOR_THROUGH_MDLIVE
    }

    override fun onSearchTextChanged() {
        when (interactor.talkedToDoctorOption) {
            TalkedToDoctorOptionType.YES -> {
                analyticsTracker.trackTalkedToDoctorYes()
                view?.navigateForward()
            }
            TalkedToDoctorOptionType.NO -> {
                analyticsTracker.trackTalkedToDoctorNoResponse()
                view?.openNextScreen()
            }
            TalkedToDoctorOptionType.TALK_TO_DOCTOR_THROUGH_MDLIVE -> {
                analyticsTracker.trackTalkedMdLiveClick()
                view?.openDeliveryOptions()
            }
        }
    }

    override fun onAddNew() {
        view?.hideCheckmarks()
        view?.enableNextButton()
        view?.showNoCheckmark()
        interactor.talkedToDoctorOption = TalkedToDoctorOptionType.NO
    }

    override fun onRetry() {
        view?.hideCheckmarks()
        view?.enableNextButton()
        view?.showYesCheckmark()
        interactor.talkedToDoctorOption = TalkedToDoctorOptionType.YES
    }

    /**
     * The MdLive option's visibility follows interactor.hasTalkedToDoctor. Hiding it does not
     * reset a stored MdLive selection.
     */
    override fun onNextClicked() {
        if (interactor.hasTalkedToDoctor) {
            view?.showMdLiveOption()
        } else {
            view?.hideMdLiveOption()
        }
    }
}
