/*
 * Groups products under a category name and carries them across an Android Parcel. The category is
 * written as the name, then a product count, then each product in turn, and createFromParcel reads
 * back that same sequence. The from function builds a category from a remote response by
 * converting each product response.
 */
package com.fentero.core.data.local.selbeto

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.remote.selbeto.SelbeToCategoryResponse

data class SelbeToCategory constructor(
  val categoryName: String,
  val products: List<SelbeToProduct>
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(categoryName)
    // The count must come before the products so the reader knows how many entries to consume; for
    // example, two products write 2 and then both entries.
    writeInt(products.size)
    products.forEach { it.writeToParcel(dest, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SelbeToCategory> = object : Parcelable
      .Creator<SelbeToCategory> {
      override fun createFromParcel(source: Parcel): SelbeToCategory = SelbeToCategory(
          categoryName = source.readString()!!,
          products = mutableListOf<SelbeToProduct>()
              .apply {
                // Reads exactly the written count of products, each through
                // SelbeToProduct.CREATOR, in writing order. A count of 0 yields an empty
                // list.
                source.readInt()
                    .let { productsSize -> 0.until(productsSize) }
                    .forEach {
                      add(SelbeToProduct.CREATOR.createFromParcel(source))
                    }
              }
      )

      override fun newArray(size: Int): Array<SelbeToCategory?> = arrayOfNulls(size)
    }

    fun from(
      selbeToCategoryResponse: SelbeToCategoryResponse
    ): SelbeToCategory = with(selbeToCategoryResponse) {
      SelbeToCategory(
          categoryName = categoryName,
          products = products
              .map {
                // map keeps the response's product order, so converted products line up with their
                // sources.
                SelbeToProduct.from(it)
              }
      )
    }
  }
}
