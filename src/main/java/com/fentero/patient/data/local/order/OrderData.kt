/*
 * Holds a refill together with the user's chosen address type, payment method id and shipping
 * type. It resolves the chosen payment method and shipping charge by searching the refill's lists.
 * The from function seeds each choice with the refill's defaults. Parceling writes the refill
 * first, then each nullable enum as a 0/1 flag followed by its name, with the payment id as a
 * nullable string. CREATOR reads them back in that same order.
 */
package com.fentero.patient.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.patient.data.local.refill.RefillData
import java.math.BigDecimal

data class OrderData(
    var refillData: RefillData,
    var selectedAddressType: Address.AddressType?,
    var selectedPaymentMethodId: String?,
    var selectedShippingMethodType: ShippingType?
) : Parcelable {

    /**
     * Null when no id is selected, the list is null or no id matches; if ids repeat, the first
     * match wins.
     */
    val paymentMethod: PaymentMethod?
        get() = refillData.payment.paymentMethods.paymentMethods?.firstOrNull { it.id == selectedPaymentMethodId }

    /**
     * Matches on type, so with no selected type it returns the charge of the first method whose
     * type is also null.
     */
    val shippingCost: BigDecimal?
        get() = refillData.shippingMethods?.shippingMethods?.firstOrNull {
            it.type == selectedShippingMethodType
        }?.charge

    override fun writeToParcel(dest: Parcel, flags: Int) {
        refillData.writeToParcel(dest, flags)
        // The flag tells the reader whether a name string follows; without it a null enum could
        // not be told apart from a missing value.
        dest.writeInt(if (selectedAddressType == null) 0 else 1)
        selectedAddressType?.let { addressType ->
            dest.writeString(addressType.name)
        }
        dest.writeString(selectedPaymentMethodId)
        dest.writeInt(if (selectedShippingMethodType == null) 0 else 1)
        selectedShippingMethodType?.let { shippingType ->
            dest.writeString(shippingType.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        fun from(refillData: RefillData): OrderData =
            OrderData(
                refillData = refillData,
                selectedAddressType = refillData.addresses.defaultShippingAddressType,
                selectedPaymentMethodId = refillData.payment.paymentMethods.defaultPaymentMethodId,
                selectedShippingMethodType = refillData.shippingMethods?.defaultShippingMethodType
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderData> {
            override fun createFromParcel(parcel: Parcel) = OrderData(
                RefillData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Address.AddressType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ShippingType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderData>(size)
        }
    }
}
