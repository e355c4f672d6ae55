/*
 * Checks the AnalyticsTracker calls OrderTracker makes for the order list and cancel screens,
 * using a recorder whose current page is ORDER_LIST. The two page views use different overloads:
 * the list view carries a section and a page type, while the cancel view carries neither.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import com.fentero.core.data.local.order.CancelOrderReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class OrderTrackerTest {

    private val recorder = RecordingAnalyticsTracker(AnalyticsScreen.ORDER_LIST)
    private val tracker: SessionAnalytics = OrderTracker(recorder)

    @Test
    fun listViewHasSectionAndPageTypeWhileCancelViewHasNeither() {
        tracker.trackOrderListView()
        tracker.trackCancelOrderView()

        assertEquals(
            listOf(
                listOf("page", AnalyticsScreen.ORDER_LIST, SiteSection.ORDERS, PageType.ORDER_MANAGEMENT_PAGE, emptyMap<Any, Any>()),
                listOf("page", AnalyticsScreen.CANCEL_ORDER, emptyMap<Any, Any>())
            ),
            recorder.sent
        )
    }

    @Test
    fun cancelReasonIsSentAsReadableTextWithServiceSuccess() {
        // The constant HAVE_ENOUGH_SUPPLY is expected as the camel-case text "haveEnoughSupply"
        // under ORDER_STATUS_CANCEL_REASON.
        tracker.trackCancelReason(CancelOrderReason.HAVE_ENOUGH_SUPPLY)

        assertEquals(
            listOf(
                listOf(
                    "event", AnalyticsScreen.CANCEL_ORDER, AnalyticsAction.SERVICE_SUCCESS,
                    mapOf(AnalyticsProperty.ORDER_STATUS_CANCEL_REASON to "haveEnoughSupply")
                )
            ),
            recorder.sent
        )
    }

    @Test
    fun emptyOrderListStillSendsAProductEventOnTheCurrentPageWithoutProducts() {
        // An empty list still sends exactly one product event on the recorder's current page.
        tracker.trackOrderList(emptyList())

        val (kind, page, data) = recorder.sent.single()
        assertEquals("product", kind)
        assertEquals(AnalyticsScreen.ORDER_LIST, page)
        data as Map<*, *>
        // The expected event string joins the two action values with a comma, PROD_VIEW first.
        val expectedEvents = listOf(AnalyticsAction.PROD_VIEW.value) +
            listOf(AnalyticsAction.ORDER_LIST_PRESCRIPTION_COUNT.value)
        assertEquals(expectedEvents.joinToString(","), data[AnalyticsProperty.PRODUCT_VARIABLE_EVENT])
        // With no orders, the PRODUCT_VARIABLE key is absent altogether rather than present with
        // an empty value.
        assertFalse(data.containsKey(AnalyticsProperty.PRODUCT_VARIABLE))
    }
}
