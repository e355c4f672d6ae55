/*
 * One-off effects for the product details screen: navigate with a person number and product
 * details, or show a network or generic error dialog.
 */
package com.fentero.patient.ui.selbeto

import com.fentero.core.data.local.selbeto.SelbeToProductDetails

sealed interface SelbeToProductDetailsEffect {
    data class NavigateToProductDetails(
        val personNumber: String,
        val productDetails: SelbeToProductDetails
    ) : SelbeToProductDetailsEffect

    data object ShowNetworkUnavailableDialog : SelbeToProductDetailsEffect

    data object ShowGenericErrorDialog : SelbeToProductDetailsEffect
}
