package com.fentero.patient.ui.selbeto

import com.fentero.core.data.local.selbeto.SelbeToProductDetails

/**
 * View state of the shop product details screen, as SelbeToProductDetailsViewModel keeps it: the product, the
 * chosen quantity, whether the product is in the cart and what dialog or sheet is up.
 */
data class ProductDetailsViewState(
    val details: SelbeToProductDetails,
    val quantity: Int,
    val isInCart: Boolean,
    val loadState: LoadState = LoadState.None,
) {
    sealed interface LoadState {
        data object None : LoadState
        data object Loading : LoadState
        data object MoreInformationSheet : LoadState
        data object GenericError : LoadState
        data object UnavailableNetwork : LoadState
    }
}
