/*
 * Holds one prescription item of a submitted cart, built from the server response by from() and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order and encoding, because the parcel carries no field
 * names.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.remote.cart.orderconfirmation.SubmittedCartItemResponse

/**
 * A prescription item of a submitted cart.
 */
data class SubmittedCartItem(
    val rxNumber: String,
    val pharmacyNumber: String,
    val enrollInAutoRefill: Boolean,
    val isValid: Boolean,
    val drugName: String,
    val iraM3pElection: CartItemDetails.PrescriptionMedicarePaymentPlanStatus?,
    val lineOfBusiness: LineOfBusiness,
    val pharmacyName: String?,
    val draveRio: DraveRioStatus
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(rxNumber)
            writeString(pharmacyNumber)
            // Booleans travel as 1 or 0 and are read back as != 0.
            writeInt(if (enrollInAutoRefill) 1 else 0)
            writeInt(if (isValid) 1 else 0)
            writeString(drugName)
            // A flag int comes before the nullable enum so the reader knows whether a name string
            // follows it.
            if (iraM3pElection == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(iraM3pElection.name)
            }
            // Enums are stored by name and restored with valueOf, which throws
            // IllegalArgumentException for a name the enum does not contain.
            writeString(lineOfBusiness.name)
            // pharmacyName may be null; writeString accepts null and readString hands it back as
            // null.
            writeString(pharmacyName)
            writeString(draveRio.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmittedCartItem> = Creator()

        fun from(submittedCartItemResponse: SubmittedCartItemResponse): SubmittedCartItem {
            // draveRio is converted from the response's value by DraveRioStatus.from, and the
            // other fields are copied as they are.
            return SubmittedCartItem(
                rxNumber = submittedCartItemResponse.rxNumber,
                pharmacyNumber = submittedCartItemResponse.pharmacyNumber,
                enrollInAutoRefill = submittedCartItemResponse.enrollInAutoRefill,
                isValid = submittedCartItemResponse.valid,
                drugName = submittedCartItemResponse.drugName,
                iraM3pElection = submittedCartItemResponse.iraM3pElection,
                lineOfBusiness = submittedCartItemResponse.lineOfBusiness,
                pharmacyName = submittedCartItemResponse.pharmacyName,
                draveRio = DraveRioStatus.from(submittedCartItemResponse.draveRio)
            )
        }
    }

    class Creator : Parcelable.Creator<SubmittedCartItem> {
        override fun createFromParcel(parcel: Parcel): SubmittedCartItem {
            // Reads in exactly the write order; the !! on the non-null strings throws if the
            // parcel holds null in that position.
            return SubmittedCartItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CartItemDetails.PrescriptionMedicarePaymentPlanStatus.valueOf(parcel.readString()!!),
                LineOfBusiness.valueOf(parcel.readString()!!),
                parcel.readString(),
                DraveRioStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SubmittedCartItem?> {
            return arrayOfNulls(size)
        }
    }
}
