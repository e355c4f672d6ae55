/*
 * Checks AccountBalanceViewModel against the StandInMember backend. A refreshed balance must reach
 * the balance cache and trigger trackAccountBalance. Fetching enrollment must store a result even
 * after an earlier fetch threw. The view model writes into caches the test also holds, and the
 * test reads them back to see results. The tracker is a proxy that only records the names of the
 * methods called on it.
 */
package account.balance

import app.analytics.EsiAnalyticsTracker
import app.core.error.CallResult
import app.core.error.Outcome
import app.remote.api.StandInMember
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CoveragesCache
import com.fentero.core.data.local.cache.IraEnrollmentCache
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.account.AccountBalance
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccountBalanceViewModelTest {

    private val member = StandInMember()
    /**
     * Synchronized so names added by the proxy and membership checks by the test do not race if
     * they run on different threads.
     */
    private val tracked = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * Every method called on the tracker appends its name to tracked and returns null; the tests
     * check names, never arguments.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, method, _ ->
        tracked += method.name; null
    } as EsiAnalyticsTracker
    private val balanceCache = AccountBalanceCache()
    private val enrollmentCache = IraEnrollmentCache()
    /**
     * The same balanceCache and enrollmentCache instances are given to the view model, which is
     * how the assertions see what it stored.
     */
    private val viewModel = AccountBalanceViewModel(member.service, balanceCache, CoveragesCache(), enrollmentCache,
        FakeProfileRepository(), tracker)

    @After
    fun stop() = member.stop()

    @Test
    fun refreshedBalanceIsCachedAndTrackedAndNoProfileMeansNotEligibleForIra() {
        viewModel.refreshBalance()
        // Waits until the cache is filled and the tracking call is recorded before asserting,
        // because refreshBalance returns without waiting for that work.
        member.idleUntil { balanceCache.getOrNull() != null && "trackAccountBalance" in tracked }
        // The cast fails with ClassCastException when the cache holds any other Outcome, so an
        // error result fails the test here.
        val balance = (balanceCache.getOrNull() as Outcome.Value<AccountBalance>).value
        // signum gives -1, 0 or 1, so a zero balance passes and only a negative one fails.
        assertTrue(balance.accountBalance.signum() >= 0)
        assertTrue("trackAccountBalance" in tracked)

        // fetchEnrollment suspends, so awaitSuspend runs it to completion before the cache is
        // read.
        member.awaitSuspend { viewModel.fetchEnrollment() }
        val enrollment = (enrollmentCache.getOrNull() as CallResult.Success<*>).value as IraEnrollment
        // With the unmodified FakeProfileRepository, the case the test name describes as having no
        // profile, the status must be NOT_ELIGIBLE.
        assertEquals(IraEnrollment.DelegationStatus.NOT_ELIGIBLE, enrollment.delegationStatus)
    }

    @Test
    fun enrollmentIsFetchedAgainAfterAFetchThatThrew() {
        // Counts getProfile calls so the first call alone can fail.
        var calls = 0
        val profiles = object : FakeProfileRepository() {
            // calls++ == 0 holds only once: the first call sees 0 and throws, and the second sees
            // 1 and returns null.
            override fun getProfile(): Profile? = if (calls++ == 0) throw IllegalStateException("no profile yet") else null
        }
        val viewModel = AccountBalanceViewModel(member.service, balanceCache, CoveragesCache(), enrollmentCache, profiles, tracker)
        // runCatching around runBlocking turns the thrown exception into a failure result, so the
        // test can assert it instead of ending.
        assertTrue(runCatching { runBlocking { viewModel.fetchEnrollment() } }.isFailure)

        // The second fetch must go through despite the earlier failure, this time with getProfile
        // returning null.
        runBlocking { viewModel.fetchEnrollment() }
        // Only success is checked here, not the delegation status.
        assertTrue(enrollmentCache.getOrNull() is CallResult.Success<*>)
    }
}
