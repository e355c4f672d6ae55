/*
 * Checks IraEnrollment.from, which combines a delegation type and a Medicare payment plan status
 * from IraInfoResponse into one DelegationStatus. The status helper fixes the other response
 * fields and varies delegation, plan and the termed flag. The cases map OPTED_IN to ENROLLED,
 * NOT_ELECTED to NOT_ENROLLED, and PRECLUDED or INVOLUNTARILY_OPTED_OUT to OPTED_OUT, each under
 * the FULL or CLIENT prefix.
 */
package com.fentero.core.data.local.account

import com.fentero.core.data.local.account.IraEnrollment.DelegationStatus
import com.fentero.core.data.remote.account.IraInfoResponse
import com.fentero.core.data.remote.account.IraInfoResponse.DelegationStatusResponse
import com.fentero.core.data.remote.account.IraInfoResponse.MedicarePaymentPlanStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IraEnrollmentTest {
    /**
     * termed is the first IraInfoResponse argument; the other fixed arguments stay the same in
     * every case.
     */
    private fun status(
        delegation: DelegationStatusResponse,
        plan: MedicarePaymentPlanStatusResponse,
        termed: Boolean = false,
    ) = IraEnrollment.from(IraInfoResponse(termed, delegation, "M3P-1", plan, true)).delegationStatus

    @Test
    fun delegationTypeAndPlanStatusCombine() {
        assertEquals(DelegationStatus.FULL_ENROLLED, status(DelegationStatusResponse.FULL, MedicarePaymentPlanStatusResponse.OPTED_IN))
        assertEquals(DelegationStatus.CLIENT_ENROLLED, status(DelegationStatusResponse.CLIENT, MedicarePaymentPlanStatusResponse.OPTED_IN))
        assertEquals(DelegationStatus.FULL_NOT_ENROLLED, status(DelegationStatusResponse.FULL, MedicarePaymentPlanStatusResponse.NOT_ELECTED))
        assertEquals(DelegationStatus.CLIENT_OPTED_OUT, status(DelegationStatusResponse.CLIENT, MedicarePaymentPlanStatusResponse.PRECLUDED))
        assertEquals(DelegationStatus.FULL_OPTED_OUT, status(DelegationStatusResponse.FULL, MedicarePaymentPlanStatusResponse.INVOLUNTARILY_OPTED_OUT))
    }

    @Test
    fun terminatedCoverageCountsOnlyWhenNotElected() {
        // CLIENT with NOT_ELECTED and termed coverage gives the terminated status, while FULL with
        // OPTED_IN and termed coverage stays FULL_ENROLLED.
        assertEquals(
            DelegationStatus.CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED,
            status(DelegationStatusResponse.CLIENT, MedicarePaymentPlanStatusResponse.NOT_ELECTED, termed = true)
        )
        assertEquals(
            DelegationStatus.FULL_ENROLLED,
            status(DelegationStatusResponse.FULL, MedicarePaymentPlanStatusResponse.OPTED_IN, termed = true)
        )
    }

    @Test
    fun unknownOnEitherSideIsUnknownAndOnlyEnrolledCountsAsEnrolled() {
        // UNKNOWN on either side wins over the other side's value.
        assertEquals(DelegationStatus.UNKNOWN, status(DelegationStatusResponse.UNKNOWN, MedicarePaymentPlanStatusResponse.OPTED_IN))
        assertEquals(DelegationStatus.UNKNOWN, status(DelegationStatusResponse.FULL, MedicarePaymentPlanStatusResponse.UNKNOWN))
        // Looping over all entries checks isEnrolled for every constant, including any new one,
        // against the two enrolled ones.
        DelegationStatus.entries.forEach {
            val enrolled = it == DelegationStatus.FULL_ENROLLED || it == DelegationStatus.CLIENT_ENROLLED
            if (enrolled) assertTrue(it.name, it.isEnrolled()) else assertFalse(it.name, it.isEnrolled())
        }
    }
}
