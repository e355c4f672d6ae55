/*
 * Starts a Branch deep-link session after first asking Adobe Identity for the Experience Cloud
 * visitor ID, and attaches that ID to Branch requests when it arrives. initSession marks Branch
 * initialization as delayed, then runs launchInit on a background coroutine. launchInit's Deferred
 * suspends until the chain VisitorIdCallback, then Branch session init, then InitCallback resumes
 * it. The session result goes to the subclass's createSessionCallback. If the chain takes longer
 * than two seconds, initCompleteCallback is invoked anyway, and in debug builds Branch request
 * traces and SDK logs go to Timber under one tag.
 */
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
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.edge.identity.Identity
import io.branch.interfaces.IBranchLoggingCallbacks
import io.branch.interfaces.IBranchRequestTracingCallback
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.BranchLogger
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Subclasses supply the listener that receives the Branch session result, and appCoroutineScope
 * owns every coroutine started here.
 */
abstract class BranchInitializer(private val appCoroutineScope: CoroutineScope) {

    /**
     * Stored by initSession; the timeout path below invokes it and then nulls it, so from there it
     * fires at most once per initSession call.
     */
    var initCompleteCallback: (() -> Unit)? = null

    var branchData: JSONObject? = null

    /**
     * Builds one multi-line entry per traced request, adding only the parts that are present, and
     * logs it at error level when the error string is non-empty, otherwise at debug.
     */
    private val requestCallback = IBranchRequestTracingCallback { url, postBody, response, error, method ->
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

        if (error.isNotEmpty()) {
            Timber.tag("BRANCH IO").e(requestResultMsg)
        } else {
            Timber.tag("BRANCH IO").d(requestResultMsg)
        }
    }

    // Forwards all Branch debug logs to the app logger
    private val logCallback = IBranchLoggingCallbacks { message, logLevel ->
        logBranchMessage(message, logLevel)
    }

    /**
     * Called anew each time InitCallback gets a result, and the returned listener runs on
     * Dispatchers.IO.
     */
    abstract fun createSessionCallback(): Branch.BranchReferralInitListener

    val branch: Branch?
        get() = Branch.getInstance()

    @Suppress("unused")
    fun initSession(
        activity: Activity,
        intent: Intent?,
        canUseHttps: Boolean,
        isDebug: Boolean,
        initCompleteCallback: () -> Unit
    ) {
        this.initCompleteCallback = initCompleteCallback
        // Tells Branch not to start a session by itself, because the session is started later by
        // the builder in VisitorIdCallback.
        Branch.expectDelayedSessionInitialization(true)
        appCoroutineScope.launch(Dispatchers.Default) {
            // The Deferred is a child of this launched coroutine, so this coroutine stays alive
            // until init finishes, even after a timeout.
            val initDeferred = launchInit(this, activity, intent, canUseHttps, isDebug)

            // Stop waiting after two seconds and report completion anyway
            try {
                // Example: if Branch answers after 3 s, the wait ends at 2000 ms, the completion
                // callback fires, and the session result still reaches createSessionCallback
                // later.
                withTimeout(2000L) {
                    initDeferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                Timber.e("Timeout initializing BranchIO")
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
        if (isDebug) {
            Branch.setCallbackForTracingRequests(requestCallback)
            Branch.enableLogging(logCallback, BranchLogger.BranchLogLevel.DEBUG)
        }

        if (canUseHttps) {
            Branch.setAPIUrl("https://protected-api.branch.io")
        }

        // Suspends until InitCallback resumes the continuation, which turns the two callback-based
        // SDK calls into one awaitable step.
        suspendCoroutine<Unit> { continuation ->
            // Request the Adobe tracking identifier, then start the Branch session
            Identity.getExperienceCloudId(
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
    ) : Branch.BranchReferralInitListener {
        override fun onInitFinished(branchObj: JSONObject?, error: BranchError?) {
            // This launch is a child of the async scope passed in, so initDeferred completes only
            // after the subclass listener returns, and that time counts toward the two-second
            // limit.
            scope.launch(Dispatchers.IO) {
                branchInit.createSessionCallback().onInitFinished(branchObj, error)
            }
            continuation.resume(Unit)
        }
    }

    internal class VisitorIdCallback(
        private val branchInit: BranchInitializer,
        private val activity: Activity,
        private val callback: Branch.BranchReferralInitListener,
        private val intent: Intent?,
    ) : AdobeCallbackWithError<String> {
        /**
         * Without a visitor ID the session still starts, only without the visitor-ID request
         * metadata.
         */
        override fun fail(error: AdobeError) {
            Timber.e("Error getting Adobe tracking identifier: ${error.errorName}, Code: ${error.errorCode}")

            // initialize the branch listener using the callback
            Branch
                .sessionBuilder(activity)
                .withCallback(callback)
                .withData(intent?.data)
                .init()
        }

        override fun call(value: String) {
            onVisitorIdReceived(value)
        }

        fun onVisitorIdReceived(trackingIdentifier: String) {
            // The metadata is set before the session is built, and it is skipped when no Branch
            // instance exists yet.
            branchInit.branch?.setRequestMetadata("\$marketing_cloud_visitor_id", trackingIdentifier)

            // initialize the branch listener using the callback
            Branch
                .sessionBuilder(activity)
                .withCallback(callback)
                .withData(intent?.data)
                .init()
        }
    }

    companion object {
        private fun logBranchMessage(message: String, logLevel: String?) {
            // Unknown or null levels fall back to debug, so no message is dropped.
            when (logLevel) {
                "INFO" -> Timber.tag("BRANCH IO").i(message)
                "DEBUG" -> Timber.tag("BRANCH IO").d(message)
                "ERROR" -> Timber.tag("BRANCH IO").e(message)
                "VERBOSE" -> Timber.tag("BRANCH IO").v(message)
                "WARNING" -> Timber.tag("BRANCH IO").w(message)
                else -> Timber.tag("BRANCH IO").d(message)
            }
        }
    }
}
