package app.melderel

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.ui.text.normalizeWhitespace
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class MeldeRelSearchPresenter(
    private val analyticsTracker: CheckoutActions
) : MeldeRelDrugBasePresenter() {

    override fun hideKeyboard() {
        analyticsTracker.trackMeldeRelSearchShown()
    }

    /**
     * The selection is recorded in the interactor before the details screen opens.
     */
    override fun showDrugDetails(drugToPrice: ZalnoTroDrug) {
        interactor.onDrugSelected(drugToPrice)
        (getView() as MeldeRelSearchView?)
                ?.openDrugDetails(drugToPrice)
    }

    override fun showMessage(searchTermTyped: String) {
        // The length check uses the normalized text, so the three-character minimum applies after
        // normalizeWhitespace.
        val trimmedSearchTermTyped = normalizeWhitespace(searchTermTyped)
        // Terms that are too short start no search. They show an empty result list rather than the
        // no-results message.
        if (isLongEnough(trimmedSearchTermTyped)) {
            (getView() as MeldeRelSearchView?)
                ?.showLoading()
            // Any search still running is cancelled before the new one is started, so only the
            // latest term has a live request.
            interactor.onSearchCancelled()
            interactor.onSearchResult(trimmedSearchTermTyped, object : ResultCallback<Any?> {
                override fun onValue(value: Any?) {
                    (getView() as MeldeRelSearchView?)
                            ?.hideLoading()
                    val result = value as List<ZalnoTroDrug>
                    // An empty result switches to the no-results message and hides the list. A
                    // non-empty result does the reverse.
                    if (result.isNotEmpty()) {
                        (getView() as MeldeRelSearchView?)
                                ?.hideNoResults()
                        (getView() as MeldeRelSearchView?)
                                ?.showResultList()
                        (getView() as MeldeRelSearchView?)
                                ?.showResults(result)
                    } else {
                        (getView() as MeldeRelSearchView?)
                                ?.showNoResults()
                        (getView() as MeldeRelSearchView?)
                                ?.hideResultList()
                    }
                }

                override fun onNoConnection() {
                    (getView() as MeldeRelSearchView?)?.hideLoading()
                    (getView() as MeldeRelSearchView?)?.showNoConnection()
                }

                override fun onError(error: ApiError) {
                    (getView() as MeldeRelSearchView?)?.hideLoading()
                    // Error code -101 gets no error message
                    if (error.errorCode != -101) {
                        (getView() as MeldeRelSearchView?)?.showError()
                    }
                }
            })
        } else {
            (getView() as MeldeRelSearchView?)?.hideNoResults()
            (getView() as MeldeRelSearchView?)?.showResultList()
            (getView() as MeldeRelSearchView?)?.showResults(EMPTY_LIST)
        }
    }

    /**
     * For example, "ab" fails and "abc" passes.
     */
    private fun isLongEnough(searchTermTyped: String): Boolean =
        searchTermTyped.length >= SEARCH_TEXT_MIN_SIZE

    companion object {
        private const val SEARCH_TEXT_MIN_SIZE = 3
        private val EMPTY_LIST = emptyList<ZalnoTroDrug>()
    }
}
