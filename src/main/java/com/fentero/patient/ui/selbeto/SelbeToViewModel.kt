/*
 * Holds the view state for one product category and turns a product click into a fetch of product
 * details. State lives in a StateStore seeded with the category and personNumber, and state
 * exposes it as a StateFlow. dispatchIntent routes ViewProductDetails to addToCart, which sets
 * isLoading, calls the repository and ends in one of three handlers. Each handler clears isLoading
 * and sets a consumableEvent: navigate to details, a network-unavailable dialog, or a generic
 * error dialog. ViewModelFactory supplies the constructor arguments.
 */
package com.fentero.patient.ui.selbeto

import app.analytics.CartActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProduct
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import app.common.UIEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.selbeto.SelbeToCategoryViewState
import app.data.selbeto.SelbeToRepository
import app.core.error.CallResult
import store.StateStore
import store.StateStoreImpl

class SelbeToViewModel(
    private val selbeToRepository: SelbeToRepository,
    selbeToTracking: CartActions,
    personNumber: String,
    productCategory: SelbeToCategory
) : ViewModel() {
    private val stateHolder: StateStore<SelbeToCategoryViewState> =
        StateStoreImpl(
            SelbeToCategoryViewState(
                category = productCategory,
                personNumber = personNumber
            ),
            viewModelScope
        )
    /**
     * initialValue is the store's seeded value, so state.value holds the category and personNumber
     * before any emission; WhileSubscribed() with no timeout stops collecting upstream once the
     * last subscriber leaves.
     */
    val state = stateHolder.flow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = stateHolder.value
    )

    init {
        // Runs once per ViewModel instance, so a category view is tracked when the model is
        // created, not on each resubscription to state.
        selbeToTracking.trackCategoryView()
    }

    /**
     * Holds the four constructor arguments so a ViewModelProvider can build this ViewModel with
     * them.
     */
    class ViewModelFactory(
        private val selbeToRepository: SelbeToRepository,
        private val selbeToTracking: CartActions,
        private val personNumber: String,
        private val productCategory: SelbeToCategory
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this factory always builds an SelbeToViewModel,
         * whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SelbeToViewModel(
                selbeToRepository,
                selbeToTracking,
                personNumber,
                productCategory
            ) as T
    }

    /**
     * Routes Intents to the according methods for processing.
     */
    fun dispatchIntent(intent: SelbeToProductsIntent) {
        // The intent's own personNumber, not the one in state, is passed on to the fetch.
        when (intent) {
            is SelbeToProductsIntent.ViewProductDetails -> addToCart(
                intent.product,
                intent.personNumber
            )
        }
    }

    /**
     * isLoading is set before the repository call, so the screen shows its loading dialog while
     * the fetch runs.
     */
    fun addToCart(product: SelbeToProduct, personNumber: String) {
        viewModelScope.launch {
            stateHolder.update { it.copy(isLoading = true) }
            // Success leads to navigation and NetworkUnavailable has its own dialog; Empty,
            // Canceled, HandledError and ServiceError all share the generic error dialog.
            when (val result = selbeToRepository.fetchProductDetails(personNumber, product)) {
                is CallResult.Success -> handleProductDetails(result.value!!)
                CallResult.NetworkUnavailable -> showInfo()
                CallResult.Empty,
                CallResult.Canceled,
                is CallResult.HandledError,
                is CallResult.ServiceError -> showWarning()
            }
        }
    }

    private fun showInfo() {
        viewModelScope.launch {
            // Clearing isLoading and setting the event in one update means collectors see both
            // changes together.
            stateHolder.update {
                it.copy(
                    isLoading = false,
                    consumableEvent = UIEvent.of(
                        SelbeToProductDetailsEffect.ShowNetworkUnavailableDialog
                    )
                )
            }
        }
    }

    /**
     * personNumber for navigation is read from the current state, which holds the value seeded at
     * construction because no update here changes it.
     */
    fun handleProductDetails(productDetail: SelbeToProductDetails) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    isLoading = false,
                    consumableEvent = UIEvent.of(
                        SelbeToProductDetailsEffect.NavigateToProductDetails(
                            stateHolder.value.personNumber,
                            productDetail
                        )
                    )
                )
            }
        }
    }

    /**
     * Covers every non-network failure, so the user sees the same dialog whichever error kind came
     * back.
     */
    private fun showWarning() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    isLoading = false,
                    consumableEvent = UIEvent.of(
                        SelbeToProductDetailsEffect.ShowGenericErrorDialog
                    )
                )
            }
        }
    }
}
