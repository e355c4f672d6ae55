/*
 * Each method reports one Price-a-Med event and returns nothing. Only onSearchButtonClicked and
 * onCoverageStatusSelected take data: the drug type searched for, and the chosen coverage status
 * together with its quote.
 */
package app.analytics

import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest.DrugType

/**
 * Price-a-Med screen and control events.
 */
interface ZalnoTroTracking {
    fun onSearchTermsLinkClicked()
    fun onSearchTermsViewed()
    fun onSearchBarClicked()
    fun onSearchBarViewed()
    fun onUnavailableDialogViewed()
    fun onLocationErrorViewed()
    fun onEditPrescriptionViewed()
    fun onCoverageDetailsDialogViewed()
    fun onHomeDeliveryPharmacyTileClicked()
    fun onRequestRxButtonClicked()
    fun onBrandPriceToggleClicked()
    fun onAlternativeOptionsViewed()
    /**
     * Passes the DrugType of the search, so one method covers every drug type.
     */
    fun onSearchButtonClicked(drugType: DrugType)
    fun onPricingDetailsViewed()
    fun onGenericPriceToggleClicked()
    fun onRetailPharmacyTileClicked()
    fun onViewPharmaciesButtonClicked()
    fun onLocationIconClicked()
    fun onViewPlanDetailsLinkClicked()
    fun onAlternativeOptionsButtonClicked()
    fun onPharmacyPricingDetailsViewed()
    fun onSearchViewed()
    /**
     * Takes both the selected status and the quote it belongs to, and neither parameter is
     * nullable.
     */
    fun onCoverageStatusSelected(coverageEnum: DrugPriceCoverage.CoverageStatus, drugPriceQuote: DrugPriceQuote)
    fun onZalnoTroLinkClicked()

    // Price-a-Med presenters' screen and control calls (app/zalnotro, ui/zalnotro)
    fun trackEditPrescription()
    fun trackDetailsClicked()
    fun trackAlternativesLoaded()
    fun trackAlternativeQuoteSelected()
    fun trackOriginalQuoteSelected()
    fun trackContinueClicked()
    fun trackQuoteDialogView()
    fun trackHide()
    fun trackPageView()
    fun trackKeyboardHidden()
}
