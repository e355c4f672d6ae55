/*
 * Tests RegistrationAddressPresenter over a real RegistrationFormInteractor and
 * RegistrationService, with every collaborator interface stubbed by the stub() proxy helper.
 * Values entered before the view exists reach it through fillAddress once it is attached. onBack
 * then sends a scheduleRefill request that carries the ZIP.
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
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class RegistrationAddressPresenterTest {

    /**
     * Builds a dynamic proxy for interface T that hands each call's method name and arguments to
     * answer and returns its result.
     */
    private inline fun <reified T> stub(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun `the address screen shows the entered street and ZIP in their own fields and the options request sends the ZIP`() {
        val zipCodes = mutableListOf<Any?>()
        val task = stub<AsyncTask<Nothing?>> { _, _ -> null }
        // Any call other than scheduleRefill fails the check. The ZIP is read from the sixth
        // argument, index 5.
        val service = stub<PharmacyService> { name, args -> check(name == "scheduleRefill"); zipCodes += args!![5]; task }
        val cache = Cache(RegistrationCacheData(
            firstName = "Dana", lastName = "Rivers", dateOfBirth = LocalDate.of(1980, 4, 12),
            designatedSexAtBirth = DesignatedSexAtBirth.entries.first()
        ))
        val filled = mutableListOf<Any?>()
        val screen = stub<AddressFormView> { name, args -> if (name == "fillAddress") filled.addAll(args!!); null }
        val presenter = RegistrationAddressPresenter(stub<CheckoutActions> { _, _ -> null })
        presenter.interactor = RegistrationFormInteractor(
            cache, RegistrationService(service, SessionInterceptor(), stub<FeatureFlags> { _, _ -> false }), false
        )
        presenter.onSuffixEntered("12 Elm Street")
        presenter.onLastNameEntered("62701")

        presenter.attachView(screen)
        // fillAddress receives five arguments, recorded in order: the street, an empty string,
        // null, the ZIP and false.
        assertEquals(listOf("12 Elm Street", "", null, "62701", false), filled)
        presenter.onBack()
        assertEquals(listOf("62701"), zipCodes)
    }
}
