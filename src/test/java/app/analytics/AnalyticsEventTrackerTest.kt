/*
 * Checks that AnalyticsEventTracker turns each call it receives into the expected AnalyticsTracker
 * call. It wraps a local Recorder that logs every call as a kind tag followed by its arguments,
 * and compares that log using list equality. The Robolectric runner lets the pause test construct
 * a plain Activity.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import android.app.Activity
import com.fentero.core.data.remote.profile.Preferences.DefaultCommunicationOptionSelection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTrackerTest {

    /** Records what the tracker under test sends. */
    private class Recorder : AnalyticsTracker {
        /**
         * Entries start with "page", "click", "action", "event", "product" or "end", so a whole
         * call is compared in one assertEquals.
         */
        val sent = mutableListOf<List<Any?>>()
        override fun trackPageLaunch(screen: AnalyticsScreen, contextData: Map<*, *>) { sent += listOf("page", screen, contextData) }
        override fun trackPageLaunch(screen: AnalyticsScreen, siteSection: SiteSection, pageType: PageType, contextData: Map<*, *>) { sent += listOf("page", screen, siteSection, pageType, contextData) }
        override fun trackClickEvent(screen: AnalyticsScreen, linkName: AnalyticsElement, contextData: Map<*, *>) { sent += listOf("click", screen, linkName, contextData) }
        /**
         * Logs the same shape as the three-argument click, without the section and page type, so
         * these tests cannot tell the two overloads apart.
         */
        override fun trackClickEvent(screen: AnalyticsScreen, siteSection: SiteSection, pageType: PageType, linkName: AnalyticsElement, contextData: Map<*, *>) { sent += listOf("click", screen, linkName, contextData) }
        override fun trackAction(screen: AnalyticsScreen, contextData: Map<*, *>) { sent += listOf("action", screen, contextData) }
        override fun trackEvent(screen: AnalyticsScreen, event: AnalyticsAction, contextData: Map<*, *>) { sent += listOf("event", screen, event, contextData) }
        override fun trackProductVariableEvent(event: AnalyticsScreen, contextData: Map<*, *>) { sent += listOf("product", event, contextData) }
        /**
         * Fixed current page: calls that name no screen, such as the product event below, are
         * expected on CART_REVIEW.
         */
        override fun getCurrentPage() = AnalyticsScreen.CART_REVIEW
        override fun trackActivityStart(activity: Activity) {}
        override fun endSession() { sent += listOf("end") }
    }

    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * log.
     */
    private val recorder = Recorder()
    private val tracker: CheckoutActions = AnalyticsEventTracker(recorder)

    @Test
    fun clickWithoutExtrasSendsTheScreenAndControlWithNoData() {
        tracker.trackPrescriptionListDodConsent()

        assertEquals(
            listOf(listOf("click", AnalyticsScreen.PRESCRIPTION_LIST, AnalyticsElement.DOD_CONSENT_OPTIONS, emptyMap<Any, Any>())),
            recorder.sent
        )
    }

    @Test
    fun communicationChoiceIsSentOnlyForEmailOrMail() {
        // TEXT is expected to send nothing, so the log holds only the MAIL event.
        tracker.trackLitpackCommunicationChoice(DefaultCommunicationOptionSelection.TEXT)
        tracker.trackLitpackCommunicationChoice(DefaultCommunicationOptionSelection.MAIL)

        assertEquals(
            listOf(
                listOf(
                    "event", AnalyticsScreen.PAPERLESS_DOCUMENTS, AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
                    mapOf(AnalyticsProperty.CONTROL_NAME to AnalyticsElement.LITPACK_MAIL.value())
                )
            ),
            recorder.sent
        )
    }

    @Test
    fun productEventGoesToTheCurrentPageWithItsEventList() {
        tracker.addRefillsToCart(emptyList())

        // single() fails unless exactly one call was made; the list then destructures into its
        // first three entries.
        val (kind, page, data) = recorder.sent.single()
        assertEquals("product", kind)
        assertEquals(AnalyticsScreen.CART_REVIEW, page)
        // Even with an empty refill list, the event list is the two action values joined by a
        // comma, PROD_VIEW first.
        assertEquals(
            listOf(AnalyticsAction.PROD_VIEW, AnalyticsAction.AUTO_REFILL_LIST_RETAIL_TO_MAIL_ACTIONABLE_COUNT)
                .joinToString(",") { it.value },
            (data as Map<*, *>)[AnalyticsProperty.PRODUCT_VARIABLE_EVENT]
        )
    }

    @Test
    fun sessionEndsWhenTheAppPauses() {
        // Pausing any activity ends the session through the wrapped tracker, which lands in
        // Recorder.endSession as "end".
        ActivityLifecycleTrackerCallbacks(tracker).onActivityPaused(Activity())

        assertEquals(listOf(listOf("end")), recorder.sent)
    }

    @Test
    fun amountsSortByTheDigitsAfterTheirKey() {
        // The digits after the key's "=" are read as one number: "$1.2" keeps 1 and 2, giving 12.
        assertEquals(12, AmountParser.parseAmount("price=\$1.2"))
        // With no digits the result is Int.MAX_VALUE, which places it after every parsed amount in
        // an ascending order.
        assertEquals(Int.MAX_VALUE, AmountParser.parseAmount("name=none"))
    }
}
