package app.melderel

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import app.config2.launchMain
import app.core.error.ApiError
import app.core.error.CallResult

class DrugPricePresenter(private val analyticsTracker: CheckoutActions) : MeldeRelMainPresenter() {

    override fun onSet() {
        // The loading state takes priority over member details. The drug section is set on its own
        // either way.
        if (interactor.isLoading) {
            view?.showLoadingState()
        } else {
            view?.showMemberDetails(interactor.prescribers, interactor.member)
        }
        val drug = interactor.drug
        if (drug != null) {
            view?.setDrugName(drug.fullName)
            view?.showDrugPrice()
        } else {
            view?.showNoDrug()
        }
    }

    override fun hideKeyboard() {
        analyticsTracker.trackCoverageBack();
    }

    override fun onStart() {
        view?.setDrugName("")
        view?.showNoDrug()
    }

    override fun onReady() {
        analyticsTracker.trackCoverageRetry()
        view?.showReadyState()
    }

    override fun showMember(member: Member) {
        interactor.setMember(member)
    }

    override fun showDrug(medicationToPrice: ZalnoTroDrug) {
        interactor.setDrug(medicationToPrice)
        view?.setDrugName(medicationToPrice.fullName)
        view?.showDrugPrice()
    }

    override fun onNext() {
        analyticsTracker.trackCoverageNext()
        // Refresh is turned off before the request starts. The progress shown here stays visible
        // through both the coverage fetch and loadCoverage.
        disableRefresh()
        view?.showRequestLoading()
        fetchDrugCoverage()
    }

    private fun fetchDrugCoverage() {
        launchMain {
            // Empty and Canceled are turned into ApiErrors so they share showError. A missing
            // network shows the empty view instead.
            when (val result = interactor.fetchCoverage()) {
                is CallResult.Success -> showCoverage(result.value)
                CallResult.Empty -> showError(ApiError.factory.createEmpty())
                is CallResult.HandledError -> showError(result.error)
                is CallResult.ServiceError -> showError(result.error)
                CallResult.Canceled -> showError(ApiError.factory.createCanceled())
                CallResult.NetworkUnavailable -> showEmptyState()
            }
        }
    }

    private fun showEmptyState() {
        view?.hideProgress()
        view?.showEmptyView()
    }

    private fun showError(error: ApiError) {
        view?.hideProgress()
        // If no drug is selected, even error 4053 falls back to the generic error.
        val drugToPrice = interactor.drug
        // Error code 4053 gets the drug-specific message
        if (drugToPrice != null && error.errorCode == 4053) {
            view?.showDrugNotFound(drugToPrice.fullName)
        } else {
            view?.showError()
        }
    }

    private fun showCoverage(response: MeldeRelDrugResponse) {
        // If the drug is not allowed, coverage statuses are never read and the
        // not-available-for-delivery message is shown.
        if (response.isDrugAllowed) {
            val drugToPrice = interactor.drug
            // A missing drug takes the generic branch.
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
            // For a brand drug, a covered generic status is checked before the brand status. Only
            // the brand status can lead to not-available-for-delivery.
            if (isBrand) {
                if (null == brandStatus && null == genericStatus) {
                    view?.hideProgress()
                    view?.showError()
                } else if (DrugPriceCoverage.CoverageStatus.isCovered(genericStatus)
                ) {
                    requestCoverage()
                } else if (DrugPriceCoverage.CoverageStatus.isCovered(brandStatus)
                ) {
                    requestCoverage()
                } else if (DrugPriceCoverage.CoverageStatus.isNotAvailableForDelivery(brandStatus)) {
                    view?.hideProgress()
                    view?.showNotAvailableForDelivery()
                } else {
                    view?.hideProgress()
                    view?.showCoverageUnavailable()
                }
            } else {
                // For a generic drug, the brand status is ignored, and a missing generic status is
                // an error.
                if (null == genericStatus) {
                    view?.hideProgress()
                    view?.showError()
                } else if (DrugPriceCoverage.CoverageStatus.isCovered(genericStatus)) {
                    requestCoverage()
                } else if (DrugPriceCoverage.CoverageStatus.isNotAvailableForDelivery(genericStatus)) {
                    view?.hideProgress()
                    view?.showNotAvailableForDelivery()
                } else {
                    view?.hideProgress()
                    view?.showCoverageUnavailable()
                }
            }
        } else {
            view?.hideProgress()
            view?.showNotAvailableForDelivery()
        }
    }

    private fun requestCoverage() {
        // Every path in this callback hides the progress. An empty list is shown as a coverage
        // error, not as an empty state.
        interactor.loadCoverage(object : ResultCallback<List<*>>() {

            override fun onValue(result: List<*>) {
                handleResult(result)
            }

            override fun onNoConnection() {
                view?.hideProgress()
                view?.showEmptyView()
            }

            override fun onError(error: ApiError) {
                view?.hideProgress()
                val status = error.httpStatus
                // HTTP 400 and 500 show the coverage-specific error. Any other status shows the
                // generic one.
                if (status == 400 || status == 500
                ) {
                    view?.showCoverageError()
                } else {
                    view?.showError()
                }
            }

            private fun handleResult(result: List<*>) {
                view?.hideProgress()
                if (!result.isEmpty()) {
                    view?.showCoverageResults()
                } else {
                    view?.showCoverageError()
                }
            }
        })
    }

    private fun disableRefresh() {
        interactor.setRefreshEnabled(false)
    }

    companion object
}
