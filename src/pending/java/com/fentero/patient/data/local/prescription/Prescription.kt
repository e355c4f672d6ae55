/*
 * Holds one prescription record that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order by position. Any field added,
 * removed or reordered must change both methods in step. The drug, prescriber, member and optional
 * opportunity objects write and read their own parts in the middle of that sequence.
 * setShouldEnrollInAutoRefill and withCartItem return changed copies, so the original object is
 * never modified.
 */
package com.fentero.patient.data.local.prescription

import android.os.Parcel
import android.os.Parcelable

import com.fentero.patient.data.remote.cart.CartItem

import java.time.LocalDate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prescription(
    val rxType: RefillStatus,
    val rxNumber: String,
    val displayableRxNumber: String?,
    val autoRefillEligible: Boolean,
    val orderDate: LocalDate?,
    val lastFillDate: String?,
    val fillsRemaining: Int,
    val pharmacyNumber: String,
    val pharmacyName: String?,
    val writtenDate: String?,
    val nextRefillDate: LocalDate?,
    val expirationDate: String?,
    val drug: PrescriptionDrug,
    val prescriber: Prescriber,
    val member: MemberDetails,
    val opportunity: Opportunity?,
    @Json(name = "consentRequired")
    var isConsentRequired: Boolean,
    var isHidden: Boolean = false,
    val shouldEnrollInAutoRefill: Boolean = false,
    val isInCart: Boolean = false,
    @Json(name = "autoRefillDateChangeable")
    val isAutoRefillDateChangeable: Boolean
) : Parcelable {

    /**
     * Each boolean is written as the int 1 or 0. The two LocalDate fields go through
     * writeSerializable, so null dates pass through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rxType.name)
        parcel.writeString(rxNumber)
        parcel.writeString(displayableRxNumber)
        parcel.writeInt(if (autoRefillEligible) 1 else 0)
        parcel.writeSerializable(orderDate)
        parcel.writeString(lastFillDate)
        parcel.writeInt(fillsRemaining)
        parcel.writeString(pharmacyNumber)
        parcel.writeString(pharmacyName)
        parcel.writeString(writtenDate)
        parcel.writeSerializable(nextRefillDate)
        parcel.writeString(expirationDate)
        drug.writeToParcel(parcel, flags)
        prescriber.writeToParcel(parcel, flags)
        member.writeToParcel(parcel, flags)
        // A 0 or 1 marker comes first so the reader knows whether opportunity data follows;
        // without it the reader could not tell a null from the next field.
        if (opportunity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            opportunity.writeToParcel(parcel, flags)
        }

        // These five trailing flags are read back in this exact order: isConsentRequired,
        // isHidden, shouldEnrollInAutoRefill, isInCart, isAutoRefillDateChangeable.
        parcel.writeInt(if (isConsentRequired) 1 else 0)
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(if (shouldEnrollInAutoRefill) 1 else 0)
        parcel.writeInt(if (isInCart) 1 else 0)
        parcel.writeInt(if (isAutoRefillDateChangeable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    fun setShouldEnrollInAutoRefill() = copy(shouldEnrollInAutoRefill = true)

    /**
     * For a non-null cart item, the copy is marked as in the cart and takes its enroll flag from
     * the item's enrollInAutoRefill. For a null item, the elvis branch returns a copy with both
     * flags cleared.
     */
    fun withCartItem(cartItem: CartItem?) = cartItem?.run {
        this@Prescription.copy(
            rxNumber = rxNumber,
            pharmacyNumber = pharmacyNumber,
            shouldEnrollInAutoRefill = enrollInAutoRefill,
            isInCart = true
        )
    }
        ?: copy(
            shouldEnrollInAutoRefill = false,
            isInCart = false
        )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prescription> = object : Parcelable.Creator<Prescription> {
            override fun createFromParcel(parcel: Parcel): Prescription {
                // The !! reads throw if a non-null field was written as null. RefillStatus.valueOf
                // throws for an unknown name.
                return Prescription(
                    RefillStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as LocalDate?,
                    parcel.readString(),
                    PrescriptionDrug.CREATOR.createFromParcel(parcel),
                    Prescriber.CREATOR.createFromParcel(parcel),
                    MemberDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Opportunity.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Prescription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
