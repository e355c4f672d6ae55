/*
 * Exercises MeldeRelInteractorImpl over a shared Cache and a DrugSearchPresenter that calls
 * StandInMember's service. Other helpers, such as MeldeRelDrugSearchRepository, write to the same
 * cache, and the assertions read that cache directly. The first test covers drug choice and the
 * coverage check. The second covers how recent prescribers are cached per member.
 */
package app.melderel

import app.core.error.CallResult
import app.remote.api.StandInMember
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import drugsearch.DrugSearchPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import settingstest.testProfile

@RunWith(RobolectricTestRunner::class)
class MeldeRelInteractorImplTest {

    private val member = StandInMember()
    private val profile = testProfile()
    /**
     * The cache starts with the profile's member, with personNumber set to "01".
     */
    private val cache = Cache(MeldeRelCacheData(member = profile.loggedInMember.copy(personNumber = "01")))
    private val search = DrugSearchPresenter(member.service)
    private val interactor = MeldeRelInteractorImpl(FakeProfileRepository(profile), search, cache)

    @After
    fun stop() = member.stop()

    @Test
    fun `a chosen drug keeps its own strengths, and a failed coverage check drops the earlier drug info`() {
        // Before any drug is chosen, the coverage check reports a ServiceError.
        assertTrue(member.awaitSuspend { interactor.fetchSelectedDrugInfo() } is CallResult.ServiceError)

        val drugs = MeldeRelDrugSearchRepository(search, cache)
        @Suppress("UNCHECKED_CAST")
        val strengths = member.awaitValue<Any?> { drugs.onSearchResult("atorva", it) } as List<ZalnoTroDrug>
        drugs.onDrugSelected(strengths.first())
        assertEquals(strengths.first(), interactor.drug)
        // The interactor's drug is read from the cache that the search repository wrote. The
        // cached drug list keeps only the strengths sharing the chosen drug's name.
        assertEquals(strengths.filter { it.name == strengths.first().name }, cache.get().drugList)

        // The stand-in knows no member 99: the check fails and the earlier info is dropped.
        cache.set(cache.get().copy(member = profile.loggedInMember.copy(personNumber = "99"),
            selectedDrugInfo = MeldeRelDrugResponse(isDrugAllowed = true, stopCode = null)))
        val info = member.awaitSuspend { interactor.fetchSelectedDrugInfo() }
        assertTrue(info !is CallResult.Success)
        // A failed check clears selectedDrugInfo instead of leaving the earlier response in place.
        assertNull(cache.get().selectedDrugInfo)
    }

    @Test
    fun `recent prescribers are fetched once per member and a new member clears them`() {
        @Suppress("UNCHECKED_CAST")
        val recent = member.awaitValue<List<RequestRxPrescriber>> { interactor.loadRecentPrescribers(it) } as List<RequestRxPrescriber>
        // The loaded list is stored in the cache as the same instance that the callback received.
        assertSame(recent, cache.get().recentPrescriberList)

        member.standIn.stop()
        // With member.standIn stopped, the same instance still comes back, so the second load is
        // served from the cache without a call.
        assertSame(recent, member.awaitValue<List<RequestRxPrescriber>> { interactor.loadRecentPrescribers(it) })

        interactor.setMember(interactor.member)
        // Setting the member that is already current keeps the cached list.
        assertSame(recent, cache.get().recentPrescriberList)
        interactor.setMember(interactor.member.copy(personNumber = "02"))
        assertNull(cache.get().recentPrescriberList)
        // After a new member clears the list, loading goes to the service again, and with it
        // stopped the result is the "no connection" string.
        assertEquals("no connection", member.awaitValue<List<RequestRxPrescriber>> { interactor.loadRecentPrescribers(it) })
    }
}
