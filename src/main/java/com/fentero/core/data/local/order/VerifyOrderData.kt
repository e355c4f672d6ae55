/*
 * Holds an order's three identifier strings and flattens them into an Android Parcel. CREATOR
 * rebuilds the object by reading the strings in the same order they were written.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable

data class VerifyOrderData constructor(
  val rxNumber: String,
  val pharmacyNumber: String,
  val invoiceNumber: String
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(rxNumber)
    writeString(pharmacyNumber)
    writeString(invoiceNumber)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VerifyOrderData> =
      object : Parcelable.Creator<VerifyOrderData> {
        // Reads must follow writeToParcel's order exactly; a null string in the parcel throws at
        // the not-null assertion.
        override fun createFromParcel(source: Parcel): VerifyOrderData = VerifyOrderData(
          rxNumber = source.readString()!!,
          pharmacyNumber = source.readString()!!,
          invoiceNumber = source.readString()!!
        )

        override fun newArray(size: Int): Array<VerifyOrderData?> = arrayOfNulls(size)
      }
  }
}
