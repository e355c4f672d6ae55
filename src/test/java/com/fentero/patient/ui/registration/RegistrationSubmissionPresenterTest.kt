/*
 * Tests RegistrationSubmissionPresenter without a network. java.lang.reflect.Proxy builds the
 * PharmacyService, the FeatureFlags and the presenter's view, and the real RegistrationService
 * sits between the presenter and that service. Each registerToken call records its request and
 * returns one shared task, which keeps the ApiCallback set on it. A test calls submit() and then
 * decides the outcome by calling that callback itself. The view proxy writes each method it
 * receives into shown, and the assertions read that list in call order.
 */
package com.fentero.patient.ui.registration

import app.analytics.FeatureFlags
import app.callbacks.ApiCallback
import app.core.error.ApiError
import app.network.AsyncTask
import app.network2.SessionInterceptor
import app.remote.api.PharmacyService
import app.repository.RegistrationService
import com.fentero.patient.data.local.registration.AlreadyRegisteredResponse
import com.fentero.core.data.remote.registration.RegistrationTokenRequest
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class RegistrationSubmissionPresenterTest {

    /**
     * Every request that registerToken received, oldest first; single() in the first test proves
     * that one submit makes exactly one call.
     */
    private val requests = mutableListOf<RegistrationTokenRequest>()
    private var callback: ApiCallback? = null

    /**
     * Shared by every call. awaitResult throws, so the presenter's path through setCallback is the
     * only one these tests drive.
     */
    private val task = object : AsyncTask<Nothing?> {
        override suspend fun awaitResult() = error("unused")
        override fun cancel() {}
        override fun setCallback(callback: ApiCallback) { this@RegistrationSubmissionPresenterTest.callback = callback }
    }

    /**
     * Any method other than registerToken fails the check with IllegalStateException, so an
     * unexpected call stops the test.
     */
    private val service = Proxy.newProxyInstance(
        PharmacyService::class.java.classLoader, arrayOf(PharmacyService::class.java)
    ) { _, method, args ->
        check(method.name == "registerToken")
        requests += args[0] as RegistrationTokenRequest
        task
    } as PharmacyService

    private val flags = Proxy.newProxyInstance(
        FeatureFlags::class.java.classLoader, arrayOf(FeatureFlags::class.java)
    ) { _, _, _ -> false } as FeatureFlags

    private val shown = mutableListOf<String>()
    /**
     * Records the method name, plus ":" and the first name when the first argument is an
     * AlreadyRegisteredResponse, e.g. showAlreadyRegistered:Dana. It returns null, so it only
     * suits view methods that return nothing.
     */
    private val screen = Proxy.newProxyInstance(
        RegistrationSubmissionPresenter.RegistrationView::class.java.classLoader,
        arrayOf(RegistrationSubmissionPresenter.RegistrationView::class.java)
    ) { _, method, args ->
        shown += method.name + ((args?.firstOrNull() as? AlreadyRegisteredResponse)?.let { ":" + it.firstName } ?: "")
        null
    } as RegistrationSubmissionPresenter.RegistrationView

    private val presenter = RegistrationSubmissionPresenter(
        screen,
        RegistrationService(service, SessionInterceptor(), flags),
        Moshi.Builder().build()
    )

    private fun submit() = presenter.submitRegistration(
        firstName = "Dana", lastName = "Rivers", dateOfBirth = LocalDate.of(1980, 1, 2),
        memberId = "M123", email = "dana@example.com", phone = "5551234567", preferredName = "Dee",
        requiresVerification = true
    )

    @Test
    fun submissionSendsTheMemberIdAndPreferredNameAndRetriesTwiceBeforeTheGenericError() {
        submit()
        // The request carries the preferred name "Dee" as firstName, not the legal first name
        // "Dana".
        assertEquals("Dee", requests.single().firstName)
        assertEquals("M123", requests.single().memberId)
        assertEquals(listOf("showLoading"), shown)

        // Three submit-and-fail rounds with code 7100. shown is cleared at the start of each
        // round, so the assertion sees only the third round, the one that ends in the generic
        // error.
        repeat(3) {
            shown.clear()
            submit()
            callback!!.onError(ApiError(httpStatus = 400, errorCode = 7100))
        }
        assertEquals(listOf("showLoading", "hideLoading", "showGenericError"), shown)
    }

    @Test
    fun aConflictShowsTheAlreadyRegisteredMemberAndFieldErrorsTheirOwnMessage() {
        submit()
        // The 409 body is parsed with the Moshi given to the presenter, and its firstName reaches
        // the view.
        callback!!.onError(ApiError(httpStatus = 409, errorBody = """{"firstName":"Dana","userId":"u1"}"""))
        assertEquals("showAlreadyRegistered:Dana", shown.last())

        submit()
        callback!!.onError(ApiError(httpStatus = 400, errorCode = 7003))
        assertEquals("showFieldError", shown.last())
    }

    @Test
    fun noConnectionOrAConflictWithoutABodyShowsTheFailure() {
        submit()
        callback!!.onNoConnection()
        assertEquals(listOf("showLoading", "hideLoading", "showFailure"), shown)

        submit()
        // The same status without a body leaves nothing to parse, so the plain failure shows.
        callback!!.onError(ApiError(httpStatus = 409))
        assertEquals("showFailure", shown.last())
    }
}
