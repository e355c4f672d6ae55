/*
 * Describes one drug's coverage status and its five restriction flags, decoded from JSON with the
 * status under "coverageStatus" and passed between Android components as a Parcelable.
 * CoverageStatus maps each status to a drawable and string resources for display. It also groups
 * statuses through two checks that accept null. writeToParcel writes the status name and then the
 * five booleans as ints, and CREATOR reads them back in the same order.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.weltenia.medcopharmacy.R

/**
 * Drug coverage item as part of [DrugPrice].
 *
 * @property status The drug's coverage status.
 */
@JsonClass(generateAdapter = true)
data class DrugPriceCoverage(
    @Json(name = "coverageStatus")
    val status: CoverageStatus,
    val priorAuthorizationRequired: Boolean,
    val stepTherapyRequired: Boolean,
    val limitedFills: Boolean,
    val limitedDaysSupply: Boolean,
    val limitedQuantity: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The status is non-null, so it is written without a presence flag; each boolean becomes 1 for
     * true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeInt(if (priorAuthorizationRequired) 1 else 0)
        dest.writeInt(if (stepTherapyRequired) 1 else 0)
        dest.writeInt(if (limitedFills) 1 else 0)
        dest.writeInt(if (limitedDaysSupply) 1 else 0)
        dest.writeInt(if (limitedQuantity) 1 else 0)
    }

    /**
     * Drug coverage statuses as returned in [DrugPriceCoverage.status].
     */
    enum class CoverageStatus {
        CONSULT_HEALTH_PLAN,
        COVERED,
        COVERED_WITH_LIMITATIONS,
        NOT_ABLE_TO_QUOTE,
        NOT_AVAILABLE,
        NOT_COVERED,
        /**
         * In JSON this constant is read and written as "SDP_OUTSIDE_OF_PLAN", but parcels store
         * the enum name OUTSIDE_OF_PLAN, because writeToParcel uses name.
         */
        @Json(name = "SDP_OUTSIDE_OF_PLAN")
        OUTSIDE_OF_PLAN;

        /**
         * Four statuses share the unavailable icon, while OUTSIDE_OF_PLAN shares the limited icon
         * with COVERED_WITH_LIMITATIONS.
         */
        fun getDisplayIconId() = when (this) {
            CONSULT_HEALTH_PLAN -> R.drawable.ic_coverage_unavailable
            COVERED -> R.drawable.ic_coverage_covered
            COVERED_WITH_LIMITATIONS -> R.drawable.ic_coverage_limited
            NOT_ABLE_TO_QUOTE -> R.drawable.ic_coverage_unavailable
            NOT_AVAILABLE -> R.drawable.ic_coverage_unavailable
            NOT_COVERED -> R.drawable.ic_coverage_unavailable
            OUTSIDE_OF_PLAN -> R.drawable.ic_coverage_limited
        }

        fun getDisplayLabelId() = when (this) {
            CONSULT_HEALTH_PLAN -> R.string.coverage_status_consult_health_plan_label
            COVERED -> R.string.coverage_status_covered_label
            COVERED_WITH_LIMITATIONS -> R.string.coverage_status_covered_with_limitations_label
            NOT_ABLE_TO_QUOTE -> R.string.coverage_status_not_able_to_quote_label
            NOT_AVAILABLE -> R.string.coverage_status_not_available_label
            NOT_COVERED -> R.string.coverage_status_not_covered_label
            OUTSIDE_OF_PLAN -> R.string.coverage_status_outside_of_plan_label
        }

        /**
         * The returned value is 0 for COVERED_WITH_LIMITATIONS, which is not a valid resource id,
         * so callers have to check for 0 before resolving it or the resource lookup fails.
         */
        fun getDisplayMessageId() = when (this) {
            CONSULT_HEALTH_PLAN -> R.string.coverage_status_consult_health_plan_message
            COVERED -> R.string.coverage_status_covered_message
            // No message for this status
            COVERED_WITH_LIMITATIONS -> 0
            NOT_ABLE_TO_QUOTE -> R.string.coverage_status_not_able_to_quote_message
            NOT_AVAILABLE -> R.string.coverage_status_not_available_message
            NOT_COVERED -> R.string.coverage_status_not_covered_message
            OUTSIDE_OF_PLAN -> R.string.coverage_status_outside_of_plan_message
        }

        companion object {
            /**
             * Null yields false, as does every status other than the two covered ones.
             */
            fun isCovered(status: CoverageStatus?) = status != null
                && (status == COVERED || status == COVERED_WITH_LIMITATIONS)

            /**
             * NOT_COVERED is in neither group, so it returns false here and from isCovered.
             */
            fun isNotAvailableForDelivery(status: CoverageStatus?) = status != null
                && (status == NOT_AVAILABLE || status == NOT_ABLE_TO_QUOTE || status == OUTSIDE_OF_PLAN || status == CONSULT_HEALTH_PLAN)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrugPriceCoverage> = object : Parcelable.Creator<DrugPriceCoverage> {
            // The reads mirror writeToParcel: the status name first, then the five flags, where
            // any nonzero int counts as true.
            override fun createFromParcel(parcel: Parcel): DrugPriceCoverage {
                return DrugPriceCoverage(
                    status = CoverageStatus.valueOf(parcel.readString()!!),
                    priorAuthorizationRequired = parcel.readInt() != 0,
                    stepTherapyRequired = parcel.readInt() != 0,
                    limitedFills = parcel.readInt() != 0,
                    limitedDaysSupply = parcel.readInt() != 0,
                    limitedQuantity = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DrugPriceCoverage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
