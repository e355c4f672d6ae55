/*
 * Checks the Moshi adapter that turns action codes into OrderStatus.ActionRequired values. Two
 * upper-case codes map to their constants, while a lower-case code or an unrecognised code falls
 * back to NONE.
 */
package com.fentero.patient.data.local.order

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderActionRequiredAdapterTest {

    private val adapter = Moshi.Builder().add(OrderActionRequiredAdapter()).build()
        .adapter(OrderStatus.ActionRequired::class.java)

    @Test
    fun knownCodesMapToTheirActionAndUnknownCodesToNone() {
        assertEquals(OrderStatus.ActionRequired.RELEASE_PRESCRIPTION, adapter.fromJson("\"RELEASE_PRESCRIPTION\""))
        assertEquals(OrderStatus.ActionRequired.PAYMENT_REQUIRED, adapter.fromJson("\"PAYMENT_REQUIRED\""))
        assertEquals(OrderStatus.ActionRequired.NONE, adapter.fromJson("\"shipping_issue\""))
        assertEquals(OrderStatus.ActionRequired.NONE, adapter.fromJson("\"SOMETHING_NEW\""))
    }

    @Test
    fun everyActionRoundTrips() {
        // NONE is among the values, so it too must write a code that reads back as NONE.
        OrderStatus.ActionRequired.values().forEach {
            assertEquals(it, adapter.fromJson(adapter.toJson(it)))
        }
    }
}
