/*
 * Runs VaccinationDetailsPresenter on Robolectric with a proxy view and tracker that both append
 * each called method's name to the shared shown list, so tests assert view and analytics calls in
 * one ordered record. A local Interactor returns dose and QR-code results held in mutable fields,
 * letting a test change them between presenter calls to reach other branches. Because the
 * presenter's work finishes asynchronously, idleUntil pumps the main looper until the expected
 * call is the latest one recorded.
 */
package app.vaccinations.details

import android.graphics.Bitmap
import android.os.Looper
import app.analytics.EsiAnalyticsTracker
import app.core.error.ApiError
import app.core.error.CallResult
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.patient.ui.vaccinations.MemberVaccination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settingstest.testProfile
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class VaccinationDetailsPresenterTest {

    private val shown = mutableListOf<String>()
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, m, _ ->
        shown += m.name; null
    } as EsiAnalyticsTracker

    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VaccinationDetailsView::class.java)) { _, m, _ ->
        shown += m.name; null
    } as VaccinationDetailsView

    /**
     * Both results are var so one presenter can be driven through several outcomes in turn.
     */
    private class Interactor(var doses: CallResult<List<Bitmap?>>, var pdf: CallResult<File>) : VaccinationDetailsInteractor {
        override val memberVaccination =
            MemberVaccination(testProfile().loggedInMember, Vaccination(Vaccination.Disease.COVID_19, emptyList(), 1))
        override suspend fun fetchDoses() = doses
        override suspend fun fetchQrCodes() = pdf
    }

    private fun presenter(interactor: Interactor) = VaccinationDetailsPresenter(tracker).apply {
        this.interactor = interactor
        attachView(screen)
    }

    /**
     * Stops once the last recorded name matches or five seconds pass; it never fails on timeout,
     * so the assertions that follow are what report a missed call.
     */
    private fun idleUntil(last: String) {
        val end = System.currentTimeMillis() + 5_000
        while (shown.lastOrNull() != last && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work on other threads time to post back to the looper.
            Thread.sleep(5)
        }
    }

    @Test
    fun `start loads the doses and shows them, stop tracks the screen`() {
        // Attaching the screen starts the presenter.
        val presenter = presenter(Interactor(CallResult.Success(listOf(null)), CallResult.Empty))
        idleUntil("showDetails")
        presenter.onStop()

        assertEquals(listOf("hideError", "hideContent", "showProgress", "hideProgress", "showContent", "showDetails",
            "trackVaccinationDetails"), shown)
    }

    @Test
    fun `a lost connection shows the network error, any other failure the error state or error`() {
        val interactor = Interactor(CallResult.NetworkUnavailable, CallResult.NetworkUnavailable)
        val presenter = presenter(interactor)
        presenter.onResume()
        idleUntil("showNetworkError")
        // Progress must be hidden immediately before the network error is shown.
        assertEquals("hideProgress", shown[shown.size - 2])

        // A ServiceError leads to the error state even when its ApiError is a network one; only
        // NetworkUnavailable leads to the network error.
        interactor.doses = CallResult.ServiceError(ApiError.networkUnavailable())
        presenter.onResume()
        idleUntil("showErrorState")

        presenter.downloadQrCodes()
        idleUntil("showNetworkError")

        // With an Empty PDF result the download ends in a plain error after its own progress
        // cycle.
        interactor.pdf = CallResult.Empty
        presenter.downloadQrCodes()
        idleUntil("showError")
        assertEquals(listOf("showProgress", "hideProgress", "showError"), shown.takeLast(3))
    }
}
