/*
 * Holds the local model of non-actionable prescription info, which from() builds out of the remote
 * response and which moves between Android components as a Parcelable. from() copies the two flags
 * and maps a present stop code through StopCodeType.from, keeping null as null. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order: two ints for the
 * booleans, then a presence flag, then the stop code's enum name when the flag is set.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.prescription.NonActionableInfoResponse

data class NonActionableInfo(
        val isPended: Boolean,
        val isEnrolledInAutoRefill: Boolean,
        val stopCode: StopCodeType?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonActionableInfo> = Creator()

        fun from(nonActionableInfoResponse: NonActionableInfoResponse) =
                NonActionableInfo(
                        isPended = nonActionableInfoResponse.pended,
                        isEnrolledInAutoRefill = nonActionableInfoResponse.enrolledInAutoRefill,
                        stopCode = nonActionableInfoResponse.stopCode?.let {
                            StopCodeType.from(it)
                        }
                )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPended) 1 else 0)
        dest.writeInt(if (isEnrolledInAutoRefill) 1 else 0)
        // A leading 0 or 1 marks whether a name string follows, so a null stop code survives the
        // round trip.
        if (stopCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(stopCode.name)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NonActionableInfo> {
        override fun createFromParcel(parcel: Parcel): NonActionableInfo =
                NonActionableInfo(
                        isPended = parcel.readInt() != 0,
                        isEnrolledInAutoRefill = parcel.readInt() != 0,
                        stopCode = if (parcel.readInt() == 0) {
                            null
                        } else {
                            StopCodeType.valueOf(parcel.readString()!!)
                        }
                )

        override fun newArray(size: Int): Array<NonActionableInfo?> = arrayOfNulls(size)
    }
}
