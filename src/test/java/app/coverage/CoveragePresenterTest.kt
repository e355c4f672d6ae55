/*
 * Runs CoveragePresenter end to end against a StandInMember whose service answers the
 * AccountBalanceViewModel's requests. The view and tracker are proxies that record every method
 * name into one shared list. Each presenter is built from a fresh coverage load. The tests then
 * wait on the member until a chosen view call appears, compare the recorded order, and reload
 * coverages to read the server's default group.
 */
package app.coverage

import account.balance.AccountBalanceViewModel
import app.analytics.EsiAnalyticsTracker
import app.common.StateHolderList
import app.remote.api.StandInMember
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.cache.CoveragesCache
import com.fentero.core.data.local.cache.IraEnrollmentCache
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import settingstest.testProfile
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CoveragePresenterTest {

    private val member = StandInMember()
    private val shown = mutableListOf<String>()
    /**
     * Builds a JDK dynamic proxy for interface T that appends each called method's name to shown
     * and returns null, so it suits methods returning Unit or an object but not a primitive.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> shown += m.name; null } as T

    private val coveragesCache = CoveragesCache()
    private val profiles = FakeProfileRepository().apply { refreshResult = testProfile() }
    private val account = AccountBalanceViewModel(member.service, AccountBalanceCache(), coveragesCache, IraEnrollmentCache(),
        profiles, recorder<EsiAnalyticsTracker>())

    @After
    fun stop() = member.stop()

    /**
     * Waits on the member until loadCoverages delivers its result and casts it, so each call reads
     * the server's current state.
     */
    private fun coverages() = member.awaitValue<CoveragesResponse> { account.loadCoverages(it) } as CoveragesResponse

    private fun presenter(): Pair<CoveragePresenter, List<Coverage>> {
        val response = coverages()
        // The interactor starts from the loaded coverages and default group, and the empty
        // StateHolderList gives it no holders to reset.
        val interactor = CoverageInteractorImpl(response.coverages, response.defaultCoverageGroupId, account, profiles,
            CacheManager(listOf(coveragesCache)), StateHolderList(emptyList()))
        val presenter = CoveragePresenter(interactor, recorder<EsiAnalyticsTracker>())
        presenter.attachView(recorder<CoverageActions>())
        return presenter to response.coverages
    }

    @Test
    fun `confirming another coverage makes it the default and refreshes the profile`() {
        val (presenter, coverages) = presenter()
        // Before the change, the server's default group is GRP7700.
        assertEquals("GRP7700", coverages().defaultCoverageGroupId)

        presenter.onCoverageSelected(coverages.first { it.groupId == "GRP8800" })
        presenter.loadCoverages()
        // The work completes off the test thread, so the member is idled until the dialog call is
        // recorded.
        member.idleUntil { "showDialog" in shown }

        assertEquals(listOf("navigateBack", "showDialog"), shown.takeLast(2))
        // On this path the confirmation is tracked right after showEmpty.
        assertEquals("trackCoverageConfirmed", shown[shown.indexOf("showEmpty") + 1])
        // Reloading shows that the selected group is now the default on the server.
        assertEquals("GRP8800", coverages().defaultCoverageGroupId)
    }

    @Test
    fun `without a connection the dialog closes with an error`() {
        val (presenter, _) = presenter()
        member.standIn.stop()

        presenter.loadCoverages()
        member.idleUntil { "showError" in shown }

        // The refused call can answer before the confirmation is tracked, so only the screen's calls are compared.
        assertEquals(listOf("navigateBack", "showError"), shown.filterNot { it.startsWith("track") }.takeLast(2))
    }
}
