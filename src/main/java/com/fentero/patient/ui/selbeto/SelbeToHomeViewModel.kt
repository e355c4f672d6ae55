/*
 * Holds the state of a screen that shows product categories for a chosen family member, and turns
 * user actions into state changes or one-shot events. Every state change runs through
 * stateHolder.update inside a viewModelScope coroutine, and uiState passes on the holder's flow.
 * handleIntent is the entry point for actions. Category and detail fetches go to the repository,
 * and each result becomes either new content or a navigation or dialog event wrapped in UIEvent,
 * so the UI handles it once.
 */
package com.fentero.patient.ui.selbeto

import app.analytics.CartActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProduct
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.fentero.core.data.local.profile.Member
import app.common.UIEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import app.data.selbeto.SelbeToRepository
import app.profile2.ProfileRepository
import app.core.error.CallResult
import store.StateStoreImpl
import app.selbeto.SelbeToHomeViewState

class SelbeToHomeViewModel(
    private val repository: SelbeToRepository,
    profileRepository: ProfileRepository,
    selbeToTracking: CartActions
) : ViewModel() {

    /**
     * The initial member is the logged-in one, or else the first profile member, so getMembers()
     * must not be empty or first() throws.
     */
    private val stateHolder = StateStoreImpl<SelbeToHomeViewState>(
        initialState = SelbeToHomeViewState(
            members = profileRepository.getMembers(),
            selectedMember = profileRepository.getLoggedInMember() ?: profileRepository.getMembers().first()
        ),
        viewModelScope = viewModelScope
    )

    /**
     * WhileSubscribed(0) stops sharing as soon as the last collector leaves, and the current
     * holder value is the start value.
     */
    val uiState: StateFlow<SelbeToHomeViewState> = stateHolder.flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), stateHolder.value)

    /**
     * Holds the latest category fetch so that a newer request can cancel an older one.
     */
    private var categoryLoadJob: Job? = null

    init {
        selbeToTracking.trackLandingView()
        // uiState.value is still the initial state here, so the first load is for the initial
        // member.
        loadProductsForMember(uiState.value.selectedMember)
    }

    fun setMember(member: Member) {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(selectedMember = member)
            }

            // Runs after the update in the same coroutine, so the new selection is stored before
            // its categories load.
            loadProductsForMember(member)
        }
    }

    fun updateProducts(category: List<SelbeToCategory>) {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(
                    showLoading = false,
                    selectedMemberCategoryList = category,
                )
            }
        }
    }

    /**
     * Leaves showLoading unchanged and only queues a navigation event.
     */
    fun selectCategory(personNumber: String, categoryList: SelbeToCategory) {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(
                    consumableEvent =
                    UIEvent.of(
                        SelbeToEffect.NavigateToCategoryDetails(
                            personNumber,
                            categoryList
                        )
                    )
                )
            }
        }
    }

    fun updateDetails(personNumber: String, details: SelbeToProductDetails) {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(
                    showLoading = false,
                    consumableEvent =
                    UIEvent.of(
                        SelbeToEffect.NavigateToProductDetails(
                            personNumber,
                            details
                        )
                    )
                )
            }
        }
    }

    /**
     * Clears loading and queues the generic failure dialog; only product-detail failures call
     * this.
     */
    private fun emitAddEvent() {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(SelbeToEffect.ShowGenericFailureDialog)
                )
            }
        }
    }

    /**
     * Clears loading and queues the network dialog; both category and detail loads use it.
     */
    private fun emitRemoveEvent() {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(SelbeToEffect.ShowNetworkUnavailableDialog)
                )
            }
        }
    }

    /**
     * Non-network category failures end here, which empties the list rather than keeping the
     * previous member's categories.
     */
    fun clearSelection() {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(
                    showLoading = false,
                    selectedMemberCategoryList = emptyList()
                )
            }
        }
    }

    fun handleIntent(intent: SelbeToAction) {
        when (intent) {
            is SelbeToAction.SelectAMember -> setMember(intent.selectedMember)
            is SelbeToAction.NavigateToCategoryDetails -> selectCategory(
                intent.personNumber,
                intent.category
            )

            is SelbeToAction.RefreshSelbeToProductsList -> loadProductsForMember(intent.selectedMember)
            is SelbeToAction.NavigateToProductDetails -> {
                loadProductDetails(intent.product, intent.personNumber)
            }

            SelbeToAction.OpenFrequentlyAskedQuestionsLink -> {
                // The FAQ action goes through navigateBack, which queues the FAQ link event.
                navigateBack()
            }
        }
    }

    fun navigateBack() {
        viewModelScope.launch {
            stateHolder.update { state ->
                state.copy(
                    consumableEvent =
                    UIEvent.of(SelbeToEffect.OpenFrequentlyAskedQuestionsLink)
                )
            }
        }
    }

    fun loadProductsForMember(member: Member) {
        // For example, if member A and then member B are chosen quickly, A's job is cancelled, so
        // A's categories never replace B's.
        categoryLoadJob?.cancel()
        categoryLoadJob = viewModelScope.launch {
            stateHolder.update { state -> state.copy(showLoading = true) }
            val result = repository.fetchCategories(member)
            // Throws CancellationException if this job was cancelled while the fetch ran, so a
            // stale result is dropped. The updates called below launch their own coroutines, so
            // cancelling later does not stop them.
            ensureActive()
            when (result) {
                is CallResult.Success -> updateProducts(result.value!!)
                is CallResult.Empty,
                is CallResult.Canceled,
                is CallResult.HandledError,
                is CallResult.ServiceError -> clearSelection()

                CallResult.NetworkUnavailable -> emitRemoveEvent()
            }
        }
    }

    /**
     * Not kept in a job, so overlapping detail loads each finish and queue their own event. The
     * request asks for the product's minQuantity.
     */
    fun loadProductDetails(product: SelbeToProduct, personNumber: String) {
        viewModelScope.launch {
            stateHolder.update { state -> state.copy(showLoading = true) }

            when (val result = repository.fetchProductDetails(
                personNumber,
                product,
                product.minQuantity
            )) {
                is CallResult.Success -> updateDetails(personNumber, result.value!!)
                is CallResult.ServiceError,
                is CallResult.Canceled,
                is CallResult.Empty,
                is CallResult.HandledError -> emitAddEvent()

                CallResult.NetworkUnavailable -> emitRemoveEvent()
            }
        }
    }
}
