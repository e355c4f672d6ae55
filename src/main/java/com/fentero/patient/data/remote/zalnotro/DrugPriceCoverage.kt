package com.fentero.patient.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.weltenia.medcopharmacy.R

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Six required fields; the JSON key "coverageStatus" fills status, the other keys match the
 * property names.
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The status goes out as its enum name and is read back with valueOf, so constant names are
     * part of the parcel format. The five flags follow as 1/0 ints in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeInt(if (priorAuthorizationRequired) 1 else 0)
        parcel.writeInt(if (stepTherapyRequired) 1 else 0)
        parcel.writeInt(if (limitedFills) 1 else 0)
        parcel.writeInt(if (limitedDaysSupply) 1 else 0)
        parcel.writeInt(if (limitedQuantity) 1 else 0)
    }

    /**
     * Determines the various states of drug coverage
     */
    @Suppress("KDocMissingDocumentation")
    enum class CoverageStatus {
        CONSULT_HEALTH_PLAN,
        COVERED,
        COVERED_WITH_LIMITATIONS,
        NOT_ABLE_TO_QUOTE,
        NOT_AVAILABLE,
        NOT_COVERED,
        /**
         * The server spells this SDP_OUTSIDE_OF_PLAN in JSON; parcels still carry the Kotlin name
         * OUTSIDE_OF_PLAN.
         */
        @Json(name = "SDP_OUTSIDE_OF_PLAN")
        OUTSIDE_OF_PLAN;

        /**
         * Gets the appropriate icon for the coverage status
         * @return Int - resource id of the drawable
         */
        @get:DrawableRes val displayIconId get() = getDisplayIconId(this)
        /**
         * Gets the appropriate text display label for the coverage status displayed in a tile
         * @return Int - resource id of the string
         */
        @get:StringRes val displayLabelId get() = getDisplayLabelId(this)
        /**
         * Gets the appropriate text display message for the coverage status displayed when this
         * status applies
         * @return Int - resource id of the string
         */
        @get:StringRes val displayMessageId get() = getDisplayMessageId(this)

        /**
         * Internal helpers
         */
        companion object {

            /**
             * Gets the appropriate icon for the coverage status
             * @return Int - resource id of the drawable
             */
            @DrawableRes
            private fun getDisplayIconId(status: CoverageStatus) = when (status) {
                // Several statuses share the error icon. The when is exhaustive, so a new constant
                // will not compile until it is mapped here.
                CONSULT_HEALTH_PLAN -> R.drawable.icon_error
                COVERED -> R.drawable.icon_circled_checkmark
                COVERED_WITH_LIMITATIONS -> R.drawable.icon_warning_transparent
                NOT_ABLE_TO_QUOTE -> R.drawable.icon_error
                NOT_AVAILABLE -> R.drawable.icon_error
                NOT_COVERED -> R.drawable.icon_error
                OUTSIDE_OF_PLAN -> R.drawable.icon_warning_transparent
            }

            /**
             * Gets the appropriate text display label for the coverage status displayed in a tile
             * @return Int - resource id of the string
             */
            @StringRes
            private fun getDisplayLabelId(status: CoverageStatus) = when (status) {
                // The label text shown in the tile. Like the other mappings, this must gain a
                // branch for every new constant.
                CONSULT_HEALTH_PLAN -> R.string.price_a_med_details_coverage_consult_health_plan
                COVERED -> R.string.price_a_med_details_coverage_covered
                COVERED_WITH_LIMITATIONS -> R.string.price_a_med_details_coverage_rules_apply
                NOT_ABLE_TO_QUOTE -> R.string.price_a_med_details_coverage_not_able_to_quote
                NOT_AVAILABLE -> R.string.price_a_med_details_coverage_not_available
                NOT_COVERED -> R.string.price_a_med_details_coverage_not_covered
                OUTSIDE_OF_PLAN -> R.string.price_a_med_details_coverage_outside_of_plan
            }

            /**
             * Gets the appropriate text display message for the coverage status displayed when this
             * status applies
             * @return Int - resource id of the string
             */
            @StringRes
            private fun getDisplayMessageId(status: CoverageStatus) = when (status) {
                // The longer message shown when the status applies. Each status except
                // COVERED_WITH_LIMITATIONS has its own tile message string.
                CONSULT_HEALTH_PLAN ->
                    R.string.price_a_med_details_coverage_consult_health_plan_tile_message
                COVERED ->
                    R.string.price_a_med_details_coverage_covered_tile_message
                // No dedicated message for "covered with limitations"
                COVERED_WITH_LIMITATIONS -> R.string.app_name
                NOT_ABLE_TO_QUOTE ->
                    R.string.price_a_med_details_coverage_not_able_to_quote_tile_message
                NOT_AVAILABLE ->
                    R.string.price_a_med_details_coverage_not_available_tile_message
                NOT_COVERED ->
                    R.string.price_a_med_details_coverage_not_covered_tile_message
                OUTSIDE_OF_PLAN ->
                    R.string.price_a_med_details_coverage_outside_of_plan_tile_message
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DrugPriceCoverage> {
        /**
         * valueOf throws on a name matching no constant, and !! throws on a null string.
         * writeToParcel always writes a constant's name, so a parcel it produced reads back.
         */
        override fun createFromParcel(parcel: Parcel): DrugPriceCoverage = DrugPriceCoverage(
            CoverageStatus.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<DrugPriceCoverage?> = arrayOfNulls(size)
    }
}
