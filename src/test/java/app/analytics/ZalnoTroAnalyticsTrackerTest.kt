/*
 * Checks the AnalyticsTracker calls ZalnoTroAnalyticsTracker makes for the price-a-medication
 * search and pricing-details screens. A coverage choice becomes a CLICK action event on the
 * pricing-details screen, carrying a CONTROL_NAME label, and coverageEvent builds that expected
 * shape. Search views and search clicks use the action and click calls on the search screen.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest.DrugType
import org.junit.Assert.assertEquals
import org.junit.Test

class ZalnoTroAnalyticsTrackerTest {

    private val recorder = RecordingAnalyticsTracker()
    private val tracker: ZalnoTroTracking = ZalnoTroAnalyticsTracker(recorder)
    /**
     * Shared by every coverage test; the tests expect it to carry no prices.
     */
    private val quoteWithoutPrices = DrugPriceQuote("npi", "ndc", null, null, LineOfBusiness.FENTERO_PHARMACY, null)

    /**
     * Only the label differs between coverage statuses, so each expected call is built from its
     * label alone.
     */
    private fun coverageEvent(label: String) = listOf(
        "event", AnalyticsScreen.PRICE_A_MED_PHARMACY_PRICING_DETAILS, AnalyticsAction.CLICK,
        mapOf(AnalyticsProperty.CONTROL_NAME to label)
    )

    @Test
    fun coverageStatusIsSentAsAClickCarryingTheStatusElementText() {
        tracker.onCoverageStatusSelected(CoverageStatus.NOT_COVERED, quoteWithoutPrices)
        // These two statuses take their label straight from the matching AnalyticsElement's
        // value().
        tracker.onCoverageStatusSelected(CoverageStatus.CONSULT_HEALTH_PLAN, quoteWithoutPrices)

        assertEquals(
            listOf(
                coverageEvent(AnalyticsElement.COVERAGE_STATUS_NOT_COVERED.value()),
                coverageEvent(AnalyticsElement.COVERAGE_STATUS_CONSULT_HEALTH_PLAN.value())
            ),
            recorder.sent
        )
    }

    @Test
    fun coveredWithLimitationsIsLabelledFromTheQuoteRestrictions() {
        // A quote with neither a 30- nor a 90-day price has no restrictions to list.
        tracker.onCoverageStatusSelected(CoverageStatus.COVERED_WITH_LIMITATIONS, quoteWithoutPrices)

        // The label is built from the restriction list, so no restrictions still sends the event,
        // with an empty CONTROL_NAME.
        assertEquals(listOf(coverageEvent("")), recorder.sent)
    }

    @Test
    fun viewsSendOnlyTheScreenAndSearchClickCarriesTheDrugType() {
        tracker.onSearchViewed()
        // The drug type is sent as its enum name, so GENERIC arrives as "GENERIC".
        tracker.onSearchButtonClicked(DrugType.GENERIC)

        assertEquals(
            listOf(
                listOf("action", AnalyticsScreen.PRICE_A_MED_SEARCH, emptyMap<Any, Any>()),
                listOf(
                    "click", AnalyticsScreen.PRICE_A_MED_SEARCH, AnalyticsElement.PRICE_A_MEDICATION_SEARCH_BUTTON,
                    mapOf(AnalyticsProperty.DRUG_TYPE_SEARCHED to "GENERIC")
                )
            ),
            recorder.sent
        )
    }
}
