/*
 * Drives the drug-pricing step: the user picks a member and a drug, and onNext checks coverage for
 * the selected drug. The coverage call runs on the main coroutine, and its CallResult goes to
 * coverage evaluation, the error view or the empty view. When coverage is found, recent
 * prescribers are loaded, and only a non-empty list moves the view to the next step. The member
 * and drug choices are kept in the interactor, not in the presenter.
 */
package app.melderel

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import app.config2.launchMain
import app.core.error.ApiError
import app.core.error.CallResult

class DrugPricePresenter(private val analyticsTracker: CheckoutActions) : MeldeRelMainPresenter() {

    /**
     * Rebuilds the view from interactor state. While loading, the member picker stays hidden. The
     * start button is shown only when a drug is already selected.
     */
    override fun onSet() {
        if (interactor.isLoading()) {
            view?.hideMedicationFor()
        } else {
            view?.showMemberSelector(interactor.getPrescribers(), interactor.member)
        }
        val drug = interactor.drug
        if (drug != null) {
            view?.setMedicationText(drug.fullName)
            view?.showStartButton()
        } else {
            view?.hideStartButton()
        }
    }

    override fun hideKeyboard() {
        analyticsTracker.openRequestRx()
    }

    /**
     * Clears only the text field and the button. The interactor's selected drug is kept.
     */
    override fun onStart() {
        view?.setMedicationText("")
        view?.hideStartButton()
    }

    override fun onReady() {
        analyticsTracker.trackRequestRxLearnMore()
        view?.onShowStartButton()
    }

    override fun showMember(member: Member) {
        interactor.setMember(member)
    }

    override fun showDrug(medicationToPrice: ZalnoTroDrug) {
        interactor.setSelectedDrug(medicationToPrice)
        view?.setMedicationText(medicationToPrice.fullName)
        view?.showStartButton()
    }

    /**
     * Progress is shown before the fetch, and each outcome path below ends up calling
     * dismissDialog, either directly or inside the prescriber callback.
     */
    override fun onNext() {
        analyticsTracker.trackRequestRxCheckCoverage()
        disableRefresh()
        view?.showProgress()
        fetchDrugCoverage()
    }

    private fun fetchDrugCoverage() {
        launchMain {
            // Empty and Canceled are turned into ApiErrors so they share showError. Only
            // NetworkUnavailable goes to the empty view.
            when (val result = interactor.fetchSelectedDrugInfo()) {
                is CallResult.Success<*> -> showCoverage(result.value as MeldeRelDrugResponse)
                CallResult.Empty -> showError(ApiError.factory.emptyResponse())
                is CallResult.HandledError -> showError(result.error)
                is CallResult.ServiceError -> showError(result.error)
                CallResult.Canceled -> showError(ApiError.factory.canceled())
                CallResult.NetworkUnavailable -> showEmptyState()
            }
        }
    }

    private fun showEmptyState() {
        view?.dismissDialog()
        view?.showEmptyView()
    }

    /**
     * Even error 4053 falls back to the generic error when no drug is selected.
     */
    private fun showError(error: ApiError) {
        view?.dismissDialog()
        val drugToPrice = interactor.drug
        // Error code 4053 gets the drug-specific message
        if (drugToPrice != null && error.errorCode == 4053) {
            view?.showMavenError(drugToPrice.fullName)
        } else {
            view?.showError()
        }
    }

    /**
     * A disallowed drug skips the price checks entirely. Otherwise the drug's brand or generic
     * flag chooses which price statuses decide the outcome.
     */
    private fun showCoverage(response: MeldeRelDrugResponse) {
        if (response.isDrugAllowed) {
            val drugToPrice = interactor.drug
            // A null drug counts as generic, so it takes the generic-only branch.
            val isBrand = null != drugToPrice && !drugToPrice.isGeneric
            val genericPrice = response.generic
            var genericStatus: DrugPriceCoverage.CoverageStatus? = null
            if (null != genericPrice) {
                genericStatus = genericPrice.drugCoverage
            }
            val brandPrice = response.brand
            var brandStatus: DrugPriceCoverage.CoverageStatus? = null
            if (null != brandPrice) {
                brandStatus = brandPrice.drugCoverage
            }
            // The generic status is checked before the brand status. For example, a brand drug
            // whose generic is covered but whose brand is not still requests coverage. The
            // not-available-for-delivery case depends only on the brand status.
            if (isBrand) {
                if (null == brandStatus && null == genericStatus) {
                    view?.dismissDialog()
                    view?.showError()
                } else if (DrugPriceCoverage.CoverageStatus.isCovered(genericStatus)
                ) {
                    requestCoverage()
                } else if (DrugPriceCoverage.CoverageStatus.isCovered(brandStatus)
                ) {
                    requestCoverage()
                } else if (DrugPriceCoverage.CoverageStatus.isNotAvailableForDelivery(brandStatus)) {
                    view?.dismissDialog()
                    view?.showNotAvailableForDelivery()
                } else {
                    view?.dismissDialog()
                    view?.showCoverageUnavailable()
                }
            } else {
                // For a generic drug, the brand price is ignored.
                if (null == genericStatus) {
                    view?.dismissDialog()
                    view?.showError()
                } else if (DrugPriceCoverage.CoverageStatus.isCovered(genericStatus)) {
                    requestCoverage()
                } else if (DrugPriceCoverage.CoverageStatus.isNotAvailableForDelivery(genericStatus)) {
                    view?.dismissDialog()
                    view?.showNotAvailableForDelivery()
                } else {
                    view?.dismissDialog()
                    view?.showCoverageUnavailable()
                }
            }
        } else {
            view?.dismissDialog()
            view?.showNotAvailableForDelivery()
        }
    }

    /**
     * Coverage alone does not advance the flow. At least one recent prescriber must come back; an
     * empty list shows the coverage error instead.
     */
    private fun requestCoverage() {
        interactor.loadRecentPrescribers(object : ResultCallback<List<RequestRxPrescriber>>() {

            override fun onValue(result: List<RequestRxPrescriber>) {
                handleResult(result)
            }

            override fun onNoConnection() {
                view?.dismissDialog()
                view?.showEmptyView()
            }

            override fun onError(error: ApiError) {
                view?.dismissDialog()
                val status = error.httpStatus
                // Only HTTP 400 and 500 map to the coverage error. Any other status shows the
                // generic error.
                if (status == 400 || status == 500
                ) {
                    view?.showCoverageError()
                } else {
                    view?.showError()
                }
            }

            private fun handleResult(result: List<RequestRxPrescriber>) {
                view?.dismissDialog()
                if (!result.isEmpty()) {
                    view?.onNextStep()
                } else {
                    view?.showCoverageError()
                }
            }
        })
    }

    /**
     * Marks the current prescription as not yet added to the cart before each new coverage check.
     */
    private fun disableRefresh() {
        interactor.setCurrentRxAlreadyAddedToTheCart(false)
    }

    companion object
}
