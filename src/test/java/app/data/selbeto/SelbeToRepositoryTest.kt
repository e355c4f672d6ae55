/*
 * Tests SelbeToRepository with a real SelbeToCache and a PharmacyService proxy that answers only
 * fetchRefillPage, records its arguments and returns a CallResult the test can set. Categories are
 * fetched once for each member and then read from the cache, which is keyed by member. A failed
 * fetch is passed back unchanged and nothing is stored.
 */
package app.data.selbeto

import app.core.error.CallResult
import app.remote.api.PharmacyService
import com.fentero.core.data.local.cache.SelbeToCache
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.remote.selbeto.SelbeToCategoryResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.time.LocalDate

class SelbeToRepositoryTest {

    private val calls = mutableListOf<List<Any?>>()
    private var answer: CallResult<List<SelbeToCategoryResponse>> =
        CallResult.Success(listOf(SelbeToCategoryResponse("Pain relief", "CASH", emptyList())))

    /** Only fetchRefillPage (the categories call) is answered; the suspend call returns at once. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PharmacyService::class.java)) { _, method, args ->
        check(method.name == "fetchRefillPage") { method.name }
        // The last argument of a suspend function is its Continuation, so it is dropped to keep
        // only the real arguments.
        calls += args.dropLast(1)
        answer
    } as PharmacyService

    private val cache = SelbeToCache()
    private val repository = SelbeToRepository(service, cache)

    private fun member(personNumber: String) =
        Member(PersonName("Ann", "Lee"), PersonName("Ann", "Lee"), personNumber, LocalDate.of(1980, 1, 1), true, true)

    @Test
    fun categoriesAreFetchedOncePerMemberThenServedFromTheCache() = runBlocking {
        val ann = member("01")
        // The mapped category keeps the name and the list, and the response's CASH field does not
        // appear in it.
        val expected = CallResult.Success(listOf(SelbeToCategory("Pain relief", emptyList())))
        assertEquals(expected, repository.fetchCategories(ann))
        assertEquals(expected, repository.fetchCategories(ann))
        // The second call for the same member made no request, and the only request carried the
        // person number followed by two nulls.
        assertEquals(listOf(listOf<Any?>("01", null, null)), calls)

        repository.fetchCategories(member("02"))
        assertEquals(2, calls.size)
        // The cache holds one entry for each member, and each key carries that member's person
        // number.
        assertEquals(setOf("01", "02"), cache.get().memberProductCategoriesMap.keys.map { it.personNumber }.toSet())
    }

    @Test
    fun failedFetchIsPassedOnAndNothingIsCached() = runBlocking {
        answer = CallResult.NetworkUnavailable
        assertEquals(CallResult.NetworkUnavailable, repository.fetchCategories(member("01")))
        // After the failure the cache is still empty, so getOrNull returns null.
        assertEquals(null, cache.getOrNull())
    }
}
