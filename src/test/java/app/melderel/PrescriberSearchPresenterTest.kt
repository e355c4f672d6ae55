/*
 * Drives PrescriberSearchPresenter with a recording view and a MeldeRelDrugSelection whose search
 * goes through DrugSearchPresenter to StandInMember's service. The presenter changes the
 * selection's lastName and phoneNumber, and the selection's validity rules decide whether the
 * search button is enabled. Starting a search is asynchronous, so the test waits on the last
 * recorded view call before checking what preceded it.
 */
package app.melderel

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.remote.api.StandInMember
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import drugsearch.DrugSearchPresenter
import melderel.MeldeRelDoctorSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.testProfile
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PrescriberSearchPresenterTest {

    private val member = StandInMember()
    private val shown = mutableListOf<String>()
    /**
     * Records only the method name of each call and returns null for every call.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> shown += m.name; null } as T

    /** The doctor search's state, searching through the backend by what was typed. */
    private val search = object : MeldeRelDrugSelection {
        override var lastName: String? = null
        override var phoneNumber: String? = null
        override val drug: ZalnoTroDrug? = null
        override val member = testProfile().loggedInMember
        // Valid only when the name has a non-blank character, so null, "" and "  " all fail.
        override val isLastNameValid get() = !lastName.isNullOrBlank()
        // Valid only at exactly 10 characters, so a null phone fails as well.
        override val isPhoneValid get() = phoneNumber?.length == 10
        override fun clearLastNameResults() {}
        override fun clearPhoneNumberResults() {}
        // Null name or phone is searched as an empty string, and the typed callback is passed on
        // as an untyped one.
        @Suppress("UNCHECKED_CAST")
        override fun searchPrescribers(callback: ResultCallback<List<RequestRxPrescriber>>) =
            DrugSearchPresenter(this@PrescriberSearchPresenterTest.member.service)
                .searchByNameAndPhone(lastName.orEmpty(), phoneNumber.orEmpty(), callback as ResultCallback<Any?>)
    }
    private val presenter = PrescriberSearchPresenter(recorder<CheckoutActions>()).apply {
        // The interactor is assigned before attachView so that the presenter already has its
        // selection when the view attaches.
        interactor = search
        attachView(recorder<MeldeRelDoctorSearchView>())
    }

    @After
    fun stop() = member.stop()

    @Test
    fun `search is enabled once name and phone are valid, and a match shows the results while none shows not found`() {
        presenter.onSearchTextChanged("Moreno")
        // Only the name is valid so far, so the button stays disabled.
        assertEquals("disableSearchButton", shown.last())
        presenter.onDrugSelected("5550109000")
        // The ten-character value passed to onDrugSelected makes the phone valid as well, which
        // enables the button.
        assertEquals("enableSearchButton", shown.last())

        presenter.onBackClicked()
        // onBackClicked starts the search here, and loading is hidden just before the results are
        // shown.
        member.idleUntil { shown.last() == "showDoctorSearchResults" }
        assertEquals("hideLoading", shown[shown.size - 2])

        presenter.onSearchTextChanged("Nobody")
        presenter.onBackClicked()
        member.idleUntil { shown.last() == "disableSearchButton" }
        // An unmatched name gives the no-results screen and error, and then disables the button
        // again.
        assertEquals(listOf("hideLoading", "openDoctorSearchNoResults", "showNoDoctorsFoundError", "disableSearchButton"), shown.takeLast(4))
    }
}
