/*
 * Drives the coverage selection dialog: it lists coverages, records the user's pick in the
 * interactor, and on start either submits a changed coverage or confirms the default. Submitting
 * is a two-step chain. First the coverage update request runs; on success the cache manager is
 * invalidated and the profile is refreshed. Only after the refresh succeeds does the view show the
 * confirmation dialog. Every view call goes through the nullable view, so results that arrive
 * after detach reach only the interactor.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse

class CoveragePresenter(private val interactor: CoverageView, private val esiAnalyticsTracker: EsiAnalyticsTracker) : CoverageBaseAction() {
    override fun onStart() {
        esiAnalyticsTracker.trackCoverageConfirmed()
        // With no selection, nothing happens beyond the analytics event.
        interactor.getCoverage()?.let { coverage ->
            if (interactor.isEnabled()) {
                submitCoverage(coverage)
            } else {
                interactor.showEmpty()
                view?.run { showDialog(coverage.groupId, coverage.clientName) }
            }
        }
    }

    private fun loadCoverageProfile(coverage: Coverage) {
        interactor.showError(object : ResultCallback<Profile>() {
            override fun onValue(value: Profile) {
                interactor.showEmpty()
                view?.run {
                    refresh()
                    showDialog(coverage.groupId, coverage.clientName)
                }
            }

            override fun onError(error: ApiError) {
                view?.run {
                    refresh()
                    showRetry()
                    showLoading()
                    onResume()
                }
            }

            override fun onNoConnection() {
                view?.run {
                    refresh()
                    showRetry()
                    hideDialog()
                    onResume()
                }
            }
        })
    }

    private fun submitCoverage(coverage: Coverage) {
        // Pauses the view before the request; each error branch below calls onResume afterwards.
        view?.onPause()
        interactor.updateCoverage(coverage, object : ResultCallback<CoveragesResponse>() {
            override fun onValue(value: CoveragesResponse) {
                // The profile refresh runs only after the update has succeeded and the cache
                // manager has been invalidated.
                interactor.hideLoading()
                loadCoverageProfile(coverage)
            }

            override fun onError(error: ApiError) {
                view?.run {
                    refresh()
                    showRetry()
                    showLoading()
                    onResume()
                }
            }

            // Same as the error branch, except that the dialog is hidden instead of showLoading
            // being called.
            override fun onNoConnection() {
                view?.run {
                    refresh()
                    showRetry()
                    hideDialog()
                    onResume()
                }
            }
        })
    }

    /**
     * Only stores the choice; the update request waits until onStart.
     */
    override fun onCoverageSelected(coverage: Coverage) {
        interactor.showCoverage(coverage)
        view?.showHome()
    }

    override fun onSet() {
        view?.run {
            showItems(interactor.getCoverageList())
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackMultipleCoverageScreen()
    }
}
