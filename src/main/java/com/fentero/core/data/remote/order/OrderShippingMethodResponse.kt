/*
 * Defines a shipping method with an optional charge, which Moshi reads from JSON and which can be
 * passed through Android parcels.
 */
package com.fentero.core.data.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.refill.ShippingType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OrderShippingMethodResponse(
  val type: ShippingType,
  val shippingCharge: BigDecimal?,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // createFromParcel reads these two values back in this same order, so the two methods must
    // stay in step.
    dest.writeString(type.name)
    dest.writeSerializable(shippingCharge)
  }

  class Creator : Parcelable.Creator<OrderShippingMethodResponse> {
    /**
     * valueOf throws if the stored name is no longer a ShippingType constant.
     */
    override fun createFromParcel(parcel: Parcel) = OrderShippingMethodResponse(
        ShippingType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal?
    )

    override fun newArray(size: Int): Array<OrderShippingMethodResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderShippingMethodResponse> = Creator()
  }
}
