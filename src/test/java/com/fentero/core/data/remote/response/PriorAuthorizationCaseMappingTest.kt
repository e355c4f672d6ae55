/*
 * Tests toPriorAuthorizationCase on PriorAuthorizationCaseResponse. Status, activity and step
 * strings map to enum constants by exact name, and anything else becomes UNKNOWN. Case id, drug
 * name, requested quantity and expiration date are carried over unchanged.
 */
package com.fentero.core.data.remote.response

import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationActivity
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStep
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class PriorAuthorizationCaseMappingTest {
    /**
     * Activity and step default to empty strings, so tests that only care about status need not
     * supply them. An empty step is checked below to map to UNKNOWN.
     */
    private fun response(status: String, activity: String = "", step: String = "") =
        PriorAuthorizationCaseResponse("case-1", "Lantus", 30, status, activity, step, LocalDate.of(2027, 1, 31))

    @Test
    fun everyStatusNameMapsToItsConstant() {
        // The loop covers every constant, UNKNOWN included, so the name UNKNOWN must also map back
        // to UNKNOWN.
        PriorAuthorizationStatus.entries.forEach { status ->
            assertEquals(status, response(status.name).toPriorAuthorizationCase().status)
        }
    }

    @Test
    fun unmatchedOrLowercaseValuesBecomeUnknown() {
        // Lowercase approved is expected to become UNKNOWN, so name matching does not ignore case.
        // An unseen activity name gets the same fallback.
        val case = response("approved", activity = "SOMETHING_NEW", step = "").toPriorAuthorizationCase()
        assertEquals(PriorAuthorizationStatus.UNKNOWN, case.status)
        assertEquals(PriorAuthorizationActivity.UNKNOWN, case.activity)
        assertEquals(PriorAuthorizationStep.UNKNOWN, case.step)
    }

    @Test
    fun caseFieldsAreCarriedOver() {
        val case = response("DENIED").toPriorAuthorizationCase()
        assertEquals("case-1", case.caseId)
        assertEquals("Lantus", case.drugName)
        assertEquals(30, case.requestedQuantity)
        assertEquals(LocalDate.of(2027, 1, 31), case.expirationDate)
        assertEquals(PriorAuthorizationStatus.DENIED, case.status)
    }
}
