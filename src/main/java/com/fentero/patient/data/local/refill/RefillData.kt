/*
 * Holds the state of a refill checkout: payment methods, addresses, shipping methods, prices, and
 * the prescription and non-prescription cart items. The companion factories build it from cart
 * options, plus a cart review when one is available. Every with* method returns a new copy with
 * one part changed and leaves the receiver untouched, so callers must keep the returned instance
 * after each edit. Address and payment edits go through two private helpers that rebuild the
 * nested wrappers. The class is Parcelable, and writeToParcel and CREATOR must handle the fields
 * in the same fixed order.
 */
package com.fentero.patient.data.local.refill

import android.os.Parcel
import android.os.Parcelable
import app.refill.replacePaymentMethod
import app.refill.updatePaymentModes
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentWrapper
import com.fentero.core.data.local.refill.ShippingMethodList
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartReviewResponse
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import java.math.BigDecimal

data class RefillData(
    val payment: PaymentWrapper,
    val addresses: AddressList,
    val shippingMethods: ShippingMethodList?,
    val patientPay: BigDecimal?,
    val rebateAmount: BigDecimal?,
    val hasMandatoryOverdueBalance: Boolean,
    val prescriptionCartItems: List<CartReviewItem>,
    val nonPrescriptionCartItems: List<OtcCartItemDetails>,
    val medicarePrescriptionPaymentPlanAmount: BigDecimal?,
) : Parcelable {

    /**
     * Rebuilds only the inner address list and keeps the other fields of the AddressList wrapper;
     * a null list is stored as null.
     */
    @JvmName("withReplacedAddressList")
    private fun withReplacedAddressList(addressList: List<Address>?): RefillData =
        copy(addresses = addresses.copy(addresses = addressList))

    /**
     * Payment methods sit two levels deep, inside the paymentMethods holder inside PaymentWrapper,
     * so both levels are copied before the outer copy.
     */
    @JvmName("withReplacedPaymentMethodsList")
    private fun withReplacedPaymentMethodsList(paymentMethodsList: List<PaymentMethod>?): RefillData {
        val paymentMethodList = payment.paymentMethods.copy(paymentMethods =  paymentMethodsList)
        val payment = payment.copy(paymentMethods = paymentMethodList)

        return copy(payment = payment)
    }

    /**
     * Matches by addressType, not identity: every stored address of the same type is replaced by
     * the given one. If no type matches, the list is unchanged, and a null list stays null.
     */
    fun withUpdatedAddress(address: Address): RefillData =
        withReplacedAddressList(addresses.addresses?.map {addr -> if (addr.addressType == address.addressType) address else addr})

    /**
     * Removes every prescription item with the given rxNumber, so any duplicates sharing that
     * rxNumber are all dropped.
     */
    fun withDeletedCartReviewItem(cartReviewItem: CartReviewItem): RefillData =
        copy(
            prescriptionCartItems = prescriptionCartItems.filter { it.cartItemDetails.rxNumber != cartReviewItem.cartItemDetails.rxNumber }
        )

    fun withDeletedNonPrescriptionCartReviewItem(nonPrescriptionCartItem: OtcCartItemDetails): RefillData =
        copy(
            nonPrescriptionCartItems = nonPrescriptionCartItems.filter {
                // Non-prescription items are matched by the product's ndc, so all entries with
                // that ndc are removed.
                it.otcProduct.ndc != nonPrescriptionCartItem.otcProduct.ndc
            }
        )

    /**
     * The current list passes through updatePaymentModes with the new method before being stored;
     * a null list stays null.
     */
    fun withUpdatedPaymentMethod(paymentMethod: PaymentMethod): RefillData {
        val paymentMethodList = payment.paymentMethods.paymentMethods?.updatePaymentModes(paymentMethod)

        return withReplacedPaymentMethodsList(paymentMethodList)
    }

    /**
     * Drops every address whose addressType equals the given one, not just a single entry.
     */
    fun withDeletedAddress(address: Address): RefillData =
        withReplacedAddressList(addresses.addresses?.toMutableList()?.filter { it.addressType != address.addressType })

    /**
     * Matches on id, so any method sharing that id is removed.
     */
    fun withDeletedPaymentMethod(paymentMethod: PaymentMethod): RefillData {
        val paymentMethodList = payment.paymentMethods.paymentMethods?.toMutableList()?.filter{ it.id != paymentMethod.id }

        return withReplacedPaymentMethodsList(paymentMethodList)
    }

    fun withShippingMethods(shippingMethodList: ShippingMethodList?): RefillData =
        copy(shippingMethods = shippingMethodList)

    /**
     * Appends to a mutable copy so the original list is not modified. When the stored list is
     * null, it stays null and the address is not added.
     */
    fun withAddedAddress(address: Address): RefillData {
        val addressList = addresses.addresses?.toMutableList()
        addressList?.add(address)

        return withReplacedAddressList(addressList)
    }

    fun withAddedPaymentMethod(paymentMethod: PaymentMethod): RefillData {
        // Applies updatePaymentModes and then replacePaymentMethod, both with the new method; a
        // null list short-circuits to null.
        val paymentMethodList = payment.paymentMethods.paymentMethods?.updatePaymentModes(paymentMethod)?.replacePaymentMethod(paymentMethod)
        return withReplacedPaymentMethodsList(paymentMethodList)
    }

    companion object {

        /**
         * Used once a cart review exists: prices, shipping methods and non-prescription items come
         * from the review, while payment, addresses and the overdue flag come from the cart
         * options.
         */
        fun fromCartOptionsAndCartReview(
            cartOptions: CartOptions,
            cartReviewResponse: CartReviewResponse,
            cartItemsWithRxList: List<CartReviewItem>
        ) =
            RefillData(
                payment = cartOptions.payment,
                addresses = cartOptions.addresses,
                shippingMethods = cartReviewResponse.shippingMethodList,
                patientPay = cartReviewResponse.totalPrice,
                rebateAmount = cartReviewResponse.rebateAmount,
                hasMandatoryOverdueBalance = cartOptions.hasMandatoryOverdueBalance,
                prescriptionCartItems = cartItemsWithRxList,
                nonPrescriptionCartItems = cartReviewResponse.otcCartItemDetails,
                medicarePrescriptionPaymentPlanAmount = cartReviewResponse.medicarePaymentPlanAmount
            )

        /**
         * Used without a cart review: shipping methods are ShippingMethodList(null), all amounts
         * are null, and there are no non-prescription items.
         */
        fun fromCartOptions(cartOptions: CartOptions, cartItemsWithRxList: List<CartReviewItem>) =
            RefillData(
                payment = cartOptions.payment,
                addresses = cartOptions.addresses,
                shippingMethods = ShippingMethodList(null),
                patientPay = null,
                rebateAmount = null,
                hasMandatoryOverdueBalance = cartOptions.hasMandatoryOverdueBalance,
                prescriptionCartItems = cartItemsWithRxList,
                nonPrescriptionCartItems = emptyList(),
                medicarePrescriptionPaymentPlanAmount = null
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<RefillData> {
            // Reads the fields in exactly the order writeToParcel writes them. Each list reads its
            // count first; a count of 0 gives the empty range 1..0, which yields an empty list.
            override fun createFromParcel(parcel: Parcel) = RefillData(
                parcel.readParcelable(RefillData::class.java.classLoader)!!,
                parcel.readParcelable(RefillData::class.java.classLoader)!!,
                parcel.readParcelable(RefillData::class.java.classLoader),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0,
                (1..parcel.readInt()).map { parcel.readParcelable<CartReviewItem>(RefillData::class.java.classLoader) } as List<CartReviewItem>,
                (1..parcel.readInt()).map { parcel.readParcelable<OtcCartItemDetails>(RefillData::class.java.classLoader) } as List<OtcCartItemDetails>,
                parcel.readSerializable() as BigDecimal?
            )
            override fun newArray(size: Int): Array<RefillData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * This write order must match createFromParcel. BigDecimal fields go through
     * writeSerializable, and the boolean is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeParcelable(payment, flags)
            writeParcelable(addresses, flags)
            writeParcelable(shippingMethods, flags)
            writeSerializable(patientPay)
            writeSerializable(rebateAmount)
            writeInt(if (hasMandatoryOverdueBalance) 1 else 0)
            // Each list is prefixed with its size so the reader knows how many items to read.
            writeInt(prescriptionCartItems.size)
            for (item: CartReviewItem in prescriptionCartItems) {
                writeParcelable(item, flags)
            }
            writeInt(nonPrescriptionCartItems.size)
            for (item: OtcCartItemDetails in nonPrescriptionCartItems) {
                writeParcelable(item, flags)
            }
            writeSerializable(medicarePrescriptionPaymentPlanAmount)
        }
}
