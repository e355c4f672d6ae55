package com.fentero.patient.ui.selbeto

import com.fentero.core.data.local.selbeto.SelbeToProduct

/**
 * User actions on the product list; selecting a product also carries the person number.
 */
sealed interface SelbeToProductsIntent {
    data class ViewProductDetails(
        val product: SelbeToProduct,
        val personNumber: String
    ) : SelbeToProductsIntent
}
