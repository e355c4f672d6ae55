/*
 * Feeds a pharmacy search view with data held by the interactor and reports tracking events. onSet
 * pushes the member, drug, quotes, zip code and alternatives to the view. searchPharmacies maps a
 * position string to one alternative for the view.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroAlternativeMedicationsPresenter(
  private val zalnoTroTracking: ZalnoTroTracking
) : PharmacySearchPresenter() {
  override fun onSet() {
    getView()?.run {
      onQuotesLoaded(interactor.member, interactor.drug, interactor.quotes, interactor.zipCode, interactor.alternatives)
    }
  }

  override fun hideKeyboard(): Unit = zalnoTroTracking.trackKeyboardHidden()

  override fun searchPharmacies(alternativeMedicationListItemPosition: String) {
    findAlternative(alternativeMedicationListItemPosition)?.let { alternative ->
      getView()?.onAlternativeResponse(alternative)
    }
    // This is tracked even when no alternative matches or no view is attached.
    zalnoTroTracking.onViewPharmaciesButtonClicked()
  }

  // List item positions are 1-based
  private fun findAlternative(pharmacyAlternative: String) = interactor.alternatives?.get(pharmacyAlternative.toInt() - 1)
}
