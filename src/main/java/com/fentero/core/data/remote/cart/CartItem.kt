/*
 * A Parcelable cart line that Moshi can serialize and that carries either a prescription (rxNumber
 * or newRx) or an over-the-counter product (otcProduct). The two companion from functions build it
 * from the matching details type. Each one fills only its own side and leaves the other side null.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * With the generated adapter, keys that are absent from the JSON take the default values declared
 * here.
 */
@Parcelize @JsonClass(generateAdapter = true)
data class CartItem(
        val rxNumber: String?,
        val newRx: NewRxEntity?,
        val enrollInAutoRefill: Boolean?,
        val deliverySchedulable: Boolean = false,
        val otcProduct: SelbeToCartItem? = null,
        val lineOfBusiness: LineOfBusiness = LineOfBusiness.NOT_APPLICABLE
) : Parcelable {
    companion object {
        /**
         * Builds the prescription variant. A missing prescriber npi or phoneNumber is replaced by
         * the string "0", so NewRxEntity always gets non-null values for them. otcProduct is set
         * to null explicitly.
         */
        fun from(cartItemDetails: CartItemDetails) =
                CartItem(
                        rxNumber = cartItemDetails.rxNumber,
                        newRx = NewRxEntity(
                                cartItemDetails.personNumber,
                                cartItemDetails.drug.ndc,
                                cartItemDetails.prescriber.npi ?: "0",
                                cartItemDetails.prescriber.phoneNumber ?: "0",
                                cartItemDetails.drug.quantity.toInt()
                        ),
                        enrollInAutoRefill = cartItemDetails.shouldEnrollInAutoRefill,
                        deliverySchedulable = cartItemDetails.deliverySchedulable,
                        otcProduct = null,
                        lineOfBusiness = cartItemDetails.lineOfBusiness
                )

        /**
         * Builds the OTC variant. lineOfBusiness is not passed, so it always ends up as
         * NOT_APPLICABLE. All prescription fields are null and deliverySchedulable is false,
         * whatever the details hold.
         */
        fun from(otcCartItemDetails: OtcCartItemDetails) =
                CartItem(
                        rxNumber = null,
                        newRx = null,
                        enrollInAutoRefill = null,
                        deliverySchedulable = false,
                        otcProduct = SelbeToCartItem(
                                otcCartItemDetails.personNumber,
                                otcCartItemDetails.otcProduct.ndc,
                                otcCartItemDetails.otcProduct.quantity,
                                otcCartItemDetails.otcProduct.pricingType
                        )
                )
    }
}
