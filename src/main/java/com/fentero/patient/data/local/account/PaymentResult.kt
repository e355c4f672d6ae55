/*
 * Parcelable payment outcome; writeToParcel and createFromParcel must handle the three fields in
 * the same order, or reads get the wrong values.
 */
package com.fentero.patient.data.local.account

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PaymentResult(
  val isSuccess: Boolean,
  val balance: BigDecimal,
  val receiptNumber: String?,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The boolean is stored as an int, 1 or 0, and read back as true when nonzero.
    dest.writeInt(if (isSuccess) 1 else 0)
    // The BigDecimal is written as a Serializable and cast back on read.
    dest.writeSerializable(balance)
    dest.writeString(receiptNumber)
  }

  companion object CREATOR : Parcelable.Creator<PaymentResult> {
    override fun createFromParcel(parcel: Parcel): PaymentResult {
      return PaymentResult(
        parcel.readInt() != 0,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PaymentResult?> {
      return arrayOfNulls(size)
    }
  }
}
