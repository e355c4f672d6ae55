/*
 * Checks how ResultCallback and EmptyCallback adapt to Retrofit callbacks, and how the andThen,
 * also, map and mapValue combinators chain further handling. Responses and failures are routed to
 * onValue, onError or onNoConnection, or dropped. FakeCall only supplies a request whose URL path
 * the adapter inspects. Recorder logs values, errors and no-connection signals in one list, so
 * order across kinds is checked too.
 */
package app.callbacks

import app.core.error.ApiError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class ApiCallbackTest {

    private class FakeCall(private val path: String) : Call<Any> {
        /**
         * Only the path varies, and a test picks it to choose how an unauthorized response is
         * handled.
         */
        override fun request() = Request.Builder().url("https://example.test$path").build()
        override fun execute(): Response<Any> = throw UnsupportedOperationException()
        override fun enqueue(callback: Callback<Any>) = Unit
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun clone(): Call<Any> = this
        override fun timeout(): Timeout = Timeout.NONE
    }

    private class Recorder : ResultCallback<Any>() {
        val events = mutableListOf<Any>()
        override fun onValue(value: Any) { events += value }
        override fun onError(error: ApiError) { events += error }
        override fun onNoConnection() { events += "no connection" }
    }

    /**
     * The body carries errorCode 7 and errorMessage "bad", which are expected in the ApiError
     * along with the raw body text.
     */
    private fun error(status: Int, body: String = "{\"errorCode\":7,\"errorMessage\":\"bad\"}") =
        Response.error<Any>(status, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun successfulBodyReachesOnValueAndNullBodyBecomesEmptyResponse() {
        val recorder = Recorder()
        recorder.toCallback<Any>().onResponse(FakeCall("/x"), Response.success("body"))
        recorder.toCallback<Any>().onResponse(FakeCall("/x"), Response.success(null))
        // A null success body is expected as ApiError.emptyResponse() rather than as a null value.
        assertEquals(listOf("body", ApiError.emptyResponse()), recorder.events)
    }

    @Test
    fun errorResponsesBecomeApiErrorsExceptDroppedOnes() {
        val recorder = Recorder()
        val callback = recorder.toCallback<Any>()
        callback.onResponse(FakeCall("/x"), error(500))
        // An unauthorized call on a path that needs auth is left to the interceptor.
        callback.onResponse(FakeCall("/x"), error(401))
        // The same status on a sign-in path reaches the callback.
        callback.onResponse(FakeCall("/auth/login"), error(401))
        // Status 426 is also expected never to reach the recorder, so the log holds only the 500
        // and the sign-in 401.
        callback.onResponse(FakeCall("/x"), error(426))
        assertEquals(
            listOf(
                ApiError(500, 7, "bad", "{\"errorCode\":7,\"errorMessage\":\"bad\"}"),
                ApiError(401, 7, "bad", "{\"errorCode\":7,\"errorMessage\":\"bad\"}")
            ),
            recorder.events
        )
    }

    @Test
    fun failuresMapToNoConnectionCanceledOrServerError() {
        val recorder = Recorder()
        val callback = recorder.toCallback<Any>()
        callback.onFailure(FakeCall("/x"), ConnectException())
        // This IOException is recognised by its message "Canceled" and reported as
        // ApiError.canceled().
        callback.onFailure(FakeCall("/x"), IOException("Canceled"))
        callback.onFailure(FakeCall("/x"), EOFException())
        // Both the EOFException and any other throwable map to status 500 with code 0.
        callback.onFailure(FakeCall("/x"), IllegalStateException())
        assertEquals(
            listOf("no connection", ApiError.canceled(), ApiError(500, 0), ApiError(500, 0)),
            recorder.events
        )
    }

    @Test
    fun emptyCallbackTakesEofAsSuccessAndRunsChainedBlockFirst() {
        val events = mutableListOf<String>()
        val callback = object : EmptyCallback() {
            override fun onSuccess() { events += "success" }
            override fun onError(error: ApiError) { events += "error" }
            override fun onNoConnection() { events += "no connection" }
        }.andThen { events += "then" }
        callback.toCallback<Any>().onFailure(FakeCall("/x"), EOFException())
        // For EmptyCallback an EOFException counts as success, and the andThen block runs before
        // onSuccess.
        assertEquals(listOf("then", "success"), events)
    }

    @Test
    fun resultHeaderCallbackSendsHeadersFirstAndEmptyBodyAsError() {
        val recorder = Recorder()
        val headers = mutableListOf<Map<String, List<String>>>()
        val callback = recorder.toResultHeaderCallback { headers += it }
        callback.onResponse(Response.success<Any>(null, okhttp3.Headers.headersOf("X-Id", "42")))
        // Header names arrive lower-cased, so "X-Id" becomes "x-id", mapped to its list of values.
        assertEquals(listOf(mapOf("x-id" to listOf("42"))), headers)
        // Headers are still delivered when the body is null, but the result side reports
        // unexpectedEmpty.
        assertEquals(listOf<Any>(ApiError.factory.unexpectedEmpty()), recorder.events)
    }

    @Test
    fun mappedCallbacksPassValuesOnAndAlsoReachesBothInOrder() {
        val first = Recorder()
        val second = Recorder()
        val seen = mutableListOf<Any>()
        // mapValue turns 3 into "n3" first; the map block then sees "n3", and also passes that
        // value on to both recorders.
        first.also(second).map { seen += "map:$it" }.mapValue<Int> { "n$it" }.onValue(3)
        // Errors skip the map block, so seen keeps its single entry, and both recorders receive
        // the error.
        first.also(second).onError(ApiError(500, 0))
        assertEquals(listOf("map:n3"), seen)
        assertEquals(listOf<Any>("n3", ApiError(500, 0)), first.events)
        assertEquals(first.events, second.events)
    }
}
