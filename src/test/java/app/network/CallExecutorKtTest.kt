/*
 * Drives executeCall with a Retrofit Call fake that answers from inside enqueue, and checks how
 * each response or failure maps to a CallResult. The last test uses a call that never answers, to
 * show that cancelling the waiting coroutine ends it without a result.
 */
package app.network

import app.core.error.ApiError
import app.core.error.CallResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class CallExecutorKtTest {

    /** A call that answers at once with the given response or failure. */
    private class FakeCall(private val response: Response<String>?, private val failure: Throwable? = null) : Call<String> {
        override fun enqueue(callback: Callback<String>) {
            // With neither a response nor a failure, the callback is never invoked, so the caller
            // stays suspended until it is cancelled.
            if (response == null && failure == null) return // never answers
            if (failure != null) callback.onFailure(this, failure) else callback.onResponse(this, response!!)
        }
        override fun execute(): Response<String> = response!!
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<String> = FakeCall(response, failure)
        override fun request(): Request = Request.Builder().url("http://localhost/member/v1/test").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    /**
     * runBlocking lets the suspending executeCall finish on the test thread; since FakeCall
     * answers inside enqueue, nothing actually waits.
     */
    private fun run(response: Response<String>?, failure: Throwable? = null) =
        runBlocking { executeCall(FakeCall(response, failure)) }

    private fun error(code: Int, body: String) =
        Response.error<String>(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun successWithBodyIsSuccessAndWithoutBodyIsEmpty() {
        assertEquals(CallResult.Success("ok"), run(Response.success("ok")))
        assertEquals(CallResult.Empty, run(Response.success<String>(null)))
    }

    @Test
    fun unauthorizedAndUpgradeRequiredAreHandledOtherStatusesAreServiceErrors() {
        // 401 and 426 give HandledError with error code 0, an empty message, and the raw body
        // kept.
        assertEquals(CallResult.HandledError(ApiError(401, 0, "", "{}")), run(error(401, "{}")))
        assertEquals(CallResult.HandledError(ApiError(426, 0, "", "{}")), run(error(426, "{}")))
        val body = """{"errorCode":7,"errorMessage":"Bad card"}"""
        // For other statuses, errorCode and errorMessage are read from the JSON body into
        // ApiError, which also keeps the body text.
        assertEquals(CallResult.ServiceError(ApiError(500, 7, "Bad card", body)), run(error(500, body)))
    }

    @Test
    fun failuresMapToNetworkCancelOrServiceError() {
        // ConnectException maps to NetworkUnavailable.
        assertEquals(CallResult.NetworkUnavailable, run(null, ConnectException("refused")))
        // An IOException whose message is Canceled maps to Canceled; any other IOException becomes
        // a 500 ServiceError with error code 0.
        assertEquals(CallResult.Canceled, run(null, IOException("Canceled")))
        assertEquals(CallResult.ServiceError(ApiError(500, 0)), run(null, IOException("reset")))
    }

    @Test
    fun cancellingTheAwaitingCoroutineEndsItWithoutAResult() = runBlocking {
        var result: CallResult<String>? = null
        // UNDISPATCHED runs the coroutine until it suspends inside executeCall before launch
        // returns, so cancel reaches a coroutine that is already waiting on the call.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { result = executeCall(FakeCall(null)) }
        job.cancel()
        job.join()
        assertTrue(job.isCancelled)
        // result stays null: cancelling ended the call with no CallResult at all, not even
        // Canceled.
        assertNull(result)
    }
}
