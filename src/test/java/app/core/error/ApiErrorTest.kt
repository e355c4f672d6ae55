/*
 * Tests how ApiError is built from an HTTP status with a body or from an OkHttp Response, its
 * Parcel round trip, and CallResult's map and isSuccess.
 */
package app.core.error

import android.os.Parcel
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {
    @Test
    fun bodyIsParsedWithDefaultsAndNonJsonGivesMinusOne() {
        // A JSON body yields its errorCode and an empty message, and the raw body is kept as the
        // fourth field.
        assertEquals(ApiError(404, 7, "", "{\"errorCode\":7}"), ApiError.fromStatusAndBody(404, "{\"errorCode\":7}"))
        // A body that is not JSON yields errorCode -1.
        assertEquals(ApiError(500, -1), ApiError.fromStatusAndBody(500, "<html>"))
        // A null body gives the same value as an ApiError built from the status alone.
        assertEquals(ApiError(503), ApiError.fromStatusAndBody(503, null))
    }

    @Test
    fun aResponseBodyOfUnknownLengthIsParsed() {
        // A content length of -1 means the length is unknown, and the body is still read and
        // parsed to errorCode 7.
        val body = Buffer().writeUtf8("{\"errorCode\":7}").asResponseBody(null, -1L)
        val response = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(404).message("").body(body).build()
        assertEquals(7, ApiError.fromResponse(response).errorCode)
    }

    @Test
    fun parcelRoundTripKeepsFieldOrder() {
        val error = ApiError(409, 12, "conflict", "{}")
        val parcel = Parcel.obtain()
        error.writeToParcel(parcel, 0)
        // Rewinding is needed before reading, or the creator would start reading at the end of
        // what was written.
        parcel.setDataPosition(0)
        assertEquals(error, ApiError.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun callResultMapPassesFailuresThroughAndReplacesSuccess() {
        val failure = CallResult.ServiceError(ApiError(500))
        // A failure comes back unchanged and the lambda's result is not used, while a Success is
        // replaced by the lambda's result.
        assertEquals(failure, failure.map { CallResult.Empty })
        assertEquals(CallResult.Success("2"), CallResult.Success(2).map { CallResult.Success(it.toString()) })
        assertEquals(false, CallResult.Empty.isSuccess)
    }
}
