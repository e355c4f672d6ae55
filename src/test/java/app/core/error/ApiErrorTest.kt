package app.core.error

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {
    @Test
    fun bodyIsParsedWithDefaultsAndNonJsonGivesMinusOne() {
        assertEquals(ApiError(404, 7, "", "{\"errorCode\":7}"), ApiError.fromStatusAndBody(404, "{\"errorCode\":7}"))
        assertEquals(ApiError(500, -1), ApiError.fromStatusAndBody(500, "<html>"))
        assertEquals(ApiError(503), ApiError.fromStatusAndBody(503, null))
    }

    @Test
    fun parcelRoundTripKeepsFieldOrder() {
        val error = ApiError(409, 12, "conflict", "{}")
        val parcel = Parcel.obtain()
        error.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(error, ApiError.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun callResultMapPassesFailuresThroughAndReplacesSuccess() {
        val failure = CallResult.ServiceError(ApiError(500))
        assertEquals(failure, failure.map { CallResult.Empty })
        assertEquals(CallResult.Success("2"), CallResult.Success(2).map { CallResult.Success(it.toString()) })
        assertEquals(false, CallResult.Empty.isSuccess)
    }
}
