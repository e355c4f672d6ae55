/*
 * Holds an order's price breakdown: the shipping method, the amount the plan pays, the copay, an
 * evoucher discount and its message, and the net price. It can be built from PricingResponse
 * through from(), which converts only the shipping method and copies each amount unchanged. It is
 * annotated for a generated Moshi adapter and also implements Parcelable by hand. writeToParcel
 * writes the shipping method's fields first, then the amounts and the message, and
 * createFromParcel reads them in the same order.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.order.PricingResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class Pricing(
    public val shippingMethod: OrderShippingMethod,
    public val planPays: BigDecimal?,
    public val coPay: BigDecimal?,
    public val evoucherDiscount: BigDecimal?,
    public val evoucherMessage: String?,
    public val netPrice: BigDecimal?
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Pricing> = object : Parcelable.Creator<Pricing> {
            override fun createFromParcel(parcel: Parcel): Pricing {
                // The evoucher message is read without !!, so a null message survives the round
                // trip, unlike the non-null strings in the other order models.
                return Pricing(
                    shippingMethod = OrderShippingMethod.CREATOR.createFromParcel(parcel),
                    planPays = parcel.readSerializable() as BigDecimal?,
                    coPay = parcel.readSerializable() as BigDecimal?,
                    evoucherDiscount = parcel.readSerializable() as BigDecimal?,
                    evoucherMessage = parcel.readString(),
                    netPrice = parcel.readSerializable() as BigDecimal?,
                )
            }

            override fun newArray(size: Int): Array<Pricing?> {
                return arrayOfNulls(size)
            }
        }

        public fun from(pricingResponse: PricingResponse): Pricing = with(pricingResponse) {
            Pricing(
                shippingMethod = OrderShippingMethod.from(shippingMethod),
                planPays = planPays,
                coPay = coPay,
                evoucherDiscount = evoucherDiscount,
                evoucherMessage = evoucherMessage,
                netPrice = netPrice,
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // shippingMethod is non-null, so its fields are written directly with no leading null
        // flag, and the creator reads them the same way.
        shippingMethod.writeToParcel(dest, flags)
        dest.writeSerializable(planPays)
        dest.writeSerializable(coPay)
        dest.writeSerializable(evoucherDiscount)
        dest.writeString(evoucherMessage)
        dest.writeSerializable(netPrice)
    }
}
