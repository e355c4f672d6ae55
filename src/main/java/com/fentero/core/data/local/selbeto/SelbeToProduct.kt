/*
 * Describes one product with identifiers, names, an optional strength and image, and quantity
 * bounds, and carries it across an Android Parcel. Optional fields go through OptionParceler, and
 * createFromParcel must read field by field in the same order writeToParcel writes. Two from
 * functions build it: one from a remote response, which normalizes the package size and wraps
 * values as Option, and one that copies a details object field for field.
 */
package com.fentero.core.data.local.selbeto

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.remote.selbeto.SelbeToProductResponse

import app.result.Option
import app.result.OptionParceler
import app.result.of

data class SelbeToProduct constructor(
  val ndc: String,
  val productName: String,
  val chemicalName: String,
  val strength: Option<String>,
  val packageQuantity: String,
  val form: String,
  val imageUrl: Option<String>,
  val minQuantity: Int,
  val maxQuantity: Int
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(ndc)
    writeString(productName)
    writeString(chemicalName)
    // createFromParcel reads this back with OptionParceler.read at the same position, so the write
    // and read sequences must stay aligned.
    with(OptionParceler) { strength.write(dest, flags) }
    writeString(packageQuantity)
    writeString(form)
    with(OptionParceler) { imageUrl.write(dest, flags) }
    writeInt(minQuantity)
    writeInt(maxQuantity)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SelbeToProduct> =
      object : Parcelable.Creator<SelbeToProduct> {
        override fun createFromParcel(source: Parcel): SelbeToProduct =
          SelbeToProduct(
              ndc = source.readString()!!,
              productName = source.readString()!!,
              chemicalName = source.readString()!!,
              strength = OptionParceler.read(source),
              packageQuantity = source.readString()!!,
              form = source.readString()!!,
              imageUrl = OptionParceler.read(source),
              minQuantity = source.readInt(),
              maxQuantity = source.readInt()
          )

        override fun newArray(size: Int): Array<SelbeToProduct?> = arrayOfNulls(size)
      }

    fun from(selbeToProductResponse: SelbeToProductResponse): SelbeToProduct =
        with(selbeToProductResponse) {
          SelbeToProduct(
              ndc = ndc,
              productName = productName,
              chemicalName = chemicalName,
              strength = of(strength),
              packageQuantity = metricSize.stripTrailingZeros()
                  .toPlainString(),
              form = form,
              imageUrl = of(productImageUrl),
              minQuantity = minQuantity,
              maxQuantity = maxQuantity
          )
        }

    /**
     * Copies every field unchanged, because the details object already holds strength and imageUrl
     * as Option values.
     */
    fun from(selbeToProductDetails: SelbeToProductDetails): SelbeToProduct =
        with(selbeToProductDetails) {
          SelbeToProduct(
              ndc = ndc,
              productName = productName,
              chemicalName = chemicalName,
              strength = strength,
              packageQuantity = packageQuantity,
              form = form,
              imageUrl = imageUrl,
              minQuantity = minQuantity,
              maxQuantity = maxQuantity
          )
        }
  }
}
