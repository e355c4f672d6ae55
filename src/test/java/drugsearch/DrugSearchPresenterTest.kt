/*
 * Runs DrugSearchPresenter against the service of a StandInMember. It checks that searching a
 * partial drug name returns a single matching drug whose strengths all carry that drug's name.
 */
package drugsearch

import app.remote.api.StandInMember
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrugSearchPresenterTest {

    private val member = StandInMember()
    private val presenter = DrugSearchPresenter(member.service)

    @After
    fun stop() = member.stop()

    @Test
    fun `a drug search lists the matching drugs, each strength named for its drug`() {
        // awaitValue hands its callback to searchDrugs and gives back what it receives as Any?, so
        // the cast to a result list is unchecked.
        @Suppress("UNCHECKED_CAST")
        val results = member.awaitValue<Any?> { presenter.searchDrugs("atorva", it) } as List<ZalnoTroSearchResponse>

        assertEquals(listOf("Atorvastatin"), results.map { it.name })
        assertTrue(results.single().strengths.all { it.name == "Atorvastatin" })
    }
}
