/*
 * Holds an actionable type, a list of coverage options, a medD flag, an optional cash price and an
 * optional new-fill consent type, decoded from JSON and passable through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Enums
 * travel as their names, and the list travels as a count followed by names. medD and the presence
 * of newFillConsent are written as int flags.
 */
package com.fentero.core.data.remote.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ActionableInfoResponse(
    val actionableType: ActionableTypeResponse,
    val coverageOptions: List<CoverageOptionsResponse>,
    val medD: Boolean,
    val cashPrice: BigDecimal?,
    val newFillConsent: NewFillConsentTypeResponse?,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionableType.name)
        dest.writeInt(coverageOptions.size)
        coverageOptions.forEach {
            dest.writeString(it.name)
        }
        dest.writeInt(if (medD) 1 else 0)
        // cashPrice goes through Java serialization, which handles null itself, so no presence
        // flag is written for it.
        dest.writeSerializable(cashPrice)
        if (newFillConsent != null) {
            dest.writeInt(1)
            dest.writeString(newFillConsent.name)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ActionableInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ActionableInfoResponse {
            // valueOf throws if the stored name is not a constant of the current enum.
            val actionableType = ActionableTypeResponse.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val coverageOptions = ArrayList<CoverageOptionsResponse>(size).apply {
                repeat(size) {
                    add(CoverageOptionsResponse.valueOf(parcel.readString()!!))
                }
            }
            val medD = parcel.readInt() != 0
            val cashPrice = parcel.readSerializable() as BigDecimal?
            val newFillConsent = parcel.readInt().let {
                if (it == 0) null else NewFillConsentTypeResponse.valueOf(parcel.readString()!!)
            }
            return ActionableInfoResponse(actionableType, coverageOptions, medD, cashPrice, newFillConsent)
        }

        override fun newArray(size: Int): Array<ActionableInfoResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionableInfoResponse> = Creator()
    }
}
