/*
 * Drives the drug search bar. Typed text is normalised; once it is long enough, any running search
 * is cancelled and a new one started. Its outcome is mapped onto loading, results, not-found,
 * no-connection or error states in the view. Shorter text shows an empty result list without
 * searching. hideKeyboard here only sends an analytics event. A chosen drug is passed to the
 * interactor before it is handed back to the view.
 */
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
        analyticsTracker.openRequestRxSearch()
    }

    override fun showDrugDetails(drugToPrice: ZalnoTroDrug) {
        // The interactor records the drug before the view returns it, so the selection is stored
        // even when no view is attached.
        interactor.onDrugSelected(drugToPrice)
        (getView() as MeldeRelSearchBarView?)
                ?.returnSelectedDrug(drugToPrice)
    }

    override fun showMessage(searchTermTyped: String) {
        // Every view call below fetches the view again and is skipped if the view is detached.
        val trimmedSearchTermTyped = searchTermTyped.normalizeWhitespace()
        // The length test runs on the normalised text. With a minimum of 3, "ab" shows an empty
        // list and "abc" starts a search.
        if (isLongEnough(trimmedSearchTermTyped)) {
            (getView() as MeldeRelSearchBarView?)
                ?.showLoading()
            // The previous search is cancelled first so that an earlier request in flight is
            // stopped before the new one begins.
            interactor.onSearchCancelled()
            interactor.onSearchResult(trimmedSearchTermTyped, object : ResultCallback<Any?>() {
                override fun onValue(value: Any?) {
                    (getView() as MeldeRelSearchBarView?)
                            ?.hideLoading()
                    // This is an unchecked cast. The value is expected to be the flattened
                    // strengths list, and a value that is not a list throws here.
                    val result = value as List<ZalnoTroDrug>
                    // A non-empty result hides not-found and shows the list; an empty one shows
                    // not-found and hides the list.
                    if (result.isNotEmpty()) {
                        (getView() as MeldeRelSearchBarView?)
                                ?.hideNotFound()
                        (getView() as MeldeRelSearchBarView?)
                                ?.showRecyclerView()
                        (getView() as MeldeRelSearchBarView?)
                                ?.showSearchResults(result)
                    } else {
                        (getView() as MeldeRelSearchBarView?)
                                ?.showNotFound()
                        (getView() as MeldeRelSearchBarView?)
                                ?.hideRecyclerView()
                    }
                }

                override fun onNoConnection() {
                    (getView() as MeldeRelSearchBarView?)?.hideLoading()
                    (getView() as MeldeRelSearchBarView?)?.showNoConnection()
                }

                override fun onError(error: ApiError) {
                    (getView() as MeldeRelSearchBarView?)?.hideLoading()
                    // Error code -101 gets no error message
                    if (error.errorCode != -101) {
                        (getView() as MeldeRelSearchBarView?)?.showError()
                    }
                }
            })
        } else {
            (getView() as MeldeRelSearchBarView?)?.hideNotFound()
            (getView() as MeldeRelSearchBarView?)?.showRecyclerView()
            (getView() as MeldeRelSearchBarView?)?.showSearchResults(EMPTY_LIST)
        }
    }

    /**
     * Uses >=, so exactly SEARCH_TEXT_MIN_SIZE characters is enough.
     */
    private fun isLongEnough(searchTermTyped: String): Boolean =
        searchTermTyped.length >= SEARCH_TEXT_MIN_SIZE

    companion object {
        private const val SEARCH_TEXT_MIN_SIZE = 3
        /**
         * A single shared empty list, used to clear results for short input.
         */
        private val EMPTY_LIST = emptyList<ZalnoTroDrug>()
    }
}
