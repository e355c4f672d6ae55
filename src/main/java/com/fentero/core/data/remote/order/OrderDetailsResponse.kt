/*
 * Carries one order's details as decoded from JSON by a Moshi-generated adapter, and lets them
 * travel between Android components as a Parcel. writeToParcel writes the fields in a fixed
 * sequence and CREATOR.createFromParcel reads them back in that same sequence, so the two must
 * always change together. Nested responses are handed to their own writeToParcel and creators. The
 * optional payment type and tracking details are preceded by a presence int, and booleans are
 * stored as ints.
 */
package com.fentero.core.data.remote.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.prescription.PrescriptionDrugResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OrderDetailsResponse (
    val personNumber : String,
    val rxNumber : String,
    val displayableRxNumber : String?,
    val invoiceNumber: String?,
    val pharmacyNumber : String,
    val pharmacyName : String?,
    val orderPlacedDate : LocalDate,
    val pricing : PricingResponse,
    val paymentMethodType : PaymentTypeResponse?,
    val shippingAddress : OrderDetailAddressResponse,
    val drug : PrescriptionDrugResponse,
    val trackingDetails : TrackingDetailsResponse?,
    val orderStatus : OrderStatusResponse,
    val cancelable : Boolean,
    val shippingAddressChangeable : Boolean,
    val estimatedDeliveryDate : LocalDate?,
    val processingDateChangeable : Boolean,
    val deliveryDateSchedulable : Boolean,
    val missedPromisedDate : Boolean,
    val cashFill : Boolean,
    val cashEligible : Boolean,
    val dodRefillConsentRequired : Boolean,
) : Parcelable {
    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here must match the read at the same position in createFromParcel; adding,
     * removing or reordering one side alone shifts every later value and corrupts or crashes the
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(personNumber)
            writeString(rxNumber)
            writeString(displayableRxNumber)
            writeString(invoiceNumber)
            writeString(pharmacyNumber)
            writeString(pharmacyName)
            // LocalDate is stored through Java serialization and cast back to LocalDate when read.
            writeSerializable(orderPlacedDate)
            pricing.writeToParcel(dest, flags)
            // Optional values are preceded by a presence flag: 0 for null, 1 for a value
            if (paymentMethodType==null){
                writeInt(0)
            }else{
                writeInt(1)
                // The enum is stored by its name and restored with valueOf, so a name that matches
                // no constant makes the read throw.
                writeString(paymentMethodType.name)
            }
            // This is written with the type's own writeToParcel but read through
            // parcelableCreator, so both must use the same layout.
            shippingAddress.writeToParcel(dest, flags)
            drug.writeToParcel(dest, flags)

            if (trackingDetails==null){
                writeInt(0)
            }else{
                writeInt(1)
                trackingDetails.writeToParcel(dest, flags)
            }

            orderStatus.writeToParcel(dest, flags)
            // Booleans are written as 1 or 0, and the read side treats any nonzero int as true.
            writeInt(if (cancelable) 1 else 0)
            writeInt(if (shippingAddressChangeable) 1 else 0)
            // This date is nullable but has no presence flag, because writeSerializable and
            // readSerializable carry null themselves.
            writeSerializable(estimatedDeliveryDate)
            writeInt(if (processingDateChangeable) 1 else 0)
            writeInt(if (deliveryDateSchedulable) 1 else 0)
            writeInt(if (missedPromisedDate) 1 else 0)
            writeInt(if (cashFill) 1 else 0)
            writeInt(if (cashEligible) 1 else 0)
            writeInt(if (dodRefillConsentRequired) 1 else 0)
        }
    }
    companion object CREATOR : Parcelable.Creator<OrderDetailsResponse> {
        override fun createFromParcel(source: Parcel): OrderDetailsResponse {
            // Non-null strings are read with !!, so a parcel that holds null in one of those
            // positions throws a NullPointerException.
            return OrderDetailsResponse(
                personNumber = source.readString()!!,
                rxNumber =  source.readString()!!,
                displayableRxNumber =  source.readString(),
                invoiceNumber =  source.readString(),
                pharmacyNumber =  source.readString()!!,
                pharmacyName =  source.readString(),
                orderPlacedDate = source.readSerializable() as LocalDate,
                pricing = PricingResponse.CREATOR.createFromParcel(source),
                paymentMethodType = if (source.readInt() == 0) null else PaymentTypeResponse.valueOf(source.readString()!!),
                shippingAddress = parcelableCreator<OrderDetailAddressResponse>().createFromParcel(source),
                drug = PrescriptionDrugResponse.CREATOR.createFromParcel(source),
                trackingDetails= if (source.readInt() == 0) null else TrackingDetailsResponse.CREATOR.createFromParcel(source),
                orderStatus = OrderStatusResponse.CREATOR.createFromParcel(source),
                cancelable = source.readInt() != 0,
                shippingAddressChangeable = source.readInt() != 0,
                estimatedDeliveryDate =  source.readSerializable() as LocalDate?,
                processingDateChangeable =  source.readInt() != 0,
                deliveryDateSchedulable =  source.readInt() != 0,
                missedPromisedDate =  source.readInt() != 0,
                cashFill =  source.readInt() != 0,
                cashEligible =  source.readInt() != 0,
                dodRefillConsentRequired =  source.readInt() != 0
            )

        }

        /**
         * Parcel calls this when reading an array of these objects; each slot starts as null until
         * it is filled.
         */
        override fun newArray(size: Int): Array<out OrderDetailsResponse?> {
            return arrayOfNulls(size)
        }

    }
}
