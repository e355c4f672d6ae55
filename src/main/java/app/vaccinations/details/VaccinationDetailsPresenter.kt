/*
 * Drives the vaccination details view. It loads the rendered pages each time the view is set and
 * again on every resume, downloads the PDF on request, and sends analytics on stop and on QR tab
 * selection. Each request runs inside launchMain, shows progress around the interactor call and
 * maps the CallResult onto view methods. The view is read with ?., so results that arrive after it
 * is cleared are dropped.
 */
package app.vaccinations.details

import app.analytics.EsiAnalyticsTracker
import app.config2.launchMain
import app.core.error.CallResult

class VaccinationDetailsPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) :
    VaccinationDetailsBasePresenter() {

    override fun onStart() {
        loadVaccinationDetails()
    }

    override fun onStop() {
        esiAnalyticsTracker.trackVaccinationDetails()
    }

    override fun onQrCodeTabSelected() {
        esiAnalyticsTracker.trackQrCodeTabSelected()
    }

    override fun downloadQrCodes() {
        launchMain {
            view?.showProgress()
            // A failed download calls showError, while the same failures during loading call
            // showErrorState; NetworkUnavailable is the only case handled alike in both. Success
            // must carry a non-null file, since !! throws on null.
            when (val callResult = interactor.fetchQrCodes()) {
                is CallResult.Success -> {
                    view?.hideProgress()
                    view?.showPdf(callResult.value!!)
                }
                CallResult.Canceled,
                is CallResult.HandledError,
                CallResult.Empty,
                is CallResult.ServiceError -> {
                    view?.hideProgress()
                    view?.showError()
                }
                CallResult.NetworkUnavailable -> {
                    view?.hideProgress()
                    view?.showNetworkError()
                }
            }
        }
    }

    override fun onResume() {
        loadVaccinationDetails()
    }

    private fun loadVaccinationDetails() {
        launchMain {
            // Hiding the error and the content first makes a reload after a failed attempt start
            // from a screen that shows only the progress.
            view?.hideError()
            view?.hideContent()
            view?.showProgress()
            when (val callResult = interactor.fetchDoses()) {
                is CallResult.Success -> {
                    view?.hideProgress()
                    view?.showContent()
                    view?.showDetails(interactor.memberVaccination, callResult.value!!)
                }
                CallResult.NetworkUnavailable -> {
                    view?.hideProgress()
                    view?.showNetworkError()
                }
                CallResult.Canceled,
                is CallResult.HandledError,
                CallResult.Empty,
                is CallResult.ServiceError -> {
                    view?.hideProgress()
                    view?.showErrorState()
                }
            }
        }
    }

}
