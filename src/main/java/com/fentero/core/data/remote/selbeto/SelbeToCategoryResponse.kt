/*
 * Holds a category name, pricing type and non-null product list, mapped to JSON by the generated
 * Moshi adapter.
 */
package com.fentero.core.data.remote.selbeto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelbeToCategoryResponse(
    val categoryName: String,
    val pricingType: String,
    val products: List<SelbeToProductResponse>
)
