package app.remote.api

import android.app.Application
import android.content.ContextWrapper
import android.os.Looper
import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.di.NetworkModule
import app.state.CartStateStore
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.lang.reflect.Proxy

/**
 * Test support: the backend stand-in on a free port and the PharmacyService the program builds
 * (NetworkModule.provideNetworkPatient over the app's client), signed in as the stand-in's member.
 */
class StandInMember {
    val standIn: BackendStandIn = BackendStandIn.start(0)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val module = NetworkModule(Application())
    val session = module.provideSessionInterceptor()
    private val moshi = module.moshi()
    private val store = CartStateStore(scope) { }
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutActions::class.java)) { _, _, _ -> null }
        as CheckoutActions
    private val client = module.okHttpClient(
        session,
        module.provideAnalyticsInterceptor(tracker),
        module.buildAuthErrorInterceptor(store),
        module.buildForceUpgradeInterceptor(store, moshi),
        // The host's connectivity, read when a call is made (a test class may start the stand-in before its application exists).
        module.provideThemeProvider(object : ContextWrapper(null) {
            override fun getSystemService(name: String): Any? = RuntimeEnvironment.getApplication().getSystemService(name)
        }),
    )

    /**
     * Built on first use: in a test that runs the program, that is after its application has set up Retrofit's
     * platform (AppHost.ShadowHostApplication), which the first Retrofit built fixes for the process.
     */
    val service: PharmacyService by lazy { module.provideNetworkPatient(module.serviceClient(client, moshi)) }

    init {
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:${standIn.port()}")
        session.setAccessToken(signIn())
    }

    fun stop() {
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
        standIn.stop()
        scope.cancel()
    }

    private fun post(path: String, body: JSONObject): JSONObject? {
        val request = Request.Builder().url("http://127.0.0.1:${standIn.port()}$path")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { r ->
            val text = r.body?.string().orEmpty()
            return if (text.isBlank()) null else JSONObject(text)
        }
    }

    private fun signIn(): String {
        val stateToken = post("/okta/authenticate", JSONObject().put("username", "dana.rivers").put("password", "Stand-in-2026!"))!!
            .getString("stateToken")
        val challenge = post("/member/v2/auth/sendChallenge", JSONObject().put("type", "email").put("emailAddress", "dana.rivers@example.test"))!!
        post("/member/v2/auth/verifyChallenge", JSONObject().put("challengeId", challenge.getString("challengeId"))
            .put("passcode", standIn.signIn().lastIssuedCode()))
        return post("/okta/token", JSONObject().put("stateToken", stateToken))!!.getString("access_token")
    }

    /** What a callback was told: the value, "success", an ApiError or "no connection". */
    class Outcome {
        @Volatile var result: Any? = null
        @Volatile var done = false
    }

    /** Runs [start] and idles the main looper (where Retrofit hands results) until a callback fires. */
    fun <T> awaitValue(start: (ResultCallback<T>) -> Unit): Any? {
        val outcome = Outcome()
        start(object : ResultCallback<T>() {
            override fun onValue(value: T) { outcome.result = value; outcome.done = true }
            override fun onError(error: ApiError) { outcome.result = error; outcome.done = true }
            override fun onNoConnection() { outcome.result = "no connection"; outcome.done = true }
        })
        return idleUntil(outcome)
    }

    fun awaitSuccess(start: (EmptyCallback) -> Unit): Any? {
        val outcome = Outcome()
        start(object : EmptyCallback() {
            override fun onSuccess() { outcome.result = "success"; outcome.done = true }
            override fun onError(error: ApiError) { outcome.result = error; outcome.done = true }
            override fun onNoConnection() { outcome.result = "no connection"; outcome.done = true }
        })
        return idleUntil(outcome)
    }

    private fun idleUntil(outcome: Outcome): Any? {
        idleUntil { outcome.done }
        return outcome.result
    }

    /** Runs [block] off the main thread (Retrofit hands results to the main looper) and idles the looper until it ends. */
    fun <T> awaitSuspend(block: suspend () -> T): T {
        val outcome = Outcome()
        Thread { outcome.result = kotlinx.coroutines.runBlocking { block() }; outcome.done = true }.start()
        idleUntil { outcome.done }
        @Suppress("UNCHECKED_CAST")
        return outcome.result as T
    }

    /** Idles the main looper until [done] holds (at most 10 s). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
