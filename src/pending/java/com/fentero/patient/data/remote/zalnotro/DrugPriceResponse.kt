/*
 * Holds a drug's optional mail quote and its retail quotes, and passes them between Android
 * components as a Parcelable by writing and reading the fields in one fixed order.
 */
package com.fentero.patient.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Price quotes for a drug: an optional mail pricing and a list of retail pricings.
 */
@JsonClass(generateAdapter = true)
data class DrugPriceResponse(
  val mailPricing: DrugPriceQuote?,
  val retailPricings: List<DrugPriceQuote>,
) : Parcelable {
  /**
   * Takes the mail quote's doseQuantity when both the quote and that value are non-null, otherwise
   * the first retail quote's; null if neither yields one.
   */
  val quantityPerTimePeriod: Double?
    get() = mailPricing?.doseQuantity ?: retailPricings.firstOrNull()?.doseQuantity

  override fun describeContents(): Int {
    return 0
  }

  /**
   * A 0/1 flag says whether a mail quote follows, then the retail count precedes the retail
   * quotes; createFromParcel must read in exactly this order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (mailPricing == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      mailPricing.writeToParcel(parcel, flags)
    }
    parcel.writeInt(retailPricings.size)
    retailPricings.forEach { it.writeToParcel(parcel, flags) }
  }

  companion object CREATOR : Parcelable.Creator<DrugPriceResponse> {
    override fun createFromParcel(parcel: Parcel): DrugPriceResponse {
      val mailPricing = parcel.readInt().let { hasMailPricing ->
        if (hasMailPricing == 0) null else DrugPriceQuote.CREATOR.createFromParcel(parcel)
      }
      val retailPricings = parcel.readInt().let { size ->
        MutableList(size) { DrugPriceQuote.CREATOR.createFromParcel(parcel) }
      }
      return DrugPriceResponse(
          mailPricing = mailPricing,
          retailPricings = retailPricings
      )
    }

    override fun newArray(size: Int): Array<DrugPriceResponse?> = arrayOfNulls(size)
  }
}
