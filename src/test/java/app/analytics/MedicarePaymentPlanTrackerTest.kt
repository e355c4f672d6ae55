/*
 * Checks that MedicarePaymentPlanTracker, built with a recorder and a fixed page, sends every one
 * of its events against that page. Each event carries SiteSection.ACCOUNT and
 * PageType.MEDICARE_PAYMENT_PLAN_PAGE, and getPage returns the same page.
 */
package app.analytics

import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsScreen
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import org.junit.Assert.assertEquals
import org.junit.Test

class MedicarePaymentPlanTrackerTest {

    private val recorder = RecordingAnalyticsTracker()
    private val tracker: NoTrackAnalytics =
        MedicarePaymentPlanTracker(recorder, AnalyticsScreen.MEDICARE_PAYMENT_PLAN_HUB)

    @Test
    fun everyEventGoesAgainstTheGivenPageUnderAccountAndThePlanPageType() {
        // The assertion compares the whole log, so the calls must be made in exactly this order.
        tracker.trackPaymentPlanView()
        tracker.trackContinue()
        tracker.trackCancel()
        tracker.trackOptIn()

        val page = AnalyticsScreen.MEDICARE_PAYMENT_PLAN_HUB
        val section = SiteSection.ACCOUNT
        val type = PageType.MEDICARE_PAYMENT_PLAN_PAGE
        assertEquals(
            listOf(
                listOf("page", page, section, type, emptyMap<Any, Any>()),
                // Continue and cancel use the generic native-alert elements.
                listOf("click", page, section, type, AnalyticsElement.NATIVE_ALERT_CONTINUE_BUTTON, emptyMap<Any, Any>()),
                listOf("click", page, section, type, AnalyticsElement.NATIVE_ALERT_CANCEL_BUTTON, emptyMap<Any, Any>()),
                listOf("click", page, section, type, AnalyticsElement.MEDICARE_PAYMENT_PLAN_OPT_IN, emptyMap<Any, Any>())
            ),
            recorder.sent
        )
        // getPage reports the page given to the constructor; it does not ask the recorder.
        assertEquals(page, tracker.getPage())
    }
}
