/*
 * Round-trips values through SharedPreferenceStore on Robolectric's application context, keyed by
 * a file name plus a key. Strings, booleans, delimiter-joined lists and LocalDate values come back
 * as written. A missing list reads as empty, a missing date reads as null, and clearAll removes
 * the keys of the one file it names.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStoreTest {
    private val store = SharedPreferenceStore(RuntimeEnvironment.getApplication())

    @Test
    fun valuesRoundTripPerFileAndKey() {
        store.putString("FILE_A", "k", "v")
        store.putBoolean("FILE_A", "b", true)
        store.putList("FILE_A", "list", listOf("1", "2"), "|")
        store.putDate("FILE_A", "date", LocalDate.of(2024, 3, 5))
        assertEquals("v", store.getString("FILE_A", "k", null))
        // FILE_B was never written, so the given default comes back.
        assertEquals("d", store.getStringOrDefault("FILE_B", "k", "d"))
        assertEquals(true, store.getBoolean("FILE_A", "b", false))
        assertEquals(listOf("1", "2"), store.getList("FILE_A", "list", "|"))
        assertEquals(LocalDate.of(2024, 3, 5), store.getDate("FILE_A", "date"))
    }

    @Test
    fun missingListIsEmptyAndClearAllEmptiesTheFile() {
        assertEquals(emptyList<String>(), store.getList("FILE_C", "none", "|"))
        assertNull(store.getDate("FILE_C", "none"))
        store.putString("FILE_C", "k", "v")
        store.clearAll("FILE_C")
        assertFalse(store.contains("FILE_C", "k"))
    }
}
