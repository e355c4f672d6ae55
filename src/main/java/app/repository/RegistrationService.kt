/*
 * Wraps PharmacyService calls for account creation, registration, opt-in and validation, enqueuing
 * each request with the caller's callback so results arrive asynchronously. createAccount,
 * registerWithToken and updateAccount wrap their callbacks so that response headers go through
 * saveCookies into the shared SessionInterceptor. registerWithToken resets that interceptor before
 * its request. requestRegistrationOptions uses a feature flag to decide which identity fields are
 * sent, and it removes UNKNOWN options before the caller sees the response. fetchPatient is the
 * only suspend function; it returns the service result directly instead of using a callback.
 */
package app.repository

import app.analytics.FeatureFlags
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.callbacks.toHeaderCallback
import app.callbacks.toResultHeaderCallback
import app.network2.SessionInterceptor
import app.remote.api.PharmacyService
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import com.fentero.core.data.local.registration.toRequest
import com.fentero.core.data.remote.auth.OhiOptIn
import com.fentero.core.data.remote.registration.CreateAccountRequest
import com.fentero.core.data.remote.registration.RegistrationTokenRequest
import com.fentero.core.data.remote.registration.RegistrationValidateOptionsResponse
import com.fentero.core.data.remote.registration.UpdateAccountRequest
import com.fentero.core.data.remote.registration.ValidationOption
import java.net.HttpCookie
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * headerInterceptor holds the session cookies that saveCookies writes into; it is shared by all
 * the cookie-saving calls below.
 */
class RegistrationService(
    private val expressScriptsPatientService: PharmacyService,
    private val headerInterceptor: SessionInterceptor,
    private val appFeatureFlags: FeatureFlags,
) {

    fun createAccount(
        emailAddress: String,
        password: String,
        callback: ResultCallback<Any?>
    ){
        val request = CreateAccountRequest(
            emailAddress,
            password,
            emailAddress
        )
        // The wrapping lambda receives the response headers and passes them to saveCookies, so
        // cookies set by account creation are kept for later requests.
        val registrationServiceCallback = callback.toResultHeaderCallback { header -> saveCookies(header) }
        expressScriptsPatientService.createAccount(request).enqueue(registrationServiceCallback)
    }

    /**
     * Runs on Dispatchers.IO so the call stays off the caller's thread.
     */
    suspend fun fetchPatient(
        patientId: String,
    ) = withContext(Dispatchers.IO) {
        expressScriptsPatientService.fetchAccountBalance(patientId)
    }

    /**
     * Saves the cookies from the response headers using the provided header interceptor.
     */
    fun saveCookies(headers: Map<String, List<String>>) {
        // Only the exact key "Set-Cookie" is read; if the map has no such entry, nothing is
        // stored. For example, the value "sid=abc; Path=/" parses to one cookie named sid with
        // value abc. All strings are parsed before any cookie is added, so a malformed string that
        // makes HttpCookie.parse throw leaves the interceptor untouched.
        headers["Set-Cookie"]?.let { cookieStrings ->
            val cookies = mutableListOf<HttpCookie>()
            cookieStrings.forEach { cookieString ->
                cookies.addAll(HttpCookie.parse(cookieString))
            }
            // Only name and value reach the interceptor; attributes such as Path or expiry are
            // dropped. Cookies are added in header order, so a repeated name is passed to
            // addCookie more than once.
            cookies.forEach { cookie ->
                headerInterceptor.addCookie(cookie.name, cookie.value)
            }
        }
    }

    fun registerWithToken(
        firstName: String,
        lastName: String,
        dateOfBirth: LocalDate,
        emailAddress: String?,
        phoneNumber: String?,
        zipCode: String?,
        memberId: String?,
        optIn: Boolean,
        registrationCode: String?,
        deviceId: String?,
        noContentCallback: EmptyCallback,
        ssn: String? = null,
        sponsorId: String? = null,
        patientId: String? = null,
        rxNumber: String? = null
    ) {
        // optIn is sent as touAccepted. ssn, sponsorId, patientId and rxNumber default to null
        // when the caller omits them.
        val request = RegistrationTokenRequest(
            firstName = firstName,
            lastName = lastName,
            dob = dateOfBirth,
            ssn = ssn,
            sponsorId = sponsorId,
            patientId = patientId,
            rxNumber = rxNumber,
            memberId = memberId,
            touAccepted = optIn,
        )
        // Reset the header interceptor to clear any previous state
        headerInterceptor.reset()
        // Make the registration call
        val registrationTokenCallback = noContentCallback.toHeaderCallback { header -> saveCookies(header) }
        expressScriptsPatientService.registerToken(request).enqueue(registrationTokenCallback)
    }

    fun updateOhiOptIn(
        firstName: String,
        lastName: String,
        optIn: Boolean,
        callback: EmptyCallback
    ) {
        // The Boolean is mapped to the OhiOptIn enum. The plain callback is used here, so no
        // cookies are saved from this response.
        val ohiOptInValue = if (optIn) OhiOptIn.YES else OhiOptIn.NO
        expressScriptsPatientService.optIntoOhi(
            firstName,
            lastName,
            ohiOptInValue
        ).enqueue(callback)
    }

    fun updateAccount(
        newUserId: String,
        newPassword: String,
        callback: EmptyCallback
    ){
        val request = UpdateAccountRequest(newUserId = newUserId, newPassword = newPassword)
        // Changing the user ID and password also refreshes the stored cookies from the response
        // headers.
        val updateAccountCallback = callback.toHeaderCallback { header -> saveCookies(header) }
        expressScriptsPatientService.updateAccount(request).enqueue(updateAccountCallback)
    }

    fun checkEmailAvailability(
        emailAddress: String,
        callback: ResultCallback<Any?>,
    ) {
        expressScriptsPatientService.refundAdvance(emailAddress).enqueue(callback)
    }

    fun requestRegistrationOptions(
        is2Factor: Boolean,
        firstName: String,
        lastName: String,
        dateOfBirth: LocalDate,
        gender: DesignatedSexAtBirth,
        zipCode: String,
        ssn: String?,
        memberId: String?,
        rxNumber: String?,
        callback: ResultCallback<Any?>,
    ) {
        // Both branches below enqueue this mapped callback, so the caller only ever receives
        // responses that have already passed through filterUnknownOptions.
        val filteredCallback = callback.mapValue { it: RegistrationValidateOptionsResponse -> filterUnknownOptions(it) }
        // "PRT" is sent only for two-factor requests; otherwise the verification type goes out as
        // null.
        val verificationType = if (is2Factor) "PRT" else null
        // With the flag on, gender, ssn, memberId and rxNumber are sent. With it off, those four
        // go out as null and only names, date of birth and zip code carry the caller's values.
        if (appFeatureFlags.isValidationFieldsEnabled()) {
            expressScriptsPatientService.scheduleRefill(
                verificationType,
                firstName,
                lastName,
                dateOfBirth,
                gender.toRequest(),
                zipCode,
                ssn,
                memberId,
                rxNumber,
            ).enqueue(filteredCallback)
        } else {
            expressScriptsPatientService.scheduleRefill(
                verificationType,
                firstName,
                lastName,
                dateOfBirth,
                null,
                zipCode,
                null,
                null,
                null,
            ).enqueue(filteredCallback)
        }
    }

    /**
     * Builds a new response that keeps the remaining options in their order and copies
     * firstNameInRecord. For example, [A, UNKNOWN, B] becomes [A, B], and a list holding only
     * UNKNOWN becomes empty.
     */
    private fun filterUnknownOptions(it: RegistrationValidateOptionsResponse) = RegistrationValidateOptionsResponse(
        options = it.options.filterNot { it == ValidationOption.UNKNOWN },
        firstNameInRecord = it.firstNameInRecord,
    )

    companion object
}
