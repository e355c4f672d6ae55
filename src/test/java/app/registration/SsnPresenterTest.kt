/*
 * Checks that the SSN step's next click submits a registration carrying the typed SSN, and that
 * its back click submits nothing. The chain is real from SsnPresenter through
 * SsnRegistrationInteractor, RegistrationSubmissionPresenter and RegistrationService.
 * PharmacyService is a proxy that records each RegistrationTokenRequest passed to registerToken
 * and returns an inert AsyncTask. The remaining collaborators are proxies that answer null, or
 * false for the feature flags.
 */
package app.registration

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.network.AsyncTask
import app.network2.SessionInterceptor
import app.remote.api.PharmacyService
import app.repository.RegistrationService
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.data.remote.registration.RegistrationTokenRequest
import com.fentero.core.data.remote.registration.ValidationOption
import com.fentero.patient.ui.registration.RegistrationSubmissionPresenter
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class SsnPresenterTest {

    private val requests = mutableListOf<RegistrationTokenRequest>()

    /**
     * stub sends every call on the proxied interface T to answer with the method name and the raw
     * arguments, and the proxy returns whatever answer returns. For methods without parameters,
     * args is null.
     */
    private inline fun <reified T> stub(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun `next sends the registration with the entered SSN and back sends nothing`() {
        val task = stub<AsyncTask<Nothing?>> { _, _ -> null }
        val service = stub<PharmacyService> { name, args ->
            check(name == "registerToken"); requests += args!![0] as RegistrationTokenRequest; task
        }
        val submission = RegistrationSubmissionPresenter(
            stub { _, _ -> null }, RegistrationService(service, SessionInterceptor(), stub<FeatureFlags> { _, _ -> false }),
            Moshi.Builder().build()
        )
        val cache = Cache(RegistrationCacheData(
            firstName = "Dana", lastName = "Rivers", dateOfBirth = LocalDate.of(1980, 4, 12),
            validationOptions = listOf(ValidationOption.SSN)
        ))
        val presenter = SsnPresenter(stub<CheckoutActions> { _, _ -> null })
        presenter.interactor = SsnRegistrationInteractor(cache, submission)
        presenter.onSsnChanged("1234")

        presenter.onBackClicked()
        // Asserting before next is clicked shows that back adds nothing, so the single request
        // checked afterwards comes from next alone.
        assertEquals(emptyList<RegistrationTokenRequest>(), requests)
        presenter.onNextClicked()
        assertEquals("1234", requests.single().ssn)
    }
}
