/*
 * Tests RegistrationDataStore over a Cache of RegistrationCacheData, in editing or direct mode
 * chosen by the constructor flag. In editing mode, changes stay in a dirty draft until clearDate
 * writes them to the cache. In direct mode, each setter writes to the cache at once and leaves
 * other fields as they were. Eligibility needs a birth date at least eighteen years back.
 */
package app.registration

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class RegistrationDataStoreTest {

    private val cache = Cache(RegistrationCacheData(emailAddress = "new.member@example.test", firstName = "Dana"))

    @Test
    fun `editing keeps changes in a draft until saved, otherwise each change goes straight to the registration cache`() {
        val editing = RegistrationDataStore(cache, true)
        editing.setFirstName("Sam")
        editing.setBirthDate(LocalDate.of(1990, 5, 1))
        // getMiddleName reads the draft, so it already returns the first name just set while the
        // cache still holds "Dana".
        assertEquals("Sam", editing.getMiddleName())
        assertEquals("Dana", cache.get().firstName)
        assertTrue(editing.isDirty())

        editing.clearDate()
        assertEquals("Sam", cache.get().firstName)
        assertEquals(LocalDate.of(1990, 5, 1), cache.get().dateOfBirth)
        assertFalse(editing.isDirty())

        val direct = RegistrationDataStore(cache, false)
        direct.setFirstName("Lee")
        assertEquals("Lee", cache.get().firstName)
        assertEquals("new.member@example.test", cache.get().emailAddress)
    }

    @Test
    fun `only members at least eighteen years old are eligible`() {
        val store = RegistrationDataStore(cache, false)
        val cutoff = LocalDate.now().minusYears(18)
        // With no birth date the store is not eligible, and getExpiryDate is today minus eighteen
        // years.
        assertFalse(store.isEligible())
        assertEquals(cutoff, store.getExpiryDate())

        store.setBirthDate(cutoff)
        // The cutoff date itself passes, while one day later does not.
        assertTrue(store.isEligible())
        store.setBirthDate(cutoff.plusDays(1))
        assertFalse(store.isEligible())
        store.setBirthDate(null)
        assertNull(store.getBirthDate())
    }

    @Test
    fun `outside editing a store over an empty registration cache reads the empty defaults`() {
        val store = RegistrationDataStore(Cache(), false)
        assertNull(store.getBirthDate())
        assertEquals("", store.getLastName())
        assertFalse(store.isSubmitted())
    }
}
