/*
 * Renders the drug, strengths, quantity, frequency and members from the interactor, writes each
 * user change back to it, and re-checks the update button after every change. loadData runs in
 * launchMain: it shows loading, awaits interactor.fetchAlternatives, then maps the CallResult to
 * navigating back, a no-connection message or an error dialog.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking
import app.config2.launchMain
import app.core.error.CallResult
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class ZalnoTroPresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroBasePresenter2() {

    override fun onSet() {
        view?.showMedication(interactor.drug, interactor.isLoadingAlternatives)
        // The labels follow the drug's packaging, so they are set together with the drug: here
        // when the view attaches, and again in updateDrug.
        updatePackagingView(interactor.drug)
        view?.showStrengths(interactor.getSelectedItems(), interactor.drug)
        view?.showQuantity(interactor.drug)
        view?.showFrequencyOfUse(interactor.drug)
        view?.showMembers(interactor.alternatives, interactor.member)
    }

    override fun hideKeyboard() {
        zalnoTroTracking.onEditPrescriptionViewed()
    }

    override fun updateFrequencyOfUse(frequencyOfUse: ZalnoTroDrug.FrequencyOfUse) {
        interactor.setFrequency(frequencyOfUse)
        updateContinueButton()
    }

    override fun updateMember(member: Member) {
        interactor.setMember(member)
        updateContinueButton()
    }

	override fun updateDrug(zalnoTroDrug: ZalnoTroDrug) {
        interactor.setDrug(zalnoTroDrug)
        updatePackagingView(zalnoTroDrug)
        updateContinueButton()
    }

    /**
     * The text goes unchanged to interactor.setFilter, then the update button is re-checked as for
     * every other change.
     */
    override fun updateZipCode(units: String) {
        interactor.setFilter(units)
        updateContinueButton()
    }

    override fun loadData() {
        launchMain {
            view?.showLoading()
            val response = interactor.fetchAlternatives()
            // Every branch hides loading first. Only Success leaves the screen, and Empty,
            // Canceled and both error kinds share the error dialog.
            when (response) {
                CallResult.NetworkUnavailable -> {
				    view?.hideLoading()
                    view?.showNoConnection()
                }
                is CallResult.Success<*> -> {
				    view?.hideLoading()
				    view?.navigateBack()
			    }
                CallResult.Empty,
                CallResult.Canceled,
                is CallResult.ServiceError,
                is CallResult.HandledError -> {
				    view?.hideLoading()
                    view?.showErrorDialog()
                }
            }
        }
    }

    fun updatePackagingView(zalnoTroDrug: ZalnoTroDrug) {
        if (zalnoTroDrug.isPackaged) {
            view?.showVialLabels()
        } else {
            view?.showPerDoseLabels()
        }
    }

    private fun updateContinueButton() {
        // Both checks must hold. For example, a selected item with hasAlternatives() false still
        // leaves the update button disabled.
        if (interactor.isSelected && interactor.hasAlternatives()) {
            view?.enableUpdate()
        } else {
            view?.disableUpdate()
        }
    }
}
