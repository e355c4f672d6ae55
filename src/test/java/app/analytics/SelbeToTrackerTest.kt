/*
 * Checks the AnalyticsTracker calls SelbeToTracker makes through its CartActions interface, for
 * over-the-counter screens and cart changes. The landing view names its own page. Product calls
 * name no page, so they land on the recorder's current page, OVER_THE_COUNTER_PRODUCT_DETAILS.
 * sentData asserts this and hands back the context map of the single call.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import app.result.None
import app.result.Some
import com.fentero.core.data.remote.cart.PricingType
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class SelbeToTrackerTest {

    private val recorder = RecordingAnalyticsTracker(AnalyticsScreen.OVER_THE_COUNTER_PRODUCT_DETAILS)
    private val tracker: CartActions = SelbeToTracker(recorder)
    /**
     * Built from positional arguments; the tests read back only events, quantities and the start
     * of the product string, not these individual values.
     */
    private val product = SelbeToProductDetails(
        "01", PricingType.values().first(), "ndc1", "Allergy Relief", "loratadine", Some("10 mg"), "30",
        "tablet", BigDecimal("7.5"), None, None, emptyList(), 1, 5
    )

    private fun sentData(): Map<*, *> {
        // single() fails if the action under test made no call or more than one.
        val (kind, page, data) = recorder.sent.single()
        assertEquals("product", kind)
        // No page is given, so the tracker's current page is used.
        assertEquals(AnalyticsScreen.OVER_THE_COUNTER_PRODUCT_DETAILS, page)
        return data as Map<*, *>
    }

    @Test
    fun landingViewGoesUnderPrescriptionsAndTheOtcPageType() {
        tracker.trackLandingView()

        assertEquals(
            listOf(
                listOf(
                    "page", AnalyticsScreen.OVER_THE_COUNTER_LANDING, SiteSection.PRESCRIPTIONS,
                    PageType.OVER_THE_COUNTER_PAGE, emptyMap<Any, Any>()
                )
            ),
            recorder.sent
        )
    }

    @Test
    fun productViewAddsTheOpportunitiesEvent() {
        tracker.trackProductView(product, 2)

        val data = sentData()
        assertEquals(
            "${AnalyticsAction.PROD_VIEW.value},${AnalyticsAction.OVER_THE_COUNTER_OPPORTUNITIES.value}",
            data[AnalyticsProperty.PRODUCT_VARIABLE_EVENT]
        )
        // The product string always says quantity 1 (no price is passed to addProduct); the chosen
        // quantity travels as its own evar.
        val productString = data[AnalyticsProperty.PRODUCT_VARIABLE] as String
        // Fields are separated by semicolons; only this leading part is pinned, and the evars
        // follow later in the string.
        assertTrue(productString.startsWith(";OTC-Cash;1;;"))
        // The evar appears inside the product string as its name, "=", and the chosen quantity,
        // here 2.
        assertTrue(productString.contains("${AnalyticsProperty.OVER_THE_COUNTER_PRODUCT_QUANTITY.value}=2"))
    }

    @Test
    fun cartRemoveSendsOnlyTheRemoveEvent() {
        tracker.trackCartRemove(product, 3)

        // Unlike the product view, no PROD_VIEW entry is expected; the removed quantity of 3 is
        // not checked.
        assertEquals(AnalyticsAction.CART_REMOVE.value, sentData()[AnalyticsProperty.PRODUCT_VARIABLE_EVENT])
    }
}
