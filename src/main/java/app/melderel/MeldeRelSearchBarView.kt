/*
 * Declares the calls made on the drug search bar. The results list, the not-found message, the
 * loading state and the search progress each have a show and hide call, and there are separate
 * error and offline messages. The picked drug goes back through returnSelectedDrug.
 */
package app.melderel

import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The new-prescription drug search bar as MeldeRelSearchPresenter drives it (MeldeRelSearchBarFragment).
 */
interface MeldeRelSearchBarView {
    fun returnSelectedDrug(selectedResult: ZalnoTroDrug)

    fun showRecyclerView()

    fun hideRecyclerView()

    fun hideNotFound()

    fun showNotFound()

    fun showLoading()

    fun hideLoading()

    fun showSearchResults(searchResults: List<ZalnoTroDrug>)

    fun showSearchProgress()

    fun hideSearchProgress()

    fun showNoConnection()

    fun showError()
}
