package app.cart

import android.os.Looper
import app.callbacks.ResultCallback
import app.common.SessionTimeoutTracker
import app.core.error.ApiError
import app.injection.AppComponent2
import com.fentero.core.data.local.profile.Profile
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import config.AppConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import androidx.fragment.app.Fragment
import com.fentero.patient.ui.ExpressScriptsActivity
import com.weltenia.medcopharmacy.R

/**
 * Test support: the program (its application and component) pointed at the backend stand-in and signed in as the
 * stand-in's member, as the sign-in flow leaves it (the session's access token, the logged-in flag, the profile).
 * [start] runs in a test class's `@BeforeClass`, before the application builds its component.
 */
object StandInProgram {
    lateinit var standIn: BackendStandIn

    fun start() {
        AppHost.addHostKeyStore()
        standIn = BackendStandIn.start(0)
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:${standIn.port()}")
    }

    fun stop() {
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
        standIn.stop()
        AppHost.removeHostKeyStore()
    }

    /** A POST to the stand-in, signed in when [token] is given (a test's own setup of the member's state). */
    fun post(path: String, body: JSONObject, token: String? = null): JSONObject? {
        val request = Request.Builder().url("http://127.0.0.1:${standIn.port()}$path")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { r ->
            val text = r.body?.string().orEmpty()
            return if (!text.trimStart().startsWith("{")) null else JSONObject(text)
        }
    }

    /** Returns the session's access token. */
    fun signIn(app: MyApplication): String {
        val stateToken = post("/okta/authenticate", JSONObject().put("username", "dana.rivers").put("password", "Stand-in-2026!"))!!
            .getString("stateToken")
        val challenge = post("/member/v2/auth/sendChallenge", JSONObject().put("type", "email").put("emailAddress", "dana.rivers@example.test"))!!
        post("/member/v2/auth/verifyChallenge", JSONObject().put("challengeId", challenge.getString("challengeId"))
            .put("passcode", standIn.signIn().lastIssuedCode()))
        val token = post("/okta/token", JSONObject().put("stateToken", stateToken))!!.getString("access_token")
        val session = (app.appComponent as AppComponent2.AppComponentImpl).createApiClient()
        session.setAccessToken(token)
        session.setLoggedIn(true)
        var done = false
        app.profileRepository.refreshProfile(object : ResultCallback<Profile>() {
            override fun onValue(value: Profile) { done = true }
            override fun onError(error: ApiError) = throw AssertionError("profile: $error")
            override fun onNoConnection() = throw AssertionError("profile: no connection")
        })
        idleUntil { done }
        // The session's 15-minute timer polls SystemClock from its own thread, where the host's clock runs far ahead of
        // the main looper's (minutes within seconds): it is stopped, as a null profile stops it, so that the test's
        // session is not timed out while it runs.
        ((app.appComponent as AppComponent2.AppComponentImpl).sessionTimeoutTrackerProvider.get() as SessionTimeoutTracker)
            .onProfileChanged(null)
        return token
    }

    /**
     * Shows a screen in the main activity's nav host as AppHost.show does, then runs the main looper's tasks one at a
     * time until [done] holds or [millis] of wall time pass: once signed in, the host keeps a Compose frame loop
     * running that a bounded idle never leaves.
     */
    fun <T : Fragment> show(activity: ExpressScriptsActivity, screen: T, millis: Long = 1_000, done: (T) -> Boolean = { false }): T {
        val shown = AppHost.place(activity, screen)
        pump(millis) { done(shown) }
        return shown
    }

    fun pump(millis: Long = 1_000, done: () -> Boolean = { false }) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(5)
        }
    }

    /** Idles the main looper (where Retrofit hands results) in bounded steps until [done] holds (at most 10 s). */
    fun idleUntil(done: () -> Boolean) = pump(10_000, done)
}
