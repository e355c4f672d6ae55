/*
 * Drug search presenter: each text change is whitespace-normalized, and from three characters on
 * it cancels the pending search and starts a new one whose callback toggles results, empty state
 * and errors.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.ui.text.normalizeWhitespace
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class ZalnoTroSearchPresenter(private val zalnoTroTracking: ZalnoTroTracking) : ZalnoTroSearchBarPresenter() {

	override fun hideKeyboard() {
		zalnoTroTracking.onSearchBarViewed()
	}

	override fun onDrugSelected(drugToPrice: ZalnoTroDrug) {
		// Caching comes first; it filters the strengths kept from the last search by this drug's
		// name.
		interactor.cacheMatchingDrug(drugToPrice)
		view?.onSearchDrugSelected(drugToPrice)
	}

	override fun onZipCodeChanged(searchTermTyped: String) {
		val searchTerm = searchTermTyped.normalizeWhitespace()
		// The check runs after normalization. For example, 'ibu' (3 characters) searches, while
		// 'ib' falls to the else branch.
		if (isValidQuery(searchTerm)) {
			view?.showLoading()
			// Cancels any request still pending before the new search starts.
			interactor.clearSearch()
			interactor.searchDrugs(searchTerm, object : ResultCallback<List<ZalnoTroDrug>>() {
				override fun onError(error: ApiError) {
					view?.hideProgress()
					// Code -101 only hides progress; any other code also shows the error message.
					if (error.errorCode != -101) {
						view?.showErrorMessage()
					}
				}

				override fun onNoConnection() {
					view?.hideProgress()
					view?.showNoConnection()
				}

				override fun onValue(value: List<ZalnoTroDrug>) = handleResults(value)

				fun handleResults(result: List<ZalnoTroDrug>) {
					view?.hideProgress()
					if (result.isNotEmpty()) {
						view?.hideEmptyState()
						view?.showResults()
						view?.showSearchResults(result)
					} else {
						view?.showEmptyState()
						view?.hideResults()
					}
				}
			})
		} else {
			// Short queries still cancel a pending search, and they show an empty result list
			// rather than the empty state.
			interactor.clearSearch()
			view?.hideProgress()
			view?.hideEmptyState()
			view?.showResults()
			view?.showSearchResults(EMPTY_RESULTS)
		}
	}

	private fun isValidQuery(query: String) = query.length >= MIN_QUERY_LENGTH

	companion object {
		private const val MIN_QUERY_LENGTH = 3
		private val EMPTY_RESULTS = emptyList<ZalnoTroDrug>()
	}
}
