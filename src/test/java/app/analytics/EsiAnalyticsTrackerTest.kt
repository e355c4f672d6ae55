/*
 * Exercises AnalyticsEventTracker through its EsiAnalyticsTracker type, which is how presenters
 * call it, and checks each call in the RecordingAnalyticsTracker log. The recorder's current page
 * is CART_REVIEW, so calls that carry no screen of their own are expected there, while reminder
 * actions name their own screen.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The program's one tracker (a CheckoutActions) as the presenters that take an EsiAnalyticsTracker call it. */
class EsiAnalyticsTrackerTest {

    private val recorder = RecordingAnalyticsTracker(AnalyticsScreen.CART_REVIEW)
    private val checkoutActions: CheckoutActions = AnalyticsEventTracker(recorder)
    /**
     * Compiles only because CheckoutActions is a subtype of EsiAnalyticsTracker; the same object
     * is used, with no cast.
     */
    private val tracker: EsiAnalyticsTracker = checkoutActions

    @Test
    fun reminderActionsAreSentAsTheDoseReminderButtons() {
        tracker.trackReminderDismissed()
        tracker.trackReminderSnoozeUndone()

        assertEquals(
            listOf(
                listOf("click", AnalyticsScreen.DOSE_REMINDERS_HOME, AnalyticsElement.REMINDER_TAKEN_BUTTON, emptyMap<Any, Any>()),
                listOf("click", AnalyticsScreen.DOSE_REMINDERS_HOME, AnalyticsElement.REMINDER_SKIPPED_UNDO_BUTTON, emptyMap<Any, Any>())
            ),
            recorder.sent
        )
    }

    @Test
    fun balanceCarriesItsAmountOnTheCurrentPage() {
        // BigDecimal equality includes scale, so "12.50" must arrive unchanged; a value of "12.5"
        // would fail the assertion.
        tracker.trackZeroBalance(BigDecimal("12.50"))

        assertEquals(
            listOf(
                listOf(
                    "event", AnalyticsScreen.CART_REVIEW, AnalyticsAction.OUTSTANDING_BALANCE,
                    mapOf(AnalyticsProperty.OUTSTANDING_BALANCE to BigDecimal("12.50"))
                )
            ),
            recorder.sent
        )
    }

    @Test
    fun screenNeutralActionsGoToTheCurrentPage() {
        tracker.trackCancel()

        assertEquals(
            listOf(listOf("click", AnalyticsScreen.CART_REVIEW, AnalyticsElement.CANCEL_BUTTON, emptyMap<Any, Any>())),
            recorder.sent
        )
    }
}
