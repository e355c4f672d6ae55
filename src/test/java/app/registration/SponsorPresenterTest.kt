/*
 * Drives SponsorPresenter against a real RegistrationCacheSetter over an in-memory Cache. The
 * analytics tracker and the StatusView are dynamic proxies that only record the names of the
 * methods called, all into one shared list. Because that list mixes view and tracker calls in the
 * order they happen, the assertions check both which calls occur and how they interleave.
 */
package app.registration

import app.analytics.CheckoutActions
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class SponsorPresenterTest {

    private val calls = mutableListOf<String>()
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> calls += m.name; null } as T

    @Test
    fun `the additional information step records the card the member picks in the registration cache`() {
        val cache = Cache(RegistrationCacheData(emailAddress = "new.member@example.test"))
        val presenter = SponsorPresenter(recorder<CheckoutActions>())
        presenter.interactor = RegistrationCacheSetter(cache)
        presenter.attachView(recorder<StatusView>())
        // Attaching alone already produces two calls; the final assertion drops them with drop(2).
        assertEquals(listOf("openAdditionalInformation", "showRetry"), calls)

        presenter.onNextClicked()
        assertEquals("familyMember", cache.get().firstNameInRecord)
        assertEquals("new.member@example.test", cache.get().emailAddress)

        // The name is reset to null first, so the next check proves that the back click writes
        // "sponsor" rather than leaving the earlier value in place.
        cache.set(cache.get().copy(firstNameInRecord = null))
        presenter.onBackClicked()
        assertEquals("sponsor", cache.get().firstNameInRecord)
        assertEquals(listOf("trackFamilyMemberClick", "hideEmptyState", "trackSponsorClick", "showEmptyState"), calls.drop(2))
    }
}
