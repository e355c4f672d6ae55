/*
 * Searches a drug through ZalnoTroRepository against StandInMember's service, then asks for its
 * alternatives and checks the returned price quote. The search result comes back untyped through
 * awaitValue and is cast to a list. Its first strength feeds the suspending fetchAlternatives
 * call.
 */
package app.lansatra

import app.core.error.CallResult
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZalnoTroRepositoryTest {
    private val member = StandInMember()
    private val repository = ZalnoTroRepository(member.service)

    @After
    fun stop() = member.stop()

    @Test
    fun priceQuoteOfASearchedDrugComesFromTheBackend() {
        @Suppress("UNCHECKED_CAST")
        val found = member.awaitValue<Any?> { repository.searchDrugs("lisinopril", it) }
            as List<ZalnoTroSearchResponse>
        val drug = found.first().strengths.first()

        val result = member.awaitSuspend { repository.fetchAlternatives("01", drug, emptyList()) }

        // The cast fails unless the call returned CallResult.Success, and the non-null assertion
        // fails unless that success carries quotes.
        val quotes = (result as CallResult.Success<ZalnoTroQuotes>).value!!
        val mail = quotes.priceQuote.mailPricing!!
        assertEquals("1999999999", mail.pharmacyNpi)
        // The mail pricing must be for the same NDC as the strength that was searched.
        assertEquals(drug.ndc, mail.ndc)
        assertTrue(quotes.priceQuote.retailPricings.isNotEmpty())
    }
}
