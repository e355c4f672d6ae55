/*
 * Turns price-a-medication UI events into calls on the injected AnalyticsTracker. Screen views go
 * through trackAction with a screen constant. Taps go through trackClickEvent with the screen the
 * tap happened on and the element tapped, and two methods attach a property map. The
 * track-prefixed methods either forward to an on-prefixed method or report the tracker's
 * currentPage, so what they record depends on the page the tracker holds at call time. No state is
 * kept here, so each call stands alone and calls may come in any order.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement.COVERAGE_STATUS_CONSULT_HEALTH_PLAN
import adobe.analytics.AnalyticsElement.COVERAGE_STATUS_COVERED
import adobe.analytics.AnalyticsElement.COVERAGE_STATUS_NOT_ABLE_TO_QUOTE
import adobe.analytics.AnalyticsElement.COVERAGE_STATUS_NOT_AVAILABLE
import adobe.analytics.AnalyticsElement.COVERAGE_STATUS_NOT_COVERED
import adobe.analytics.AnalyticsElement.COVERAGE_STATUS_OUTSIDE_OF_PLAN
import adobe.analytics.AnalyticsElement.MEDICARE_PAYMENT_PLAN_PRICE_A_MED_LINK
import adobe.analytics.AnalyticsElement.MEDICARE_PAYMENT_PLAN_VIEW_PLAN_DETAILS_LINK
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_ALTERNATIVE_MEDICATIONS_OPTIONS_BUTTON
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_ALTERNATIVE_MEDICATIONS_VIEW_PHARMACIES_BUTTON
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_BRAND_PRICE_TOGGLE
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_GENERIC_PRICE_TOGGLE
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_HOME_DELIVERY_PHARMACY_TILE
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_LOCATION_ICON
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_REQUEST_RX_BUTTON
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_RETAIL_PHARMACY_TILE
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_SEARCH_BAR
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_SEARCH_BUTTON
import adobe.analytics.AnalyticsElement.PRICE_A_MEDICATION_TERMS_LINK
import adobe.analytics.AnalyticsProperty.CONTROL_NAME
import adobe.analytics.AnalyticsProperty.DRUG_TYPE_SEARCHED
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_ALTERNATIVE_MEDICATION_OPTIONS
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_COVERAGE_DETAILS_DIALOG
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_EDIT_PRESCRIPTION
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_LOCATION_ERROR
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_PHARMACY_PRICING_DETAILS
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_PRICING_DETAILS
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_SEARCH
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_SEARCH_BAR
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_TERMS
import adobe.analytics.AnalyticsScreen.PRICE_A_MED_UNAVAILABLE_DIALOG
import adobe.analytics.AnalyticsTracker
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus.CONSULT_HEALTH_PLAN
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus.COVERED
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus.COVERED_WITH_LIMITATIONS
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus.NOT_ABLE_TO_QUOTE
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus.NOT_AVAILABLE
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus.NOT_COVERED
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus.OUTSIDE_OF_PLAN
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest.DrugType

class ZalnoTroAnalyticsTracker(private val analyticsTracker: AnalyticsTracker) : ZalnoTroTracking {

    /**
     * Click events pair the screen that holds the control with the control itself. The terms link
     * is reported against the search screen, while viewing the terms page is a separate
     * trackAction below.
     */
    override fun onSearchTermsLinkClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_SEARCH,
            PRICE_A_MEDICATION_TERMS_LINK
        )

    override fun onSearchTermsViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_TERMS
        )

    override fun onSearchBarClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_SEARCH,
            PRICE_A_MEDICATION_SEARCH_BAR
        )

    override fun onSearchBarViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_SEARCH_BAR
        )

    override fun onUnavailableDialogViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_UNAVAILABLE_DIALOG
        )

    override fun onLocationErrorViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_LOCATION_ERROR
        )

    override fun onEditPrescriptionViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_EDIT_PRESCRIPTION
        )

    override fun onCoverageDetailsDialogViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_COVERAGE_DETAILS_DIALOG
        )

    override fun onHomeDeliveryPharmacyTileClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PRICING_DETAILS,
            PRICE_A_MEDICATION_HOME_DELIVERY_PHARMACY_TILE
        )

    override fun onRequestRxButtonClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PHARMACY_PRICING_DETAILS,
            PRICE_A_MEDICATION_REQUEST_RX_BUTTON
        )

    override fun onBrandPriceToggleClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PRICING_DETAILS,
            PRICE_A_MEDICATION_BRAND_PRICE_TOGGLE
        )

    override fun onAlternativeOptionsViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_ALTERNATIVE_MEDICATION_OPTIONS
        )

    /**
     * The enum constant's name is sent as the value, so renaming a DrugType constant changes the
     * recorded DRUG_TYPE_SEARCHED value.
     */
    override fun onSearchButtonClicked(drugType: DrugType) =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_SEARCH,
            PRICE_A_MEDICATION_SEARCH_BUTTON,
            mutableMapOf(DRUG_TYPE_SEARCHED to drugType.name)
        )

    override fun onPricingDetailsViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_PRICING_DETAILS
        )

    override fun onGenericPriceToggleClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PRICING_DETAILS,
            PRICE_A_MEDICATION_GENERIC_PRICE_TOGGLE
        )

    override fun onRetailPharmacyTileClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PRICING_DETAILS,
            PRICE_A_MEDICATION_RETAIL_PHARMACY_TILE
        )

    override fun onViewPharmaciesButtonClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_ALTERNATIVE_MEDICATION_OPTIONS,
            PRICE_A_MEDICATION_ALTERNATIVE_MEDICATIONS_VIEW_PHARMACIES_BUTTON
        )

    override fun onLocationIconClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_SEARCH,
            PRICE_A_MEDICATION_LOCATION_ICON
        )

    /**
     * The view-plan-details link is attributed to the pharmacy pricing details screen, and
     * trackDetailsClicked reports this same event.
     */
    override fun onViewPlanDetailsLinkClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PHARMACY_PRICING_DETAILS,
            MEDICARE_PAYMENT_PLAN_VIEW_PLAN_DETAILS_LINK
        )

    override fun onAlternativeOptionsButtonClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PRICING_DETAILS,
            PRICE_A_MEDICATION_ALTERNATIVE_MEDICATIONS_OPTIONS_BUTTON
        )

    override fun onPharmacyPricingDetailsViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_PHARMACY_PRICING_DETAILS
        )

    /**
     * Records the search screen, whereas onSearchTermsViewed and trackPageView record the terms
     * screen.
     */
    override fun onSearchViewed() =
        analyticsTracker.trackAction(
            PRICE_A_MED_SEARCH
        )

    /**
     * Reports the coverage status the user picked as a CLICK event on the pharmacy pricing details
     * screen, with the status label stored under CONTROL_NAME.
     */
    override fun onCoverageStatusSelected(
        coverageEnum: DrugPriceCoverage.CoverageStatus,
        drugPriceQuote: DrugPriceQuote
    ) {

        val controlName = CONTROL_NAME
        // The when is an expression over every CoverageStatus, so adding a status to that enum
        // stops this from compiling until a label is chosen for it.
        val controlDescription: String = when (coverageEnum) {
            OUTSIDE_OF_PLAN -> COVERAGE_STATUS_OUTSIDE_OF_PLAN.value()
            NOT_COVERED -> COVERAGE_STATUS_NOT_COVERED.value()
            NOT_AVAILABLE -> COVERAGE_STATUS_NOT_AVAILABLE.value()
            NOT_ABLE_TO_QUOTE -> COVERAGE_STATUS_NOT_ABLE_TO_QUOTE.value()
            // Only this branch reads drugPriceQuote. PrescriptionFormatter builds the label from
            // the quote instead of using a fixed element value, so it can differ from quote to
            // quote.
            COVERED_WITH_LIMITATIONS -> PrescriptionFormatter.coverageRestrictions(drugPriceQuote)
            COVERED -> COVERAGE_STATUS_COVERED.value()
            CONSULT_HEALTH_PLAN -> COVERAGE_STATUS_CONSULT_HEALTH_PLAN.value()
        }

        // A single-entry map. For example, choosing NOT_COVERED sends CONTROL_NAME mapped to
        // COVERAGE_STATUS_NOT_COVERED.value().
        val map = mapOf(controlName to controlDescription)
        // Uses trackEvent with an explicit action rather than trackClickEvent, because the payload
        // is a property map with no element constant.
        analyticsTracker.trackEvent(
            PRICE_A_MED_PHARMACY_PRICING_DETAILS,
            AnalyticsAction.CLICK, map
        )
    }

    override fun onZalnoTroLinkClicked() =
        analyticsTracker.trackClickEvent(
            PRICE_A_MED_PRICING_DETAILS,
            MEDICARE_PAYMENT_PLAN_PRICE_A_MED_LINK
        )

    /**
     * Records exactly what onEditPrescriptionViewed records.
     */
    override fun trackEditPrescription() =
        onEditPrescriptionViewed()

    override fun trackDetailsClicked() =
        onViewPlanDetailsLinkClicked()

    /**
     * No fixed screen is used here: the action is whatever currentPage the tracker holds. On the
     * same page, this and the other currentPage methods send identical data.
     */
    override fun trackAlternativesLoaded() =
        analyticsTracker.trackAction(analyticsTracker.currentPage)

    override fun trackAlternativeQuoteSelected() =
        analyticsTracker.trackAction(analyticsTracker.currentPage)

    override fun trackOriginalQuoteSelected() =
        analyticsTracker.trackAction(analyticsTracker.currentPage)

    override fun trackContinueClicked() =
        analyticsTracker.trackAction(analyticsTracker.currentPage)

    /**
     * Same event as onCoverageDetailsDialogViewed.
     */
    override fun trackQuoteDialogView() =
        onCoverageDetailsDialogViewed()

    override fun trackHide() =
        analyticsTracker.trackAction(analyticsTracker.currentPage)

    /**
     * A page view is recorded as the terms screen, not the search screen that onSearchViewed
     * reports.
     */
    override fun trackPageView() =
        onSearchTermsViewed()

    /**
     * Like trackHide and the other currentPage methods, the result depends on which page the
     * tracker last held.
     */
    override fun trackKeyboardHidden() =
        analyticsTracker.trackAction(analyticsTracker.currentPage)
}
