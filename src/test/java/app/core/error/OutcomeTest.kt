/*
 * Checks that each Outcome case survives a Parcel round trip through its own CREATOR, and that a
 * when over Outcome needs only the Value, Done and Failure branches.
 */
package app.core.error

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutcomeTest {

    /**
     * Writes the outcome, rewinds to the start and reads it back with the given creator, then
     * recycles the parcel. The creator must belong to the case that was written.
     */
    private fun roundTrip(outcome: Outcome<*>, creator: Parcelable.Creator<*>): Any? {
        val parcel = Parcel.obtain()
        outcome.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * This when has no else branch, so it compiles only while these three cases cover every
     * Outcome.
     */
    private fun describe(outcome: Outcome<Point>): String = when (outcome) {
        is Outcome.Value -> "value ${outcome.value.x}"
        is Outcome.Done -> "done"
        is Outcome.Failure -> "failure ${outcome.error.httpStatus}"
    }

    @Test
    fun eachCaseKeepsItsBranchAndContentThroughItsParcelCreator() {
        // Point is Parcelable, so the value inside Value is written and read back as well.
        val value = roundTrip(Outcome.value(Point(3, 4)), Outcome.Value.CREATOR) as Outcome.Value<*>
        val failure = roundTrip(Outcome.failure(ApiError(500, 7)), Outcome.Failure.CREATOR) as Outcome.Failure
        assertEquals(Point(3, 4), value.value)
        assertEquals(ApiError(500, 7), failure.error)
        assertTrue(roundTrip(Outcome.done(), Outcome.Done.CREATOR) is Outcome.Done)
        assertEquals(
            listOf("value 3", "done", "failure 500"),
            listOf<Outcome<Point>>(Outcome.value(Point(3, 4)), Outcome.done(), Outcome.failure(ApiError(500, 7))).map(::describe)
        )
    }
}
