/*
 * Pins down the contract of the Option type. of wraps a value in Some and maps null to None, and
 * map and flatMap run their function only on Some. getOrDefault falls back to its argument on
 * None, and unwrap throws IllegalStateException on None.
 */
package app.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OptionTest {
    @Test
    fun ofWrapsValuesAndTurnsNullIntoNone() {
        assertEquals(Some("a"), of("a"))
        assertEquals(None, of(null))
        assertTrue(of("a").isSome())
        assertTrue(of(null).isNone())
    }

    @Test
    fun mapAndFlatMapRunOnlyOnSome() {
        assertEquals(Some(4), of(2).map<Int, Int> { it * 2 })
        assertEquals(None, None.map<Int, Int> { it * 2 })
        assertEquals(None, of(2).flatMap<Int, Int> { None })
        assertEquals(Some("x2"), of("x").flatMap<String, String> { Some(it + "2") })
    }

    @Test
    fun unwrapReturnsTheValueAndThrowsOnNone() {
        assertEquals("v", of("v").unwrap())
        assertEquals("d", None.getOrDefault("d"))
        assertEquals("v", Some("v").getOrDefault("d"))
        try {
            None.unwrap()
            // Reaching this line means unwrap returned normally, so the test fails; the catch
            // accepts only IllegalStateException.
            throw AssertionError("unwrap on None must throw")
        } catch (expected: IllegalStateException) {
        }
    }
}
