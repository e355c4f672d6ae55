/*
 * Checks the LatLong Moshi adapter: that Moshi picks the generated adapter, round-trips a value,
 * skips unknown names and rejects a missing or null property with JsonDataException.
 */
package com.fentero.core.data.local

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LatLongJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(LatLong::class.java)

    @Test
    fun moshiFindsTheGeneratedAdapterAndRoundTrips() {
        // The builder adds no reflective Kotlin factory, so the adapter's toString shows that the
        // generated one was found.
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(LatLong)"))

        val json = adapter.toJson(LatLong(latitude = 40.5, longitude = -74.25))

        assertEquals("""{"latitude":40.5,"longitude":-74.25}""", json)
        assertEquals(LatLong(40.5, -74.25), adapter.fromJson(json))
    }

    @Test
    fun unknownNamesAreSkipped() {
        // The unknown x with an array value is skipped, and the integers 1 and 2 are read as
        // doubles.
        assertEquals(LatLong(1.0, 2.0), adapter.fromJson("""{"x":[1],"latitude":1,"longitude":2}"""))
    }

    @Test
    fun absentPropertyThrowsMissingProperty() {
        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"latitude":1.0}""") }
        assertTrue(error.message!!.startsWith("Required value 'longitude' missing"))
    }

    @Test
    fun explicitNullIsRejected() {
        val error = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"latitude":null,"longitude":2.0}""")
        }
        // The error names the JSON path of the null field.
        assertTrue(error.message!!.endsWith("at path $.latitude"))
    }
}
