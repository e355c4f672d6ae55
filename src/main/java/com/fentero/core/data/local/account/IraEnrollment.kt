/*
 * Builds a local enrollment record from an IraInfoResponse by folding the remote delegation kind
 * and m3pStatus into one DelegationStatus, while copying the plan id and multi-year flag
 * unchanged. Callers create instances through from(), then ask the status isEnrolled() to separate
 * opted-in accounts from every other state.
 */
package com.fentero.core.data.local.account

import com.fentero.core.data.remote.account.IraInfoResponse

data class IraEnrollment(
    val delegationStatus: DelegationStatus,
    val planId: String,
    val hasMultiYearEnrollment: Boolean
) {

    /**
     * Most values pair a delegation kind, FULL or CLIENT, with a payment-plan outcome, and UNKNOWN
     * absorbs any remote value the mapping cannot place.
     */
    enum class DelegationStatus {
        FULL_ENROLLED,
        FULL_NOT_ENROLLED,
        FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED,
        FULL_OPTED_OUT,
        CLIENT_ENROLLED,
        CLIENT_NOT_ENROLLED,
        CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED,
        CLIENT_OPTED_OUT,
        NOT_ELIGIBLE,
        UNKNOWN;

        /**
         * Only the two opted-in states return true, while not-enrolled, terminated, opted-out,
         * ineligible and unknown states all return false.
         */
        fun isEnrolled(): Boolean {
            return this == FULL_ENROLLED || this == CLIENT_ENROLLED
        }
    }

    companion object {
        const val DELEGATION_STATUS_FULL = "FULL"
        const val DELEGATION_STATUS_CLIENT = "CLIENT"

        /**
         * Switches on delegation kind first, then on m3pStatus, and the when expressions cover
         * every response constant, so a new remote value will not compile until it gets a branch
         * here; for example, CLIENT with NOT_ELECTED and termedMember true gives
         * CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED.
         */
        fun from(iraInfoResponse: IraInfoResponse): IraEnrollment {
            return IraEnrollment(
                delegationStatus = when (iraInfoResponse.delegationStatus) {
                    IraInfoResponse.DelegationStatusResponse.FULL -> when (iraInfoResponse.m3pStatus) {
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.OPTED_IN -> DelegationStatus.FULL_ENROLLED
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.NOT_ELECTED -> {
                            // termedMember is consulted only for NOT_ELECTED, so a terminated
                            // member who opted in or out keeps the ordinary status.
                            if (iraInfoResponse.termedMember) {
                                DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED
                            } else {
                                DelegationStatus.FULL_NOT_ENROLLED
                            }
                        }
                        // Voluntary, involuntary and precluded opt-outs collapse into one status,
                        // so the reason for opting out is not kept after mapping.
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.VOLUNTARILY_OPTED_OUT,
                            IraInfoResponse.MedicarePaymentPlanStatusResponse.INVOLUNTARILY_OPTED_OUT,
                            IraInfoResponse.MedicarePaymentPlanStatusResponse.PRECLUDED -> DelegationStatus.FULL_OPTED_OUT
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.UNKNOWN -> DelegationStatus.UNKNOWN
                    }
                    IraInfoResponse.DelegationStatusResponse.CLIENT -> when (iraInfoResponse.m3pStatus) {
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.OPTED_IN -> DelegationStatus.CLIENT_ENROLLED
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.NOT_ELECTED -> {
                            if (iraInfoResponse.termedMember) {
                                DelegationStatus.CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED
                            } else {
                                DelegationStatus.CLIENT_NOT_ENROLLED
                            }
                        }
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.VOLUNTARILY_OPTED_OUT,
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.INVOLUNTARILY_OPTED_OUT,
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.PRECLUDED -> DelegationStatus.CLIENT_OPTED_OUT
                        IraInfoResponse.MedicarePaymentPlanStatusResponse.UNKNOWN -> DelegationStatus.UNKNOWN
                    }
                    // An unknown delegation kind yields UNKNOWN whatever m3pStatus holds.
                    IraInfoResponse.DelegationStatusResponse.UNKNOWN -> DelegationStatus.UNKNOWN
                },
                planId = iraInfoResponse.m3pPlanId,
                hasMultiYearEnrollment = iraInfoResponse.multiYearEnrollments
            )
        }
    }
}
