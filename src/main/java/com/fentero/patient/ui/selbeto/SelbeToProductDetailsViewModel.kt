/*
 * Keeps the view state of one product's details screen and changes it in response to user intents
 * and cart updates. The state lives in a StateStore seeded from the cart, the saved state handle
 * or the product minimum, and the UI reads it as a StateFlow. Each action launches a coroutine
 * that sets the Loading state, calls a repository, then branches on the CallResult into a success
 * step, a network error or a generic error. A collector on the cart's change stream recomputes
 * quantity and in-cart status, and the chosen quantity is written to the SavedStateHandle for
 * later fallbacks.
 */
package com.fentero.patient.ui.selbeto

import app.analytics.CartActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cart2.CartRepository
import com.fentero.core.data.local.selbeto.SelbeToProduct
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.SelbeToCartItem
import app.common.StateHandleViewModelFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.result.None
import app.result.Option
import app.result.Some
import app.data.selbeto.SelbeToRepository
import app.core.error.CallResult
import app.core.error.Outcome
import store.StateStore
import store.StateStoreImpl

class SelbeToProductDetailsViewModel(
    selbeToProductDetails: SelbeToProductDetails,
    private val cartRepository: CartRepository,
    private val stateHandle: SavedStateHandle,
    private val selbeToRepository: SelbeToRepository,
    private val selbeToTracking: CartActions
) : ViewModel() {

    /**
     * The initial quantity falls back in order: the quantity already in the cart for this ndc,
     * then the saved quantity, then minQuantity. For example, no cart match and a saved 2 gives 2,
     * while a cart entry of 3 wins over both.
     */
    private val stateHolder: StateStore<ProductDetailsViewState> = StateStoreImpl(
        ProductDetailsViewState(
            details = selbeToProductDetails,
            quantity = cartRepository.cartItems
                .findCartQuantity(selbeToProductDetails.ndc)
                ?: stateHandle.get<Int>(SELECTED_QUANTITY_KEY) ?: selbeToProductDetails.minQuantity,
            isInCart = cartRepository.cartItems.isInCart(selbeToProductDetails.ndc)
        ),
        viewModelScope
    )

    /**
     * With WhileSubscribed the upstream only runs while a collector is active, so until the UI
     * subscribes, state.value keeps the initial value; the methods below read details and quantity
     * from it.
     */
    val state: StateFlow<ProductDetailsViewState> = stateHolder.flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), stateHolder.value)

    init {
        selbeToTracking.trackProductDetailsView()
        // Runs for the view model's lifetime and feeds every cart change through StateCollector,
        // which rewrites isInCart and quantity.
        viewModelScope.launch {
            cartRepository.cartItemsChanged
                .collect(StateCollector(selbeToProductDetails))
        }
        // When the product is already in the cart, details are fetched right away for that cart
        // quantity.
        cartRepository.cartItems.findCartQuantity(selbeToProductDetails.ndc)?.let(::selectQuantity)
        // Reads state.value at this point, so the tracked quantity is the initial one.
        selbeToTracking.trackProductView(selbeToProductDetails, state.value.quantity)
    }

    /**
     * Fetches details priced for the given quantity; the quantity only reaches the state once the
     * fetch succeeds, through applyFetchedDetails.
     */
    fun selectQuantity(quantity: Int) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(loadState = ProductDetailsViewState.LoadState.Loading)
            }
            when (
                val productDetailsResult = selbeToRepository.fetchProductDetails(
                    patientId = state.value.details.personNumber,
                    product = SelbeToProduct.from(state.value.details),
                    quantity = quantity
                )
            ) {
                is CallResult.Success<*> -> {
                    // The success value is cast to SelbeToProductDetails; a value of any other
                    // type would throw here.
                    applyFetchedDetails(quantity, productDetailsResult.value as SelbeToProductDetails)
                }
                // Any result other than success or NetworkUnavailable ends in the generic error
                // state.
                CallResult.NetworkUnavailable -> showNetworkError()
                else -> showGenericError()
            }
        }
    }

    /**
     * Replaces details and quantity and clears loading. The quantity is stored under
     * SELECTED_QUANTITY_KEY inside the same update, so the saved value matches the state.
     */
    fun applyFetchedDetails(quantity: Int, details: SelbeToProductDetails) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    details = details,
                    quantity = quantity,
                    loadState = ProductDetailsViewState.LoadState.None
                ).also { stateHandle[SELECTED_QUANTITY_KEY] = it.quantity }
            }
        }
    }

    fun addToCart(quantity: Int) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    loadState = ProductDetailsViewState.LoadState.Loading
                )
            }

            // The cart item takes the quantity argument, not state.value.quantity, so the two may
            // differ.
            val result = cartRepository.addSelbeToItem(
                SelbeToCartItem(
                    personNumber = state.value.details.personNumber,
                    ndc = state.value.details.ndc,
                    selectedQuantity = quantity,
                    pricingType = state.value.details.pricingType
                )
            )
            // On success, control moves to onDetailsClosed, which clears loading and tracks the
            // addition.
            when (result) {
                is CallResult.Success<*> -> onDetailsClosed()
                CallResult.NetworkUnavailable -> showNetworkError()
                else -> showGenericError()
            }
        }
    }

    // Removes this product from the cart.
    fun showLoadedCart() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(loadState = ProductDetailsViewState.LoadState.Loading)
            }

            // Passes the person number and ndc; on success, trackCartAdd clears loading and tracks
            // a cart removal.
            val result = cartRepository.loadFromPersonSuspended(
                state.value.details.personNumber,
                state.value.details.ndc
            )
            when (result) {
                is CallResult.Success<*> -> trackCartAdd()
                CallResult.NetworkUnavailable -> showNetworkError()
                else -> showGenericError()
            }
        }
    }

    fun trackCartAdd() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(loadState = ProductDetailsViewState.LoadState.None)
            }
        }

        // Runs right after launching the update, outside the coroutine, using the details and
        // quantity currently in state.value.
        selbeToTracking.trackCartRemove(state.value.details, state.value.quantity)
    }

    /**
     * Tracking happens before the state switches to MoreInformationSheet, both within one
     * coroutine.
     */
    fun showMoreInformation() {
        viewModelScope.launch {
            selbeToTracking.trackMoreInfo()

            stateHolder.update {
                it.copy(loadState = ProductDetailsViewState.LoadState.MoreInformationSheet)
            }
        }
    }

    /**
     * Single entry point for the UI. Retry clears errors, MoreInformation resets the load state,
     * RemoveFromCart goes to showLoadedCart, and ViewMonographs opens the more-information sheet.
     */
    fun onIntent(intent: ProductDetailsIntent) {
        when (intent) {
            ProductDetailsIntent.Retry -> this.dismissError()
            ProductDetailsIntent.MoreInformation -> this.resetState()
            ProductDetailsIntent.RemoveFromCart -> this.showLoadedCart()
            ProductDetailsIntent.ViewMonographs -> this.showMoreInformation()
            is ProductDetailsIntent.AddToCart -> this.addToCart(intent.quantity)
            is ProductDetailsIntent.QuantityChanged -> this.selectQuantity(intent.quantity)
        }
    }

    fun onDetailsClosed() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(loadState = ProductDetailsViewState.LoadState.None)
            }
        }
        // As in trackCartAdd, tracking reads state.value without waiting for the launched update.
        selbeToTracking.trackCartAdd(state.value.details, state.value.quantity)
    }

    private fun showGenericError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(loadState = ProductDetailsViewState.LoadState.GenericError)
            }
        }
    }

    private fun showNetworkError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(loadState = ProductDetailsViewState.LoadState.UnavailableNetwork)
            }
        }
    }

    /**
     * Only the load state changes; details and quantity are kept, so the screen returns to its
     * last loaded content.
     */
    fun dismissError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    loadState = ProductDetailsViewState.LoadState.None
                )
            }
        }
    }

    /**
     * Has the same effect as dismissError and is reached through the MoreInformation intent.
     */
    private fun resetState() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    loadState = ProductDetailsViewState.LoadState.None
                )
            }
        }
    }

    /**
     * Returns the selectedQuantity of the first item whose otcProduct ndc equals the given one; a
     * null list or no match gives null. A null ndc also matches items with no otcProduct, and such
     * a match yields null.
     */
    fun List<CartItem>?.findCartQuantity(ndc: String?): Int? {
        return this?.firstOrNull {
            it.otcProduct?.ndc == ndc
        }?.otcProduct?.selectedQuantity
    }

    /**
     * Uses the same matching as findCartQuantity; a null list gives false.
     */
    fun List<CartItem>?.isInCart(ndc: String?): Boolean {
        return this?.any {
            it.otcProduct?.ndc == ndc
        } ?: false
    }

    /**
     * Declared as an inner class so it can update stateHolder and read cartRepository and
     * stateHandle of the enclosing view model.
     */
    private inner class StateCollector(
        val details: SelbeToProductDetails
    ) : FlowCollector<Option<Outcome<List<CartItem>>>> {
        override suspend fun emit(result: Option<Outcome<List<CartItem>>>) {
            stateHolder.update {
                reduce(result, it)
            }
        }

        private fun reduce(
            result: Option<Outcome<List<CartItem>>>,
            uiState: ProductDetailsViewState
        ): ProductDetailsViewState {
            // Only an Outcome.Value list can mark the product as in the cart; None, Done and
            // Failure all give false.
            val isInCart = when (result) {
                None -> false
                is Some -> when (val value = result.value) {
                    is Outcome.Done,
                    is Outcome.Failure -> false
                    is Outcome.Value<List<CartItem>> -> value.value.isInCart(details.ndc)
                }
            }
            // Quantity is read from cartRepository.cartItems rather than from the emitted list,
            // with the same fallback chain as the initial state.
            val newQuantity = cartRepository.cartItems.findCartQuantity(details.ndc)
                ?: stateHandle.get<Int>(SELECTED_QUANTITY_KEY) ?: details.minQuantity
            val data = uiState.copy(
                quantity = newQuantity,
                isInCart = isInCart
            )

            return data
        }
    }

    /**
     * Captures the product and dependencies so the view model can be built later with the
     * SavedStateHandle supplied at creation.
     */
    class Factory(
        private val selbeToProductDetails: SelbeToProductDetails,
        private val selbeToRepository: SelbeToRepository,
        private val cartRepository: CartRepository,
        private val selbeToTracking: CartActions,
    ) : StateHandleViewModelFactory {
        override fun create(stateHandle: SavedStateHandle): SelbeToProductDetailsViewModel {
            return SelbeToProductDetailsViewModel(
                selbeToProductDetails = selbeToProductDetails,
                selbeToRepository = selbeToRepository,
                cartRepository = cartRepository,
                stateHandle = stateHandle,
                selbeToTracking = selbeToTracking
            )
        }
    }

    companion object {
        /**
         * A single key is used both to write the selected quantity and to read it back as a
         * fallback.
         */
        private const val SELECTED_QUANTITY_KEY = "SELECTED_QUANTITY_KEY"
    }
}
