package com.fentero.patient.ui.selbeto

/**
 * What the shop product details screen sends to SelbeToProductDetailsViewModel.
 */
sealed interface ProductDetailsIntent {
    /** The error dialog's retry: the dialog is dismissed. */
    data object Retry : ProductDetailsIntent

    /** The more-information sheet was closed. */
    data object MoreInformation : ProductDetailsIntent

    data object ViewMonographs : ProductDetailsIntent

    data object RemoveFromCart : ProductDetailsIntent

    data class AddToCart(val quantity: Int) : ProductDetailsIntent

    data class QuantityChanged(val quantity: Int) : ProductDetailsIntent
}
