/*
 * Checks the action id and bundle contents that Directions factories produce: a Boolean flag that
 * is written whatever its value, an action with no arguments, and a nullable argument passed as
 * null.
 */
package app.navigation

import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderDirectionsTest {

    @Test
    fun editModeDirectionsCarryTheirActionAndAlwaysWriteTheFlag() {
        val edit = ReminderDirections.toReminderFrequency(true)
        val create = ReminderDirections.toReminderTimes(false)

        assertEquals(R.id.toReminderFrequency, edit.actionId)
        assertEquals(true, edit.arguments.getBoolean("isInEditMode"))
        assertEquals(R.id.toReminderTimes, create.actionId)
        // Reading back with a default of true proves that false was actually written, not just
        // that the key was absent.
        assertTrue(create.arguments.containsKey("isInEditMode"))
        assertEquals(false, create.arguments.getBoolean("isInEditMode", true))
    }

    @Test
    fun actionOnlyDirectionsHaveAnEmptyBundle() {
        val review = ReminderDirections.toReminderReview()

        assertEquals(R.id.toReminderReview, review.actionId)
        // An action without arguments carries an empty bundle, not a null one.
        assertTrue(review.arguments.isEmpty)
    }

    @Test
    fun meldeRelDirectionWritesTheDrugKeyEvenWhenNull() {
        val directions = ZalnoTroDirections.toMeldeRelFragment(null)

        assertEquals(R.id.toMeldeRelFragment, directions.actionId)
        // The key is present and holds null, so a reader finds an explicit null rather than a
        // missing argument.
        assertTrue(directions.arguments.containsKey("zalnoTroDrug"))
        assertNull(directions.arguments.get("zalnoTroDrug"))
    }
}
