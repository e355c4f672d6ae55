/*
 * Checks ContactNumbersPresenter by attaching a recording screen view and comparing the ordered
 * calls it receives. The presenter gets its card from an IdCardProvider that fetches through
 * StandInMember's service, so the view calls arrive asynchronously. Each test therefore waits with
 * idleUntil on the last recorded call before asserting. The first test follows a loaded card to
 * its shown numbers and a tap, while the second stops member.standIn first so the fetch reports no
 * connection.
 */
package app.idcard2

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.remote.api.StandInMember
import com.fentero.core.data.local.idcard.IdCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ContactNumbersPresenterTest {

    private val member = StandInMember()
    private val shown = mutableListOf<Any>()
    /**
     * Records each call on the proxied interface as its method name, followed by the first
     * argument in parentheses when that argument is a String, and returns null for every call.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        shown += if (args.isNullOrEmpty() || args[0] !is String) m.name else m.name + "(" + args[0] + ")"; null
    } as T

    /** The card as the ID card screen loads it from the backend, kept once loaded. */
    private val provider = object : IdCardProvider {
        // Set only on a successful fetch, so getIdCard returns null before that and after an error
        // or no connection.
        var card: IdCard? = null
        override fun addListener(resultCallback: ResultCallback<IdCard>) {
            member.service.fetchEnrollmentStatus().enqueue(object : ResultCallback<IdCard>() {
                override fun onValue(value: IdCard) { card = value; resultCallback.onValue(value) }
                override fun onError(error: ApiError) = resultCallback.onError(error)
                override fun onNoConnection() = resultCallback.onNoConnection()
            })
        }
        override fun removeListener(resultCallback: ResultCallback<String>) = error("unused")
        override fun getIdCard() = card
    }
    private val presenter = ContactNumbersPresenter(recorder<EsiAnalyticsTracker>(), provider)

    @After
    fun stop() = member.stop()

    @Test
    fun `the card's contact numbers are shown and a tapped number is offered to call`() {
        // The screen attaching fetches the card.
        presenter.attachView(recorder<MemberIdCardScreenView>())
        // showEmpty is the last call the test expects, so the wait ends once the whole sequence
        // has arrived.
        member.idleUntil { shown.lastOrNull() == "showEmpty" }

        assertEquals(listOf("hideLoading", "showIdCard", "showMemberId(8005550100)", "showPlanName(8005550101)",
            "showFirstName(711)", "showDateOfBirth(8005550102)", "showEmpty"), shown)

        presenter.onTddClicked()
        // The number offered after a tap is the same value that showFirstName received, and the
        // click is tracked before it is shown.
        assertEquals(listOf("trackTddNumberClicked", "showGroupNumber(711)"), shown.takeLast(2))
    }

    @Test
    fun `without a connection or a card only the empty state and the tracking remain`() {
        member.standIn.stop()
        // The screen attaching fetches the card.
        presenter.attachView(recorder<MemberIdCardScreenView>())
        member.idleUntil { shown.lastOrNull() == "refresh" }
        // With no card, the loaded fields are skipped and the screen is dismissed and asked to
        // refresh.
        assertEquals(listOf("hideLoading", "showEmpty", "dismiss", "refresh"), shown)

        presenter.onMemberServiceClicked()
        assertEquals("trackMemberServiceNumberClicked", shown.last())
    }
}
