/*
 * Holds a nullable default shipping type and a nullable list of ShippingMethod entries, and
 * parcels each field behind a presence flag. writeToParcel and CREATOR must agree on one layout:
 * for the type, a flag and then the name; for the list, a flag, the size, and then each method's
 * own parcel form. If only one side changes, every later field is read from the wrong position.
 */
package com.fentero.patient.data.local.refill

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Types
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * List of [ShippingMethod] models implementing [Parcelable]
 */
data class ShippingMethodList(
  val defaultShippingMethodType: ShippingType?,
  val shippingMethods: List<ShippingMethod>? = emptyList()
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      defaultShippingMethodType.also {
        // 0 marks null and nothing follows it; 1 is followed by the enum name.
        if (it == null) writeInt(0)
        else {
          writeInt(1)
          writeString(it.name)
        }
      }
      shippingMethods.also {
        if (it == null) writeInt(0)
        else {
          writeInt(1)
          // The size comes first so the reader loops exactly that many times; for example, 2 is
          // followed by two ShippingMethod records.
          writeInt(it.size)
          it.forEach { sm ->
            sm.writeToParcel(out, flags)
          }
        }
      }
    }
  }

  companion object {
    /**
     * Default made of one standard method at zero charge, with standard as the default type.
     */
    val FALLBACK =
      ShippingMethodList(ShippingType.STANDARD,
          listOf(ShippingMethod.FALLBACK))

    @JvmField
    val CREATOR: Parcelable.Creator<ShippingMethodList> =
      object : Parcelable.Creator<ShippingMethodList> {
        override fun createFromParcel(source: Parcel) =
          ShippingMethodList(
              source.readInt().let { if (it == 0) null else ShippingType.valueOf(source.readString()!!) },
              source.readInt().let {
                // Flag 0 gives null, not an empty list, because the emptyList constructor default
                // applies only when the argument is omitted.
                if (it == 0) null
                else ShippingMethod.CREATOR.let { c ->
                  source.readInt().let { size ->
                    ArrayList<ShippingMethod>(size).apply {
                      (0 until size).map { _ ->
                        add(
                            c.createFromParcel(source)
                        )
                      }
                    }
                  }
                }
              }
          )

        override fun newArray(size: Int): Array<ShippingMethodList?> = arrayOfNulls(size)
      }
  }
}
