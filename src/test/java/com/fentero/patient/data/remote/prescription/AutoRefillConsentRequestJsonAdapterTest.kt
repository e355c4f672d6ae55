/*
 * Checks the Moshi adapter for AutoRefillConsentRequest in both directions. fromJson maps the
 * three named keys in any order and passes over keys it does not know. toJson writes rxNumber,
 * pharmacyNumber and consentDecision in that order. A required field that is absent or null fails
 * with JsonDataException, and the message names the field.
 */
package com.fentero.patient.data.remote.prescription

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class AutoRefillConsentRequestJsonAdapterTest {

    private val adapter = AutoRefillConsentRequestJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsAllFieldsSkipsUnknownKeysAndWritesInFixedOrder() {
        // The input lists the keys out of order and puts a nested object under an unknown key.
        // Reading it back proves a whole unknown value is skipped, not just a scalar.
        val request = adapter.fromJson(
            """{"consentDecision":"DECLINED","extra":{"a":1},"pharmacyNumber":"P2","rxNumber":"R1"}"""
        )
        assertEquals(AutoRefillConsentRequest("R1", "P2", AutoRefillConsentDecision.DECLINED), request)
        assertEquals(
            """{"rxNumber":"R1","pharmacyNumber":"P2","consentDecision":"DECLINED"}""",
            adapter.toJson(request),
        )
    }

    @Test
    fun missingOrNullRequiredFieldIsRejected() {
        val missing = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"rxNumber":"R1","consentDecision":"FULL_CONSENT"}""")
        }
        // The message check ties the failure to the absent key, not just to any parse error.
        assertTrue(missing.message!!.contains("pharmacyNumber"))

        val nullValue = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"rxNumber":null,"pharmacyNumber":"P2","consentDecision":"FULL_CONSENT"}""")
        }
        assertTrue(nullValue.message!!.contains("rxNumber"))
    }
}
