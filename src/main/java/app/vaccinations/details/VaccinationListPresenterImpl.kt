/*
 * Drives the vaccination list screen: refresh turns on the spinner and asks the interactor for the
 * list, and its callback leaves the screen on the list, the empty layout or the error layout. An
 * item tap sends an analytics event and then opens that vaccination's details, while hideKeyboard
 * only sends the list-opened event. Every view call goes through view?, so with no view attached
 * the call is dropped while the load still runs.
 */
package app.vaccinations.details

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.patient.ui.vaccinations.MemberVaccination

class VaccinationListPresenterImpl(
    private val interactor: VaccinationListInteractor,
    private val esiAnalyticsTracker: CheckoutActions,
) : VaccinationListPresenter() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.openVaccinationList()
    }

    /**
     * Shows exactly one of the list, the empty state and the error state once the load ends.
     */
    override fun refresh() {
        view?.startRefreshing()
        interactor.loadVaccinations(object : ResultCallback<List<MemberVaccination>>() {
            override fun onValue(value: List<MemberVaccination>) {
                view?.stopRefreshing()
                // Clears the error layout left by an earlier failed load before either success
                // state is shown.
                view?.hideErrorRefresh()
                if (value.isEmpty()) {
                    view?.hideVaccinationsRefresh()
                    view?.showEmptyTimestamp()
                } else {
                    view?.hideEmptyRefresh()
                    view?.showVaccinationsRefresh()
                    view?.showVaccinations(value)
                }
            }

            override fun onError(error: ApiError) = showError()

            override fun onNoConnection() = showError()
        })
    }

    private fun showError() {
        view?.stopRefreshing()
        view?.hideVaccinationsRefresh()
        view?.hideEmptyRefresh()
        view?.showError()
    }

    override fun selectVaccination(memberVaccination: MemberVaccination) {
        esiAnalyticsTracker.trackVaccinationListItemClick()
        view?.navigateToVaccinationDetails(memberVaccination)
    }
}
