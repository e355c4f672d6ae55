/*
 * Checks which analytics calls EsiPatientTracker turns into feature-flag events, and how it
 * answers flag queries. FakeFlags records the event names that are logged and serves flag values.
 * The tracker gets its provider through a lambda. Each test builds a new tracker, so state kept
 * between calls, such as the pay-bill tile click, starts clean.
 */
package app.analytics

import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsScreen
import app.featureflags.FeatureFlagProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EsiPatientTrackerTest {

    /** Records logged events and answers flags from a map, else with the caller's default. */
    private class FakeFlags(val values: Map<String, Boolean> = emptyMap()) : FeatureFlagProvider {
        val events = mutableListOf<String>()
        override fun logEvent(eventName: String) { events += eventName }
        /**
         * An absent key returns the caller's defaultValue, so the answer for an unset key shows
         * the default the tracker asked for.
         */
        override fun getBoolean(key: String, defaultValue: Boolean) = values[key] ?: defaultValue
    }

    @Test
    fun payBillTileAndConfirmationAreLoggedOtherPagesAndClicksAreNot() {
        val flags = FakeFlags()
        val tracker = EsiPatientTracker { flags }

        tracker.trackClickEvent(AnalyticsScreen.HOME, AnalyticsElement.PAY_A_BILL_TILE)
        tracker.trackPageLaunch(AnalyticsScreen.REVIEW_PAYMENT)
        tracker.trackPageLaunch(AnalyticsScreen.PAYMENT_CONFIRMATION)
        // A HOME page launch and a get-supply click on HOME are both expected to log nothing.
        tracker.trackPageLaunch(AnalyticsScreen.HOME)
        tracker.trackClickEvent(AnalyticsScreen.HOME, AnalyticsElement.RETAIL_TO_MAIL_GET_SUPPLY)

        assertEquals(
            listOf(
                "Mobile ESI Patient Taps on Pay a Bill Dashboard Tile",
                "Mobile ESI Patient Payment Confirmation from Dashboard"
            ),
            flags.events
        )
    }

    @Test
    fun aConfirmationNotReachedFromThePayBillTileIsNotLogged() {
        val flags = FakeFlags()
        val tracker = EsiPatientTracker { flags }

        tracker.trackPageLaunch(AnalyticsScreen.REVIEW_PAYMENT)
        // Without a preceding PAY_A_BILL_TILE click, the confirmation page logs nothing, so the
        // tracker has to remember that click across calls.
        tracker.trackPageLaunch(AnalyticsScreen.PAYMENT_CONFIRMATION)

        assertEquals(emptyList<String>(), flags.events)
    }

    @Test
    fun getSupplyClickIsLoggedPerPage() {
        val flags = FakeFlags()
        val tracker = EsiPatientTracker { flags }

        tracker.trackClickEvent(AnalyticsScreen.COMPARE_PRICES, AnalyticsElement.RETAIL_TO_MAIL_GET_SUPPLY)
        // The same element yields a different event name depending on the screen passed with the
        // click.
        tracker.trackClickEvent(AnalyticsScreen.OPPORTUNITIES_LIST, AnalyticsElement.RETAIL_TO_MAIL_GET_SUPPLY)

        assertEquals(
            listOf(
                "Mobile ESI Patient Compare Prices Get Supply Clicked",
                "Mobile ESI Patient Opportunities List Get Supply Clicked"
            ),
            flags.events
        )
    }

    @Test
    fun unsetFlagsAreOffExceptTheOtcCartWebview() {
        val tracker: FeatureFlags = EsiPatientTracker { FakeFlags(mapOf("esi-mobile-patient-otc" to true)) }

        assertTrue(tracker.isOtcEnabled())
        assertFalse(tracker.isDraveRioEnabled())
        // Only the OTC key is in the map, yet the cart-webview check is expected to report true.
        assertTrue(tracker.isOtcCartWebviewEnabled())
    }
}
