/*
 * Holds an order's money totals as BigDecimal amounts together with per-prescription prices. The
 * companion's from copies them out of an OrderPriceResponse, and the Parcelable half lets the
 * value cross Android component boundaries. writeToParcel and CREATOR share one fixed layout: five
 * serialized amounts, then a count, then each PrescriptionPrice written inline.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.order.OrderPriceResponse
import java.math.BigDecimal

data class OrderPrice(
    val totalMedicationCost: BigDecimal,
    val totalShippingAmount: BigDecimal,
    val totalPlanPay: BigDecimal,
    val totalTaxAmount: BigDecimal,
    val orderTotal: BigDecimal,
    val prescriptionPrice: List<PrescriptionPrice>
) : Parcelable {
    companion object {
        fun from(orderPriceResponse: OrderPriceResponse): OrderPrice {
            return OrderPrice(
                totalMedicationCost = orderPriceResponse.totalMedicationCost,
                totalShippingAmount = orderPriceResponse.totalShippingAmount,
                totalPlanPay = orderPriceResponse.totalPlanPay,
                totalTaxAmount = orderPriceResponse.totalTaxAmount,
                orderTotal = orderPriceResponse.orderTotal,
                prescriptionPrice = orderPriceResponse.prescriptionPrice?.map { PrescriptionPrice.from(it) }.orEmpty()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderPrice> = object : Parcelable.Creator<OrderPrice> {
            override fun createFromParcel(parcel: Parcel): OrderPrice {
                // The reads must follow writeToParcel's order exactly; swapping either side would
                // put amounts in the wrong fields or fail the cast.
                val totalMedicationCost = parcel.readSerializable() as BigDecimal
                val totalShippingAmount = parcel.readSerializable() as BigDecimal
                val totalPlanPay = parcel.readSerializable() as BigDecimal
                val totalTaxAmount = parcel.readSerializable() as BigDecimal
                val orderTotal = parcel.readSerializable() as BigDecimal
                // The count written by writeToParcel says how many PrescriptionPrice records
                // follow; for example, 2 means two back-to-back createFromParcel calls.
                val size = parcel.readInt()
                val prescriptions = mutableListOf<PrescriptionPrice>()
                repeat(size) {
                    prescriptions.add(PrescriptionPrice.CREATOR.createFromParcel(parcel))
                }
                return OrderPrice(totalMedicationCost, totalShippingAmount, totalPlanPay, totalTaxAmount, orderTotal, prescriptions)
            }

            override fun newArray(size: Int): Array<OrderPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(totalMedicationCost)
        dest.writeSerializable(totalShippingAmount)
        dest.writeSerializable(totalPlanPay)
        dest.writeSerializable(totalTaxAmount)
        dest.writeSerializable(orderTotal)
        dest.writeInt(prescriptionPrice.size)
        prescriptionPrice.forEach {
            // Items carry no separator or marker, so reading them back depends only on the count
            // written just before.
            it.writeToParcel(dest, flags)
        }
    }
}
