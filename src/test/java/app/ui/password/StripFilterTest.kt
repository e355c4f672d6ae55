/*
 * Checks the text-field input filters. NumbersFilter keeps only digits and recomputes the cursor
 * from the previous value, AlphanumericFilter accepts or rejects the whole new value, and
 * NoneFilter returns its input. assertSame is used where a filter must hand back an existing
 * instance rather than an equal copy.
 */
package app.ui.password

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class StripFilterTest {

    @Test
    fun numbersFilterStripsOtherCharsAndMovesTheCursorByWhatWasKept() {
        val previous = TextFieldValue("12", TextRange(2))
        val typed = TextFieldValue("12a3", TextRange(4))
        // The previous value is "12" with the cursor at 2; typing "a3" gives "12a3" with the
        // cursor at 4.
        val result = NumbersFilter.apply(typed, previous)
        assertEquals("123", result.text)
        // One character was kept, so the cursor moves one place from where it was.
        assertEquals(TextRange(3), result.selection)
    }

    @Test
    fun unchangedTextKeepsTheNewSelection() {
        val previous = TextFieldValue("123", TextRange(3))
        val moved = TextFieldValue("123", TextRange(1))
        // The text equals the previous text, so the new cursor at 1 is kept rather than
        // recomputed.
        assertEquals(TextRange(1), NumbersFilter.apply(moved, previous).selection)
    }

    @Test
    fun cursorNeverGoesBelowZero() {
        val previous = TextFieldValue("123", TextRange(0))
        val cleared = TextFieldValue("", TextRange(0))
        // Deleting all text with the cursor at 0 must not give a negative cursor, so the result
        // stays at 0.
        assertEquals(TextRange(0), NumbersFilter.apply(cleared, previous).selection)
    }

    @Test
    fun alphanumericFilterKeepsThePreviousValueOnAMismatch() {
        val previous = TextFieldValue("ab1")
        val ok = TextFieldValue("ab12")
        assertSame(ok, AlphanumericFilter.apply(ok, previous))
        // "!" is not alphanumeric, so the very same previous instance comes back.
        assertSame(previous, AlphanumericFilter.apply(TextFieldValue("ab1!"), previous))
    }

    @Test
    fun noneFilterPassesEverything() {
        val value = TextFieldValue("any!")
        assertSame(value, InputFilter.NoneFilter.apply(value, TextFieldValue("")))
    }
}
