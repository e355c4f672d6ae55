/*
 * Drives the coverage dialog view from the interactor. onSet shows the list and the current
 * selection, onCoverageSelected stores a new choice, and loadCoverages confirms the stored choice.
 * Confirming runs two requests in sequence: the coverage is bound first, and only on success is
 * the cache invalidated and the profile refreshed. Every failure path navigates back, then calls
 * hideLoading on an API error or showError when there is no connection.
 */
package app.coverage

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse

class CoveragePresenter(
    private val interactor: CoverageView,
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : CoverageBasePresenter() {

    override fun onSet() {
        view?.showCoverages(interactor.getCoverages())
        view?.showSelectedCoverage(interactor.getSelectedCoverage())
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackCoverageDialogAction()
    }

    override fun loadCoverages() {
        selectCoverage(interactor.getSelectedCoverage())
        esiAnalyticsTracker.trackCoverageConfirmed()
    }

    override fun onCoverageSelected(coverage: Coverage) {
        interactor.selectCoverage(coverage)
        view?.showLoading()
    }

    /**
     * Shows the empty state before the request starts. The view is read through safe calls, so
     * each UI step does nothing while no view is attached.
     */
    private fun selectCoverage(coverage: Coverage) {
        view?.showEmpty()
        interactor.bindCoverage(coverage, object : ResultCallback<CoveragesResponse>() {
            override fun onError(error: ApiError) {
                view?.navigateBack()
                view?.hideLoading()
            }

            override fun onNoConnection() {
                view?.navigateBack()
                view?.showError()
            }

            override fun onValue(result: CoveragesResponse) {
                interactor.clearSelection()
                loadProfile()
            }
        })
    }

    private fun loadProfile() {
        interactor.setCoverageListener(object : ResultCallback<Profile>() {
            override fun onError(error: ApiError) {
                view?.navigateBack()
                view?.hideLoading()
            }

            override fun onNoConnection() {
                view?.navigateBack()
                view?.showError()
            }

            // After the profile refresh succeeds, the dialog closes, the interactor refreshes the
            // profile once more and the view shows its dialog.
            override fun onValue(result: Profile) {
                view?.navigateBack()
                interactor.reload()
                view?.showDialog()
            }
        })
    }
}
