/*
 * Request body that wraps one SelbeToCartItem under the JSON key otcProduct.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOtcProductToCartRequest(val otcProduct: SelbeToCartItem)
