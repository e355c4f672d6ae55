/*
 * Holds the per-prescription facts shown when a cart is reviewed, built either from a cart item
 * plus its prescription or from a remote item-details record. It also writes those facts into an
 * Android parcel by hand. writeToParcel and CREATOR.createFromParcel walk the fields in one fixed
 * order, guarding nullable booleans and the optional plan status with a presence int and sending
 * enums by name. Adding, removing or reordering a field means changing both methods together, or
 * every later read picks up the wrong value.
 */
package com.fentero.core.data.local.cart

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartItemDetails
import com.fentero.core.data.remote.cart.CartItemDetails.PrescriptionMedicarePaymentPlanStatus
import com.fentero.core.data.remote.cart.LineOfBusiness
import java.math.BigDecimal
import java.time.LocalDate

data class CartReviewItemDetails(
    val rxNumber: String?,
    val price: BigDecimal? = null,
    val shouldEnrollInAutoRefill: Boolean?,
    val isValid: Boolean? = null,
    val isStateRenewalConsentRequired: Boolean,
    val isStateRefillConsentRequired: Boolean,
    val deliverySchedulable: Boolean = false,
    val deliveryDate: LocalDate? = null,
    val prescriptionMedicarePaymentPlanStatus: PrescriptionMedicarePaymentPlanStatus? = null,
    val lineOfBusiness: LineOfBusiness,
    val pharmacyName: String?,
    val draveRioStatus: DraveRioStatus
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order here is the wire format: rxNumber, price, auto-refill, isValid, the three plain
     * flags, deliveryDate, plan status, lineOfBusiness, pharmacyName, draveRioStatus.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rxNumber)
        // BigDecimal and LocalDate go through writeSerializable, which also carries null, so they
        // need no presence flag.
        dest.writeSerializable(price)
        // Nullable values are prefixed with a presence flag
        if (shouldEnrollInAutoRefill == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, false becomes the ints 1, 0 and null becomes just 0, which
            // createFromParcel reads back as false and null.
            dest.writeInt(if (shouldEnrollInAutoRefill) 1 else 0)
        }
        if (isValid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isValid) 1 else 0)
        }
        // Non-null booleans go as a single int with no presence flag, 1 for true and 0 for false.
        dest.writeInt(if (isStateRenewalConsentRequired) 1 else 0)
        dest.writeInt(if (isStateRefillConsentRequired) 1 else 0)
        dest.writeInt(if (deliverySchedulable) 1 else 0)
        dest.writeSerializable(deliveryDate)
        if (prescriptionMedicarePaymentPlanStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(prescriptionMedicarePaymentPlanStatus.name)
        }
        // lineOfBusiness and draveRioStatus are non-null, so they are written as bare names with
        // no flag, while writeString also accepts a null pharmacyName.
        dest.writeString(lineOfBusiness.name)
        dest.writeString(pharmacyName)
        dest.writeString(draveRioStatus.name)
    }

    /**
     * Returns a new instance with only the auto-refill choice changed and leaves this one as it
     * is; CartReviewItem wraps the result in a copy of its own.
     */
    fun withShouldEnrollInAutoRefill(shouldEnrollInAutoRefill: Boolean): CartReviewItemDetails {
        return copy(shouldEnrollInAutoRefill = shouldEnrollInAutoRefill)
    }

    companion object {

        /**
         * rxNumber, auto-refill, delivery schedulability and line of business come from the cart
         * item, while the consent flags, pharmacy and draveRioStatus come from the prescription.
         * Price, isValid, deliveryDate and plan status keep their null defaults.
         */
        fun from(
            cartItem: CartItem,
            prescription: Prescription
        ): CartReviewItemDetails {
            return CartReviewItemDetails(
                rxNumber = cartItem.rxNumber,
                shouldEnrollInAutoRefill = cartItem.enrollInAutoRefill,
                isStateRenewalConsentRequired =
                prescription.isStateConsentRequiredToContinueRenewal,
                isStateRefillConsentRequired =
                prescription.isStateConsentRequiredToContinueRefill,
                deliverySchedulable = cartItem.deliverySchedulable,
                lineOfBusiness = cartItem.lineOfBusiness,
                pharmacyName = prescription.pharmacyName,
                draveRioStatus = prescription.draveRioStatus
            )
        }

        /**
         * Copies every field from the remote record; deliveryDate is null whenever
         * scheduledDeliveryOption is null.
         */
        fun from(
            cartItemDetails: CartItemDetails
        ): CartReviewItemDetails {
            return CartReviewItemDetails(
                rxNumber = cartItemDetails.rxNumber,
                price = cartItemDetails.itemPrice,
                shouldEnrollInAutoRefill = cartItemDetails.shouldEnrollInAutoRefill,
                isValid = cartItemDetails.isValid,
                isStateRefillConsentRequired = cartItemDetails.isStateRefillConsentRequired,
                isStateRenewalConsentRequired = cartItemDetails.isStateRenewalConsentRequired,
                deliverySchedulable = cartItemDetails.deliverySchedulable,
                deliveryDate = cartItemDetails.scheduledDeliveryOption?.deliveryDate,
                prescriptionMedicarePaymentPlanStatus =
                cartItemDetails.prescriptionMedicarePaymentPlanStatus,
                lineOfBusiness = cartItemDetails.lineOfBusiness,
                pharmacyName = cartItemDetails.pharmacyName,
                draveRioStatus = cartItemDetails.draveRioStatus
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CartReviewItemDetails> =
            object : Parcelable.Creator<CartReviewItemDetails> {
                override fun createFromParcel(parcel: Parcel): CartReviewItemDetails {
                    // Each read must match writeToParcel in type and position, because one int too
                    // many or too few shifts every field after it.
                    val rxNumber = parcel.readString()
                    val price = parcel.readSerializable() as BigDecimal?
                    val isAutoRefillEnrolled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isValid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isStateRenewalConsentRequired = parcel.readInt() != 0
                    val isStateRefillConsentRequired = parcel.readInt() != 0
                    val deliverySchedulable = parcel.readInt() != 0
                    val deliveryDate = parcel.readSerializable() as LocalDate?
                    val prescriptionMedicarePaymentPlanStatus =
                        if (parcel.readInt() != 0) {
                            // A non-zero flag means a name follows; valueOf throws
                            // IllegalArgumentException if that name is not a constant of the enum,
                            // for example after a rename between write and read.
                            PrescriptionMedicarePaymentPlanStatus.valueOf(parcel.readString()!!)
                        } else {
                            null
                        }
                    // The !! relies on writeToParcel always writing a name for these non-null
                    // enums.
                    val lineOfBusiness = LineOfBusiness.valueOf(parcel.readString()!!)
                    val pharmacyName = parcel.readString()
                    val draveRioStatus = DraveRioStatus.valueOf(parcel.readString()!!)

                    return CartReviewItemDetails(
                        rxNumber = rxNumber,
                        price = price,
                        shouldEnrollInAutoRefill = isAutoRefillEnrolled,
                        isValid = isValid,
                        isStateRenewalConsentRequired = isStateRenewalConsentRequired,
                        isStateRefillConsentRequired = isStateRefillConsentRequired,
                        deliverySchedulable = deliverySchedulable,
                        deliveryDate = deliveryDate,
                        prescriptionMedicarePaymentPlanStatus = prescriptionMedicarePaymentPlanStatus,
                        lineOfBusiness = lineOfBusiness,
                        pharmacyName = pharmacyName,
                        draveRioStatus = draveRioStatus
                    )
                }

                override fun newArray(size: Int): Array<CartReviewItemDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
