/*
 * Checks that CacheMeldeRelDataSource reads the stop code from the selected drug info held in its
 * Cache. Each case builds a fresh source over a cache holding one fixed member and the given info.
 */
package app.melderel

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import com.fentero.core.data.remote.prescription.StopCodeTypeResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/**
 * The new-prescription flow's stop code: taken from the selected drug's info, UNKNOWN when the
 * info or its stop code is missing.
 */
class CacheMeldeRelDataSourceTest {

    private val member = Member(PersonName("A", "B"), PersonName("A", "B"), "01", LocalDate.of(1980, 1, 1), true, true)

    /**
     * Wraps the given drug info, possibly null, in a new cache so the cases share no state.
     */
    private fun source(info: MeldeRelDrugResponse?) =
        CacheMeldeRelDataSource(Cache(MeldeRelCacheData(member = member, selectedDrugInfo = info)))

    @Test
    fun stopCodeComesFromTheSelectedDrugInfo() {
        val info = MeldeRelDrugResponse(isDrugAllowed = false, stopCode = StopCodeTypeResponse.GLP1_DRUGS)
        // The response's GLP1_DRUGS stop code maps to the local StopCodeType of the same name.
        assertEquals(StopCodeType.GLP1_DRUGS, source(info).getStopCodeType())
    }

    @Test
    fun missingInfoOrStopCodeIsUnknown() {
        assertEquals(StopCodeType.UNKNOWN, source(null).getStopCodeType())
        // Both a missing info object and an info whose stopCode is null give UNKNOWN;
        // isDrugAllowed does not affect the result.
        assertEquals(StopCodeType.UNKNOWN, source(MeldeRelDrugResponse(isDrugAllowed = true, stopCode = null)).getStopCodeType())
    }
}
