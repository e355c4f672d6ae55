/*
 * Declares show and hide calls in pairs for the results list, the empty state and the refresh
 * indicator, plus one-way calls for loading, progress, errors, lost connection and a chosen drug;
 * none of them returns a value.
 */
package app.zalnotro

import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

/**
 * The price-a-med drug search bar as ZalnoTroSearchBarPresenter drives it (ZalnoTroSearchBarFragment).
 */
interface ZalnoTroSearchView {
    fun onSearchDrugSelected(selectedResult: ZalnoTroDrug)

    fun hideEmptyState()

    fun hideRefreshing()

    fun hideResults()

    fun showEmptyState()

    fun showLoading()

    fun showRefreshing()

    fun showResults()

    fun showSearchResults(searchResults: List<ZalnoTroDrug>)

    fun hideProgress()

    fun showErrorMessage()

    fun showNoConnection()
}
