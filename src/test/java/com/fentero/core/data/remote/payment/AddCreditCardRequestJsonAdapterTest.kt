/*
 * Tests Moshi JSON for AddCreditCardRequest with YearMonthAdapter registered for the expiration
 * field. It covers the exact serialized text and round trip, a missing numberToken falling back to
 * null, and a missing expiration rejected with JsonDataException.
 */
package com.fentero.core.data.remote.payment

import com.fentero.patient.data.local.YearMonthAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.YearMonth

class AddCreditCardRequestJsonAdapterTest {

    /**
     * YearMonthAdapter supplies the year-month text form, such as 2027-04, that the assertions
     * below expect for expiration.
     */
    private val adapter = Moshi.Builder().add(YearMonthAdapter()).build().adapter(AddCreditCardRequest::class.java)

    @Test
    fun roundTrip() {
        val request = AddCreditCardRequest(YearMonth.of(2027, 4), "tok-1")
        assertEquals("""{"expiration":"2027-04","numberToken":"tok-1"}""", adapter.toJson(request))
        assertEquals(request, adapter.fromJson(adapter.toJson(request)))
    }

    @Test
    fun absentTokenTakesItsDefaultThroughTheDefaultsConstructor() {
        assertEquals(AddCreditCardRequest(YearMonth.of(2026, 1), null), adapter.fromJson("""{"expiration":"2026-01"}"""))
    }

    @Test
    fun absentExpirationThrowsMissingProperty() {
        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"numberToken":"t"}""") }
        // The message names the required key and the path $, which is the document root where the
        // key was expected.
        assertEquals("Required value 'expiration' missing at $", error.message)
    }
}
