package adobe.analytics

import android.app.Activity
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/**
 * Subclasses supply the session callback. Branch setup waits for the Adobe identifier lookup, and
 * session start does not depend on that lookup succeeding.
 */
internal abstract class BranchInitializer(private val appCoroutineScope: CoroutineScope) {

    var initCompleteCallback: (() -> Unit)? = null

    var branchData: JSONObject? = null

    /**
     * Builds one multi-line log entry per request. Only fields that are non-empty or non-null get
     * a line.
     */
    private val requestCallback = eq.w_2 { url, postBody, response, error, method ->
        val requestResultBuilder = StringBuilder()
        requestResultBuilder.append("Branch request completed.")

        // Optional fields that may be present
        if (method.isNotEmpty()) {
            requestResultBuilder.appendLine()
            requestResultBuilder.append("Request URL: $method")
        }
        if (postBody != null) {
            requestResultBuilder.appendLine()
            requestResultBuilder.append("Request: $postBody")
        }
        if (response != null) {
            requestResultBuilder.appendLine()
            requestResultBuilder.append("Response: $response")
        }
        if (error.isNotEmpty()) {
            requestResultBuilder.appendLine()
            requestResultBuilder.append("Error: $error")
        }

        val requestResultMsg = requestResultBuilder.toString()

        // A non-empty error logs through the same call used for "ERROR" messages. Everything else
        // uses the "DEBUG" call.
        if (error.isNotEmpty()) {
            hw.a_2.a.s("BRANCH IO").c(requestResultMsg)
        } else {
            hw.a_2.a.s("BRANCH IO").a(requestResultMsg)
        }
    }

    // Forwards all Branch debug logs to the app logger
    private val logCallback = dq.a_2 { message, logLevel ->
        logBranchMessage(message, logLevel)
    }

    abstract fun createSessionCallback(): eq.c_2.d_2

    val branch: eq.c_2?
        get() = eq.c_2.O()

    @Suppress("unused")
    fun initSession(
        activity: Activity,
        intent: Intent?,
        canUseHttps: Boolean,
        isDebug: Boolean,
        initCompleteCallback: () -> Unit
    ) {
        this.initCompleteCallback = initCompleteCallback
        eq.c_2.x(true)
        appCoroutineScope.launch(du.e1_2.a()) {
            val initDeferred = launchInit(this, activity, intent, canUseHttps, isDebug)

            // Stop waiting after two seconds and report completion anyway
            try {
                // If init finishes within 2000 ms, nothing here invokes initCompleteCallback.
                // Clearing it after the timeout stops a second invocation through this property.
                withTimeout(2000L) {
                    initDeferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                hw.a_2.a.c("Timeout initializing BranchIO")
                this@BranchInitializer.initCompleteCallback?.invoke()
                this@BranchInitializer.initCompleteCallback = null
            }
        }
    }

    private fun launchInit(
        coroutineScope: CoroutineScope,
        activity: Activity,
        deeplink: Intent?,
        canUseHttps: Boolean,
        isDebug: Boolean
    ) = coroutineScope.async {
        // Request and log forwarding are registered only for debug builds.
        if (isDebug) {
            eq.c_2.w0(requestCallback)
            eq.c_2.v(logCallback, eq.i_2.a_2.DEBUG)
        }

        if (canUseHttps) {
            eq.c_2.u0("https://protected-api.branch.io")
        }

        // Suspends the async block until InitCallback resumes it. This resumption is what ends the
        // await in initSession. A second resume of the same continuation throws
        // IllegalStateException.
        suspendCoroutine<Unit> { continuation ->
            // Request the Adobe tracking identifier, then start the Branch session
            com.adobe.marketing.mobile.edge.identity.d_2.b(
                VisitorIdCallback(
                    this@BranchInitializer,
                    activity,
                    InitCallback(
                        this,
                        continuation,
                        this@BranchInitializer
                    ),
                    deeplink
                )
            )
        }
    }

    internal class InitCallback(
        private val scope: CoroutineScope,
        private val continuation: Continuation<Unit>,
        private val branchInit: BranchInitializer,
    ) : eq.c_2.d_2 {
        override fun a(branchObj: JSONObject?, error: eq.g_2?) {
            // Runs the session callback in its own coroutine, so the resume below does not wait
            // for it.
            scope.launch(du.e1_2.c()) {
                branchInit.createSessionCallback().a(branchObj, error)
            }
            continuation.resume(Unit)
        }
    }

    internal class VisitorIdCallback(
        private val branchInit: BranchInitializer,
        private val activity: Activity,
        private val callback: eq.c_2.d_2,
        private val intent: Intent?,
    ) : com.adobe.marketing.mobile.b_2<String> {
        /**
         * The lookup failed, but the session still starts; it just has no visitor id.
         */
        override fun b(error: com.adobe.marketing.mobile.c_2) {
            hw.a_2.a.c("Error getting Adobe tracking identifier: ${error.b()}, Code: ${error.a()}")

            // initialize the branch listener using the callback
            eq.c_2
                .t0(activity)
                .d(callback)
                .e(intent?.data)
                .b()
        }

        override fun a(value: String) {
            onVisitorIdReceived(value)
        }

        fun onVisitorIdReceived(trackingIdentifier: String) {
            // Set before the session builder below runs.
            branchInit.branch?.H0("\$marketing_cloud_visitor_id", trackingIdentifier)

            // initialize the branch listener using the callback
            eq.c_2
                .t0(activity)
                .d(callback)
                .e(intent?.data)
                .b()
        }
    }

    companion object {
        private fun logBranchMessage(message: String, logLevel: String?) {
            // A null or unrecognised level falls back to the DEBUG call.
            when (logLevel) {
                "INFO" -> hw.a_2.a.s("BRANCH IO").j(message)
                "DEBUG" -> hw.a_2.a.s("BRANCH IO").a(message)
                "ERROR" -> hw.a_2.a.s("BRANCH IO").c(message)
                "VERBOSE" -> hw.a_2.a.s("BRANCH IO").o(message)
                "WARNING" -> hw.a_2.a.s("BRANCH IO").p(message)
                else -> hw.a_2.a.s("BRANCH IO").a(message)
            }
        }
    }
}
