/*
 * Models an account response parsed with Moshi: the data class uses a generated adapter, and each
 * nested enum has a hand-written Adapter that converts between wire strings and enum constants.
 * When parsing meets a string it does not recognise, it reports an exception through CrashReporter
 * (when an instance exists) and returns UNKNOWN instead of failing. UNKNOWN is written back out as
 * an empty string, so that round trip does not preserve the original value. These adapters are
 * used only if they are added to the Moshi instance that parses this type.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

@JsonClass(generateAdapter = true)
data class IraInfoResponse(
    val termedMember: Boolean,
    val delegationStatus: DelegationStatusResponse,
    val m3pPlanId: String,
    val m3pStatus: MedicarePaymentPlanStatusResponse,
    val multiYearEnrollments: Boolean
) {
    enum class DelegationStatusResponse {
        FULL,
        CLIENT,
        UNKNOWN;

        class Adapter {
            @FromJson
            fun fromJson(delegationStatus: String): DelegationStatusResponse {
                // The comparison is exact and case-sensitive, so a value such as "full" goes to
                // the else branch and becomes UNKNOWN.
                return if (delegationStatus == FULL) {
                    DelegationStatusResponse.FULL
                } else if (delegationStatus == CLIENT) {
                    DelegationStatusResponse.CLIENT
                } else {
                    // The safe call means nothing is recorded when there is no reporter instance,
                    // but UNKNOWN is still returned either way.
                    CrashReporter.instance?.recordException(Exception("Unknown delegation status: $delegationStatus"))
                    DelegationStatusResponse.UNKNOWN
                }
            }

            @ToJson
            fun toJson( delegationStatus: DelegationStatusResponse): String {
                return when (delegationStatus) {
                    DelegationStatusResponse.FULL -> FULL
                    DelegationStatusResponse.CLIENT -> CLIENT
                    // If this empty string is read back, it reaches the else branch in fromJson,
                    // which reports it again and gives UNKNOWN.
                    DelegationStatusResponse.UNKNOWN -> ""
                }
            }

            companion object {
                const val FULL = "FULL"
                const val CLIENT = "CLIENT"
            }
        }
    }

    enum class MedicarePaymentPlanStatusResponse {
        NOT_ELECTED,
        OPTED_IN,
        VOLUNTARILY_OPTED_OUT,
        INVOLUNTARILY_OPTED_OUT,
        PRECLUDED,
        UNKNOWN;

        class Adapter {
            @FromJson
            fun fromJson(medicarePaymentPlanStatusResponse: String): MedicarePaymentPlanStatusResponse {
                return when (medicarePaymentPlanStatusResponse) {
                    NOT_ELECTED -> MedicarePaymentPlanStatusResponse.NOT_ELECTED
                    OPTED_IN -> MedicarePaymentPlanStatusResponse.OPTED_IN
                    // The wire name differs from the constant name: "VOLUNTARILY_TERMED" parses to
                    // VOLUNTARILY_OPTED_OUT, and toJson maps it back, so the two mappings must
                    // stay paired.
                    VOLUNTARILY_TERMED -> MedicarePaymentPlanStatusResponse.VOLUNTARILY_OPTED_OUT
                    INVOLUNTARILY_TERMED -> MedicarePaymentPlanStatusResponse.INVOLUNTARILY_OPTED_OUT
                    PRECLUDED -> MedicarePaymentPlanStatusResponse.PRECLUDED
                    else -> {
                        CrashReporter.instance?.recordException(Exception("Unknown medicare payment plan status: $medicarePaymentPlanStatusResponse"))
                        MedicarePaymentPlanStatusResponse.UNKNOWN
                    }
                }
            }

            @ToJson
            fun toJson(medicarePaymentPlanStatusResponse: MedicarePaymentPlanStatusResponse): String {
                return when (medicarePaymentPlanStatusResponse) {
                    MedicarePaymentPlanStatusResponse.NOT_ELECTED -> NOT_ELECTED
                    MedicarePaymentPlanStatusResponse.OPTED_IN -> OPTED_IN
                    MedicarePaymentPlanStatusResponse.VOLUNTARILY_OPTED_OUT -> VOLUNTARILY_TERMED
                    MedicarePaymentPlanStatusResponse.INVOLUNTARILY_OPTED_OUT -> INVOLUNTARILY_TERMED
                    MedicarePaymentPlanStatusResponse.PRECLUDED -> PRECLUDED
                    MedicarePaymentPlanStatusResponse.UNKNOWN -> ""
                }
            }

            /**
             * A new enum constant also needs a string here and a fromJson branch; without them it
             * parses as UNKNOWN.
             */
            companion object {
                const val VOLUNTARILY_TERMED = "VOLUNTARILY_TERMED"
                const val INVOLUNTARILY_TERMED = "INVOLUNTARILY_TERMED"
                const val NOT_ELECTED = "NOT_ELECTED"
                const val OPTED_IN = "OPTED_IN"
                const val PRECLUDED = "PRECLUDED"
            }
        }
    }
}
