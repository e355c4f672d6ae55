/*
 * Holds one shipping option, a type and an optional charge, and parcels it by writing the type's
 * enum name and then the charge, which CREATOR reads back in that same order.
 */
package com.fentero.patient.data.local.refill

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * ShippingMethod model implementing [Parcelable]
 */
data class ShippingMethod(
  val type: ShippingType,
  val charge: BigDecimal?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(type.name)
      writeSerializable(charge)
    }
  }

  companion object {
    /**
     * Standard shipping at zero charge; ShippingMethodList.FALLBACK uses it as its only entry.
     */
    val FALLBACK =
      ShippingMethod(ShippingType.STANDARD, BigDecimal.ZERO)

    @JvmField
    val CREATOR: Parcelable.Creator<ShippingMethod> =
      object : Parcelable.Creator<ShippingMethod> {
        // Fields are read in the order writeToParcel wrote them. A name not in ShippingType makes
        // valueOf throw, and a null string fails the !! check.
        override fun createFromParcel(source: Parcel) =
          ShippingMethod(
              ShippingType.valueOf(source.readString()!!),
              source.readSerializable() as BigDecimal?
          )

        override fun newArray(size: Int): Array<ShippingMethod?> = arrayOfNulls(size)
      }
  }
}
