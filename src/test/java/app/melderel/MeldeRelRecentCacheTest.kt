package app.melderel

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/**
 * Choosing a recent prescriber for a new prescription request.
 */
class MeldeRelRecentCacheTest {

    private val member = Member(PersonName("A", "B"), PersonName("A", "B"), "01", LocalDate.of(1980, 1, 1), true, true)
    private val prescriber = RequestRxPrescriber("npi", "F", "L", null, null, "1 Main", null, "City", "ST", "12345", "5551234567")

    @Test(expected = IllegalStateException::class)
    fun recentPrescribersNotYetLoadedThrow() {
        // The cache is built without a recent prescriber list, and reading it then throws
        // IllegalStateException.
        MeldeRelRecentCache(Cache(MeldeRelCacheData(member = member))).getRecentPrescribers()
    }

    @Test
    fun choosingAPrescriberKeepsTheRestOfTheRequest() {
        val cache = Cache(MeldeRelCacheData(member = member, recentPrescriberList = emptyList(), zipCode = "12345"))
        val recent = MeldeRelRecentCache(cache)
        // An empty list counts as loaded and is returned as empty.
        assertTrue(recent.getRecentPrescribers().isEmpty())

        recent.setSelectedPrescriber(prescriber)

        assertEquals(prescriber, cache.get().selectedPrescriber)
        assertEquals("12345", cache.get().zipCode)
        // Choosing a prescriber writes only selectedPrescriber, and the zip code and the recent
        // list stay as they were.
        assertEquals(emptyList<RequestRxPrescriber>(), cache.get().recentPrescriberList)
    }
}
