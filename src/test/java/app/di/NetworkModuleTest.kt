/*
 * Runs the network module's client against a local backend that starts on a free port for each
 * test. The backend's URL is passed through a system property. A helper signs in with plain OkHttp
 * calls through the authenticate, challenge and token endpoints, and a test puts the resulting
 * token into the session interceptor the module provided. Events published by the cart state store
 * are kept as strings, so a test can check whether the auth-error interceptor reported a refusal.
 * Other tests check the module's Moshi adapters on unknown and auto-refill enum values, and that a
 * call throws ConnectException when the shadowed connectivity manager reports no active network.
 */
package app.di

import android.app.Application
import android.net.ConnectivityManager
import app.analytics.CheckoutActions
import app.network2.AuthErrorInterceptor
import app.network2.SessionInterceptor
import app.state.CartStateStore
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.remote.profile.AutoRefillIndicatorResponse
import com.fentero.core.data.remote.profile.ProfileFeatureFlagsResponse
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.lang.reflect.Proxy
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private lateinit var standIn: BackendStandIn
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. Unconfined starts the
     * store's coroutines on the calling thread rather than on a dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val events = mutableListOf<String>()
    /**
     * A bare Application is enough to construct the module. The theme provider is given
     * Robolectric's application instead.
     */
    private val module = NetworkModule(Application())
    /**
     * There is one session interceptor per test instance, and client() reuses it. A token set on
     * it in a test is therefore seen by the client that test builds.
     */
    private val session = module.provideSessionInterceptor()

    @Before
    fun startBackend() {
        // Port 0 asks for a free port. The property must be set before the module builds a service
        // client, because the base URL check below expects this port.
        standIn = BackendStandIn.start(0)
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:${standIn.port()}")
    }

    @After
    fun stopBackend() {
        // Clearing the property keeps this backend's URL out of later tests, and cancelling the
        // scope stops any work the store still has running.
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
        standIn.stop()
        scope.cancel()
    }

    private fun client(): OkHttpClient {
        val moshi = module.moshi()
        // The store's second argument receives each published event. events keeps their toString,
        // which the auth-error test compares against.
        val store = CartStateStore(scope) { events += it }
        // The tracker is an interface of some 200 tracking calls; none of them matters here.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutActions::class.java)) { _, _, _ -> null }
            as CheckoutActions
        // Each call builds a new store and client with the interceptors in the order okHttpClient
        // takes them. A test's events therefore come only from its own client.
        return module.okHttpClient(
            session,
            module.provideAnalyticsInterceptor(tracker),
            module.buildAuthErrorInterceptor(store),
            module.buildForceUpgradeInterceptor(store, moshi),
            module.provideThemeProvider(RuntimeEnvironment.getApplication()),
        )
    }

    private fun post(path: String, body: JSONObject): JSONObject? {
        val request = Request.Builder().url("http://127.0.0.1:${standIn.port()}$path")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // This is a plain OkHttpClient, not the app's, so sign-in requests carry none of the app's
        // interceptors. A blank body comes back as null.
        OkHttpClient().newCall(request).execute().use { r ->
            val text = r.body?.string().orEmpty()
            return if (text.isBlank()) null else JSONObject(text)
        }
    }

    private fun signIn(): String {
        // The steps must run in this order. authenticate returns a stateToken, sendChallenge
        // issues an email code, and verifyChallenge submits the code the backend last issued. Only
        // then does the token endpoint exchange the stateToken for an access token.
        val stateToken = post("/okta/authenticate", JSONObject().put("username", "dana.rivers").put("password", "Stand-in-2026!"))!!
            .getString("stateToken")
        val challenge = post("/member/v2/auth/sendChallenge", JSONObject().put("type", "email").put("emailAddress", "dana.rivers@example.test"))!!
        post("/member/v2/auth/verifyChallenge", JSONObject().put("challengeId", challenge.getString("challengeId"))
            .put("passcode", standIn.signIn().lastIssuedCode()))
        return post("/okta/token", JSONObject().put("stateToken", stateToken))!!.getString("access_token")
    }

    @Test
    fun `savings cards come from the configured backend through the app's client with the session token`() {
        session.setAccessToken(signIn())
        val client = client()
        val api = module.provideDraveRioApi(client, module.moshi())

        // execute() runs synchronously, so the status and the parsed body are available as soon as
        // it returns.
        val response = api.getSavingsCards().execute()

        assertEquals(200, response.code())
        assertEquals(emptyList<Any>(), response.body()!!.savingsCards)
        // The service client's base URL is the configured property followed by /api/patient/v1/.
        assertEquals("http://127.0.0.1:${standIn.port()}/api/patient/v1/",
            module.serviceClient(client, module.moshi()).baseUrl().toString())
        assertTrue(events.none { it.contains("AuthenticationError") })
    }

    @Test
    fun `a call refused for want of a session publishes the authentication error`() {
        // No token is set on the session interceptor here, so the backend answers 401. The
        // auth-error interceptor then publishes its event to the store.
        val api = module.provideDraveRioApi(client(), module.moshi())

        val response = api.getSavingsCards().execute()

        assertEquals(401, response.code())
        assertTrue(events.contains(AuthErrorInterceptor.AuthenticationErrorEvent.toString()))
    }

    @Test
    fun `a price-a-medication display type the app does not know reads as unknown instead of failing the profile`() {
        val adapter = module.moshi().adapter(ProfileFeatureFlagsResponse.ZalnoTroDisplayType::class.java)

        // An enum name the adapter does not know maps to UNKNOWN instead of throwing.
        assertEquals(ProfileFeatureFlagsResponse.ZalnoTroDisplayType.UNKNOWN, adapter.fromJson("\"SOMETHING_NEW\""))
    }

    @Test
    fun `an auto-refill-only member reads as auto-refill-only and is written back so`() {
        val moshi = module.moshi()

        assertEquals(AutoRefillIndicatorResponse.AUTO_REFILL_ONLY,
            moshi.adapter(AutoRefillIndicatorResponse::class.java).fromJson("\"AUTO_REFILL_ONLY\""))
        val stored = moshi.adapter(AutoRefillIndicator::class.java)
        // Reading the stored value and writing it back must give the same JSON string.
        assertEquals("\"AUTO_REFILL_ONLY\"", stored.toJson(stored.fromJson("\"AUTO_REFILL_ONLY\"")))
    }

    @Test
    fun `offline, a call through the app's client is cut short as no connection`() {
        // A null active network makes the shadowed connectivity manager report no connection, and
        // the call is expected to throw ConnectException.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val api = module.provideDraveRioApi(client(), module.moshi())

        assertThrows(ConnectException::class.java) { api.getSavingsCards().execute() }
    }
}
