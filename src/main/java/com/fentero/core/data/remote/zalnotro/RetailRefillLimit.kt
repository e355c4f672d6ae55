/*
 * Holds the remaining refill count, the refill-limit copay and the current fill number. It can be
 * decoded from JSON and passed between Android components as a Parcelable. writeToParcel and the
 * nested Creator must handle the three fields in the same order: an int, a serialized BigDecimal,
 * then an int.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RetailRefillLimit(
    val refillsRemaining: Int,
    val refillsLimitCopay: BigDecimal,
    val currentFillNumber: Int,
) : Parcelable {
    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(refillsRemaining)
        dest.writeSerializable(refillsLimitCopay)
        dest.writeInt(currentFillNumber)
    }

    class Creator : Parcelable.Creator<RetailRefillLimit> {
        override fun createFromParcel(parcel: Parcel): RetailRefillLimit {
            // Reads follow the write order. Writing 2, 15.00 and 3 restores those same values,
            // while swapping the two readInt calls would silently exchange refillsRemaining and
            // currentFillNumber.
            return RetailRefillLimit(
                refillsRemaining = parcel.readInt(),
                refillsLimitCopay = parcel.readSerializable() as BigDecimal,
                currentFillNumber = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<RetailRefillLimit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailRefillLimit> = Creator()
    }
}
