/*
 * Drives the order details screen by holding one NewOrderDetailsViewState in a StateStore and
 * exposing it as orderState. handleIntent is the entry point: it turns each OrderAction into
 * analytics, repository calls and state writes. Most network handlers first launch a coroutine
 * that sets showLoading, then start a callback-based repository request inside invokeOnCompletion.
 * Each ResultCallback sends onError, onNoConnection and onValue to small show or navigate helpers.
 * Those helpers write state through store.setState in viewModelScope, clearing showLoading and
 * attaching either a UIEvent-wrapped NewOrderDetailsEffect or a dialogState. Successful order
 * changes usually invalidate the order cache before the returned OrderDetails replace the ones in
 * state.
 */
package com.fentero.patient.ui.orders2

import app.address.data.AddressStore
import app.analytics.FeatureFlags as AppFeatureFlags
import app.analytics.SessionAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.ResultCallback
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.BillingIssueAccountBalance
import com.fentero.core.data.local.order.OrderDetailAddress
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.order.OrderSummary
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.local.refill.PaymentMethods
import app.core.error.ApiError
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import address.mapping.AddressMapper
import orders.NewOrderDetailsViewState
import orders.OrderDialogState
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import store.StateStore
import store.StateStoreImpl
import com.fentero.core.data.local.refill.AddressList
import app.common.UIEvent
import timber.log.Timber
import app.core.error.CallResult

/**
 * The orderDetails constructor parameter has no val, so it only seeds the initial state; every
 * later method reads order details from the state or from its own arguments.
 */
class NewOrderDetailsViewModel(
    private val addressListCache: Cache<AddressListCacheData>,
    private val addressRepository: AddressStore,
    private val customerServiceNumber: String,
    private val ordersTracking: SessionAnalytics,
    private val member: Member,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val appFeatureFlags: AppFeatureFlags,
    orderDetails: OrderDetails
) : ViewModel() {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before store exists; it only touches the constructor-held tracker, so the view is
        // recorded once per instance.
        ordersTracking.trackOrderDetailsView()
    }

    /**
     * The pharmacy name flag is read once here, and no method writes shouldShowPharmacyName again,
     * so a later flag change does not reach this screen's state.
     */
    private val store: StateStore<NewOrderDetailsViewState> =
        StateStoreImpl(
            initialState = NewOrderDetailsViewState(
                orderDetails = orderDetails,
                member = member,
                shouldShowPharmacyName = appFeatureFlags.isPharmacyNameEnabled()
            ),
            viewModelScope
        )

    /**
     * WhileSubscribed with no timeout stops collecting store.flow as soon as the last collector
     * leaves; seeding with store.value lets a new collector get the current state at once.
     */
    val orderState: StateFlow<NewOrderDetailsViewState> =
        store.flow
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                store.value
            )

    fun callCustomerService() {
        // Tracking runs synchronously, before the coroutine that queues the call event.
        ordersTracking.trackCallUsDetails()
        viewModelScope.launch {
            store.setState {
                copy(
                    consumableEvent = UIEvent.of(
                        NewOrderDetailsEffect.CallCustomerServiceNumber(customerServiceNumber)
                    )
                )
            }
        }
    }

    /**
     * Only onValue clears the loading flag itself; the error paths clear it through
     * showGenericFailure or showNetworkError, which also set showLoading to false.
     */
    fun choosePaymentMethod() {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = true)
            }
        }.invokeOnCompletion {
            // This handler runs after the launched job finishes, so showLoading is already set
            // before the request starts. On success the fetched methods are sent to the chooser and
            // the loading flag is cleared.
            ordersTracking.trackChoosePaymentMethod()
            paymentMethodRepository.loadPaymentMethods(object : ResultCallback<PaymentMethods>() {
                override fun onError(error: ApiError) {
                    showGenericFailure()
                }

                override fun onNoConnection() {
                    showNetworkError()
                }

                override fun onValue(result: PaymentMethods) {
                    viewModelScope.launch {
                        store.setState {
                            copy(
                                showLoading = false,
                                consumableEvent = UIEvent.of(NewOrderDetailsEffect.NavigateToChoosePaymentMethod(result))
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Clears only dialogState, leaving showLoading and any pending consumableEvent as they are;
     * handleIntent uses it to close both the delivery scheduling dialog and the generic failure
     * dialog.
     */
    fun reset() {
        viewModelScope.launch {
            store.setState {
                copy(dialogState = OrderDialogState.None)
            }
        }
    }

    /**
     * Requests delivery dates for the order's rxNumber once loading is on. Any returned list goes
     * straight to showDeliveryDates, including an empty one, while an API error opens the delivery
     * scheduling dialog instead of the generic one.
     */
    fun changeDeliveryDate(orderDetails: OrderDetails) {
        viewModelScope.launch {
            showLoading()
        }.invokeOnCompletion {
            ordersTracking.trackDeliveryDate()
            orderRepository.getDeliveryDates(orderDetails.rxNumber, object : ResultCallback<List<LocalDate>>() {
                override fun onError(error: ApiError) {
                    showDeliverySchedulingError()
                }

                override fun onNoConnection() {
                    showNetworkError()
                }

                override fun onValue(result: List<LocalDate>) {
                    showDeliveryDates(orderDetails, result)
                }
            })
        }
    }

    fun navigateBack() {
        // Runs synchronously, so the order cache is already invalidated when the back event is
        // emitted.
        orderRepository.invalidateOrderCache()
        viewModelScope.launch {
            store.setState {
                copy(consumableEvent = UIEvent.of(NewOrderDetailsEffect.NavigateBackToNewOrderList))
            }
        }
    }

    /**
     * Verifies the order for the given payment id; a null paymentId is passed through unchanged.
     * Unlike most handlers here, the loading write is launched and the request started in the same
     * call, with no completion ordering between them.
     */
    fun returnFromReviewPayment(
        verifyOrderData: VerifyOrderData,
        paymentId: String?
    ) {
        showLoading()
        orderRepository.verifyOrderPayment(
            verifyOrderData.rxNumber,
            verifyOrderData.pharmacyNumber,
            verifyOrderData.invoiceNumber,
            paymentId,
            (object : ResultCallback<OrderDetails>() {
                override fun onError(error: ApiError) {
                    showGenericFailure()
                }

                override fun onNoConnection() {
                    showNetworkError()
                }

                override fun onValue(result: OrderDetails) {
                    // Cache invalidation happens before the returned details are written, so both
                    // happen on every successful verification.
                    orderRepository.invalidateOrderCache()
                    updateOrderDetails(result)
                }
            } as ResultCallback<OrderDetails?>)
        )
    }

    /**
     * Sets the new details, loading off and the success dialog in a single state write. Dismissing
     * that dialog arrives as DismissReleasePrescriptionSuccessDialog, which handleIntent maps to
     * navigateBack.
     */
    fun onReleasePrescriptionSuccess(orderDetails: OrderDetails) {
        orderRepository.invalidateOrderCache()
        viewModelScope.launch {
            store.setState {
                copy(
                    orderDetails = orderDetails,
                    showLoading = false,
                    dialogState = OrderDialogState.ReleasePrescriptionSuccess
                )
            }
        }
    }

    /**
     * After loading is on, calls addressRepository.removeAddress with the order's personNumber. A
     * success goes to navigateToChooseAddress with the same order details, whatever the returned
     * AddressList holds.
     */
    fun loadAddresses(orderDetails: OrderDetails) {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = true)
            }
        }.invokeOnCompletion {
            addressRepository.removeAddress(orderDetails.personNumber, object : ResultCallback<AddressList>() {
                override fun onError(error: ApiError) {
                    showGenericFailure()
                }

                override fun onNoConnection() {
                    showNetworkError()
                }

                override fun onValue(result: AddressList) {
                    navigateToChooseAddress(orderDetails)
                }
            })
        }
    }

    /**
     * The dialog choice uses the original order's status, not the updated one. For example, an
     * order that was ACTION_REQUIRED still gets the confirmed dialog and a cache invalidation even
     * if the server now returns another status.
     */
    fun onShippingAddressUpdated(updatedOrderDetails: OrderDetails, originalOrderDetails: OrderDetails) {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = false)
            }
        }.invokeOnCompletion {
            // An order that needed action gets its cache cleared and its own confirmation event
            if (originalOrderDetails.orderStatus.status == OrderStatus.Status.ACTION_REQUIRED) {
                orderRepository.invalidateOrderCache()
                showAddressUpdatedActionRequired()
            } else {
                showAddressUpdated()
            }
            // A separate state write from the dialog event; it replaces the details and clears
            // showLoading again.
            updateOrderDetails(updatedOrderDetails)
        }
    }

    /**
     * This and fixShippingIssue differ only in the analytics event sent before both enter
     * loadAddresses.
     */
    fun changeShippingAddress(orderDetails: OrderDetails) {
        ordersTracking.trackChangeAddress()
        loadAddresses(orderDetails)
    }

    fun fixShippingIssue(orderDetails: OrderDetails) {
        ordersTracking.trackChangeAddressShippingIssue()
        loadAddresses(orderDetails)
    }

    /**
     * Re-verifies the address already on the order by passing its current shippingAddress as
     * orderDetailAddress, instead of an address the user selected.
     */
    fun confirmAddress(orderDetails: OrderDetails) {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = true)
            }
        }.invokeOnCompletion {
            ordersTracking.trackConfirmShippingIssue()
            val callback = object : ResultCallback<OrderDetails>() {
                override fun onError(error: ApiError) {
                    showShippingAddressError()
                }

                override fun onNoConnection() {
                    showNetworkError()
                }

                override fun onValue(result: OrderDetails) {
                    onShippingAddressUpdated(result, orderDetails)
                }
            }
            val invoiceNumber = orderDetails.invoiceNumber
            // A missing invoice number never reaches the repository. The callback's onError is
            // called directly with a new ApiError, so the user sees the shipping address error
            // dialog.
            if (invoiceNumber != null) {
                orderRepository.verifyOrderShippingAddress(
                    orderDetails.rxNumber,
                    orderDetails.pharmacyNumber,
                    invoiceNumber,
                    orderDetailAddress = orderDetails.shippingAddress,
                    callback = callback as ResultCallback<OrderDetails?>
                )
            } else {
                callback.onError(ApiError())
            }
        }
    }

    /**
     * Invalidates the order cache, then writes the passed details into state together with the
     * navigation event in one setState.
     */
    fun navigateToChooseAddress(orderDetails: OrderDetails) {
        orderRepository.invalidateOrderCache()
        viewModelScope.launch {
            store.setState {
                copy(
                    orderDetails = orderDetails,
                    showLoading = false,
                    consumableEvent = UIEvent.of(NewOrderDetailsEffect.NavigateToChooseAddress)
                )
            }
        }
    }

    /**
     * paymentId defaults to null, which verifies without a payment method;
     * ReturnFromChoosePaymentMethod supplies the chosen id. A null invoice number stops here with
     * the generic failure dialog.
     */
    fun verifyOrder(orderDetails: OrderDetails, paymentId: String? = null) {
        val invoiceNumber = orderDetails.invoiceNumber
        if (invoiceNumber == null) {
            showGenericFailure()
            return
        }
        returnFromReviewPayment(
            VerifyOrderData(orderDetails.rxNumber, orderDetails.pharmacyNumber, invoiceNumber),
            paymentId
        )
    }

    /**
     * Public because the payment callbacks call it right before navigating;
     * navigateToReviewPayment does not touch the loading flag itself.
     */
    fun hideLoading() {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = false)
            }
        }
    }

    /**
     * Needs accountBalance, openProtocol and invoiceNumber all non-null, otherwise the generic
     * failure is shown; openProtocol is only checked for null. With amountToPay 12.50, payment
     * methods are loaded and passed to review payment. With 0 or a negative amount, the call falls
     * through to verifyOrder with no payment id.
     */
    fun makePayment(orderDetails: OrderDetails) {
        ordersTracking.trackMakePayment()
        val accountBalance = orderDetails.orderStatus.accountBalance
        val openProtocol = orderDetails.orderStatus.openProtocol
        val invoiceNumber = orderDetails.invoiceNumber
        if (accountBalance != null && openProtocol != null && invoiceNumber != null) {
            if (accountBalance.amountToPay > BigDecimal.ZERO) {
                showLoading()
                paymentMethodRepository.loadPaymentMethods(object : ResultCallback<PaymentMethods>() {
                    override fun onError(error: ApiError) {
                        showGenericFailure()
                    }

                    override fun onNoConnection() {
                        showNetworkError()
                    }

                    override fun onValue(result: PaymentMethods) {
                        hideLoading()
                        navigateToReviewPayment(
                            accountBalance,
                            result,
                            VerifyOrderData(orderDetails.rxNumber, orderDetails.pharmacyNumber, invoiceNumber)
                        )
                    }
                })
                // Returns so the zero-balance path below runs only when nothing is owed.
                return
            }
            Timber.w("Zero balance payment required handled in wrong method. Should use handleCheckBalanceClick instead.")
            // verifyOrder repeats the invoice null check, which already passed above, so this
            // always reaches returnFromReviewPayment.
            verifyOrder(orderDetails)
            return
        }
        showGenericFailure()
    }

    fun showOrderSummary(orderSummary: OrderSummary) {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(NewOrderDetailsEffect.NavigateToOrderSummary(orderSummary))
                )
            }
        }
    }

    /**
     * The member parameter shadows the constructor property, so the intent's member, not the
     * factory-resolved one, goes into the effect.
     */
    fun navigateToPauseOrCancel(
        orderDetails: OrderDetails,
        member: Member
    ) {
        viewModelScope.launch {
            // Unlike callCustomerService, tracking here runs inside the coroutine.
            ordersTracking.trackCancelOrderButton()
            store.setState {
                copy(
                    consumableEvent = UIEvent.of(
                        NewOrderDetailsEffect.NavigateToPauseOrCancelOrder(orderDetails, member)
                    )
                )
            }
        }
    }

    fun navigateToReviewPayment(
        accountBalance: BillingIssueAccountBalance,
        paymentMethods: PaymentMethods,
        verifyOrderData: VerifyOrderData
    ) {
        viewModelScope.launch {
            store.setState {
                copy(
                    consumableEvent = UIEvent.of(
                        NewOrderDetailsEffect.NavigateToReviewPayment(accountBalance, paymentMethods, verifyOrderData)
                    )
                )
            }
        }
    }

    /**
     * Routes every OrderAction to exactly one handler. Several actions share a handler, for
     * example both error dismissals call reset, and ChangeShippingAddress and
     * ChangeAddressShippingIssue differ only in tracking.
     */
    fun handleIntent(intent: OrderAction) {
        when (intent) {
            is OrderAction.ConfirmAddressShippingIssue -> confirmAddress(intent.orderDetails)
            is OrderAction.NavigateToOrderSummary -> navigateToOrderSummary(
                intent.rxNumber,
                intent.invoiceNumber
            )

            is OrderAction.NavigateToPauseOrCancelOrder -> navigateToPauseOrCancel(intent.orderDetails, intent.member)
            OrderAction.CallCustomerServiceNumber -> callCustomerService()
            // Closing the release success dialog leaves the screen, invalidating the order cache,
            // instead of only clearing dialogState.
            OrderAction.DismissReleasePrescriptionSuccessDialog -> navigateBack()
            is OrderAction.ChangeShippingAddress -> changeShippingAddress(intent.orderDetails)
            is OrderAction.ChangeAddressShippingIssue -> fixShippingIssue(intent.orderDetails)
            is OrderAction.ShippingIssueUpdateAddress -> updateAddress(
                intent.selectedAddress,
                intent.orderDetails,
                addressListCache
            )

            is OrderAction.ApprovePaymentAmount -> makePaymentAmount(intent.orderDetails)
            is OrderAction.ReleasePrescription -> releasePrescription(intent.orderDetails)
            is OrderAction.UpdateDeliveryDate -> updateDeliveryDate(intent.deliveryDate)
            OrderAction.DismissDeliverySchedulingError -> reset()
            OrderAction.HandleGenericFailureDialogClosed -> reset()
            is OrderAction.TrackShipment -> trackShipment(intent.url)
            is OrderAction.MakePayment -> makePayment(intent.orderDetails)
            is OrderAction.CheckBalance -> {
                // Tracked here because verifyOrder itself records no analytics.
                ordersTracking.trackCheckBalance()
                verifyOrder(intent.orderDetails)
            }

            is OrderAction.ReturnFromReviewPayment -> returnFromReviewPayment(
                intent.verifyOrderData,
                intent.paymentId
            )

            OrderAction.ChoosePaymentMethod -> choosePaymentMethod()
            is OrderAction.ReturnFromChoosePaymentMethod -> verifyOrder(
                store.value.orderDetails,
                intent.paymentMethod.id
            )

            is OrderAction.ChangeDeliveryDate -> changeDeliveryDate(intent.orderDetails)
        }
    }

    /**
     * Common success sink for calls that return a full OrderDetails; it always clears showLoading
     * in the same write.
     */
    fun updateOrderDetails(orderDetails: OrderDetails) {
        viewModelScope.launch {
            store.setState {
                copy(orderDetails = orderDetails, showLoading = false)
            }
        }
    }

    /**
     * On success, onReleasePrescriptionSuccess invalidates the cache and shows the success dialog;
     * failures go through the generic or network helpers.
     */
    fun releasePrescription(orderDetails: OrderDetails) {
        viewModelScope.launch {
            store.setState { copy(showLoading = true) }
        }.invokeOnCompletion {
            ordersTracking.trackReleasePrescription()
            orderRepository.releaseOrder(
                orderDetails.rxNumber,
                orderDetails.pharmacyNumber,
                (object : ResultCallback<OrderDetails>() {
                    override fun onError(error: ApiError) {
                        showGenericFailure()
                    }

                    override fun onNoConnection() {
                        showNetworkError()
                    }

                    override fun onValue(result: OrderDetails) {
                        onReleasePrescriptionSuccess(result)
                    }
                } as ResultCallback<OrderDetails?>)
            )
        }
    }

    /**
     * Also clears loading, since every caller reaches it after a request that set the flag.
     */
    fun showDeliveryDates(orderDetails: OrderDetails, deliveryDates: List<LocalDate>) {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(
                        NewOrderDetailsEffect.ShowDeliveryDates(orderDetails, deliveryDates)
                    )
                )
            }
        }
    }

    /**
     * loadOrderSummary is a suspend call returning CallResult, so it runs in a second coroutine
     * launched from the completion handler. Any non-Success result, or a Success with a null
     * value, ends in the customer service dialog; for example, NetworkUnavailable shows that
     * dialog here, not the network one.
     */
    fun navigateToOrderSummary(rxNumber: String, invoiceNumber: String?) {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = true)
            }
        }.invokeOnCompletion {
            viewModelScope.launch {
                val orderSummary = (orderRepository.loadOrderSummary(rxNumber, invoiceNumber) as? CallResult.Success)?.value
                if (orderSummary != null) {
                    showOrderSummary(orderSummary)
                } else {
                    showCustomerServiceError()
                }
            }
        }
    }

    /**
     * Used for orders that were not ACTION_REQUIRED; showAddressUpdatedActionRequired sends the
     * confirmed-dialog effect instead.
     */
    fun showAddressUpdated() {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(NewOrderDetailsEffect.ShowAddressChangedSuccessDialog)
                )
            }
        }
    }

    fun showAddressUpdatedActionRequired() {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(NewOrderDetailsEffect.ShowAddressConfirmedSuccessDialog)
                )
            }
        }
    }

    /**
     * Uses dialogState rather than a consumable event, so the dialog stays in state until
     * DismissDeliverySchedulingError calls reset.
     */
    fun showDeliverySchedulingError() {
        viewModelScope.launch {
            store.setState { copy(showLoading = false, dialogState = OrderDialogState.DeliverySchedulingError) }
        }
    }

    /**
     * Shared failure sink for most onError paths and for missing invoice numbers; it clears
     * loading in the same write.
     */
    private fun showGenericFailure() {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(NewOrderDetailsEffect.ShowGenericErrorDialog)
                )
            }
        }
    }

    /**
     * Address flows use this variant, whose effect differs from the generic dialog's; delivery and
     * payment errors do not.
     */
    fun showShippingAddressError() {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(NewOrderDetailsEffect.ShowGenericErrorDialogWithListener)
                )
            }
        }
    }

    /**
     * The write is launched, not awaited, so callers that start a request right after it get no
     * ordering guarantee.
     */
    private fun showLoading() {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = true)
            }
        }
    }

    private fun showNetworkError() {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(NewOrderDetailsEffect.ShowNetworkUnavailableDialog)
                )
            }
        }
    }

    /**
     * Besides shipping issues, navigateToOrderSummary and orderUpdateCallback also use this for
     * their failures; the dialog carries the customer service number.
     */
    fun showCustomerServiceError() {
        viewModelScope.launch {
            store.setState {
                copy(
                    showLoading = false,
                    consumableEvent = UIEvent.of(
                        NewOrderDetailsEffect.ShowShippingIssueNotResolvedDialog(customerServiceNumber)
                    )
                )
            }
        }
    }

    /**
     * Emits the URL as a navigation effect without analytics or a loading change.
     */
    fun trackShipment(url: String) {
        viewModelScope.launch {
            store.setState { copy(consumableEvent = UIEvent.of(NewOrderDetailsEffect.NavigateToUrl(url))) }
        }
    }

    fun updateDeliveryDate(date: LocalDate) {
        viewModelScope.launch {
            store.setState {
                // Inside the copy receiver, orderDetails resolves to the current state's property,
                // not a constructor value. Only estimatedDeliveryDate changes, locally, with no
                // repository call.
                copy(orderDetails = orderDetails.copy(estimatedDeliveryDate = date))
            }
        }
    }

    /**
     * Caches the selected address first, then verifies the address for ACTION_REQUIRED orders or
     * updates it for all other statuses. Both paths share one callback whose success goes to
     * onShippingAddressUpdated with the pre-change details.
     */
    fun updateAddress(selectedAddress: Address, orderDetails: OrderDetails, cache: Cache<AddressListCacheData>) {
        viewModelScope.launch {
            store.setState {
                copy(showLoading = true)
            }
        }.invokeOnCompletion {
            addressRepository.cacheAddress(selectedAddress, cache)
            val callback = object : ResultCallback<OrderDetails>() {
                override fun onError(error: ApiError) {
                    showShippingAddressError()
                }

                override fun onNoConnection() {
                    showNetworkError()
                }

                override fun onValue(result: OrderDetails) {
                    onShippingAddressUpdated(result, orderDetails)
                }
            }
            val invoiceNumber = orderDetails.invoiceNumber
            if (invoiceNumber != null) {
                if (orderDetails.orderStatus.status == OrderStatus.Status.ACTION_REQUIRED) {
                    // Red light profiles send the full address instead of only its type
                    val profile: Profile? = profileRepository.getProfile()
                    // A null profile counts as not red light, so selectedAddress.addressType is
                    // sent. For example, a red-light profile sends a null type plus the mapped
                    // address, and any other profile sends the type with no address.
                    val addressType = if (profile != null && profile.isRedLight) null else selectedAddress.addressType
                    val redLightProfile: Profile? = profileRepository.getProfile()
                    val orderDetailAddress: OrderDetailAddress? =
                        if (redLightProfile != null && redLightProfile.isRedLight) {
                            AddressMapper.toOrderDetailAddress(selectedAddress)
                        } else {
                            null
                        }
                    orderRepository.verifyOrderShippingAddress(
                        orderDetails.rxNumber,
                        orderDetails.pharmacyNumber,
                        invoiceNumber,
                        addressType,
                        orderDetailAddress,
                        callback as ResultCallback<OrderDetails?>
                    )
                } else {
                    // Outside ACTION_REQUIRED, only the address type is sent, whatever the
                    // profile.
                    orderRepository.updateShippingAddress(
                        orderDetails.rxNumber,
                        orderDetails.pharmacyNumber,
                        invoiceNumber,
                        selectedAddress.addressType,
                        callback as ResultCallback<OrderDetails?>
                    )
                }
            } else {
                // Same shortcut as confirmAddress: with no invoice number, the shipping address
                // error appears without a request.
                callback.onError(ApiError())
            }
        }
    }

    fun makePaymentAmount(orderDetails: OrderDetails) {
        val invoiceNumber = orderDetails.invoiceNumber
        if (invoiceNumber == null) {
            showGenericFailure()
            return
        }
        // Built before the coroutine so the invoice null check and early return happen
        // synchronously.
        val verifyOrderData = VerifyOrderData(orderDetails.rxNumber, orderDetails.pharmacyNumber, invoiceNumber)
        viewModelScope.launch {
            store.setState {
                copy(showLoading = true)
            }
        }.invokeOnCompletion {
            ordersTracking.trackApprovePayment()
            orderRepository.verifyAuthLimitExceeded(
                verifyOrderData.rxNumber,
                verifyOrderData.pharmacyNumber,
                verifyOrderData.invoiceNumber,
                object : ResultCallback<OrderDetails?>() {
                    override fun onError(error: ApiError) {
                        showGenericFailure()
                    }

                    override fun onNoConnection() {
                        showNetworkError()
                    }

                    // The result is ignored, even when null. A success opens the order summary for
                    // the same rx and invoice numbers, which sets loading again before it loads.
                    override fun onValue(result: OrderDetails?) {
                        navigateToOrderSummary(verifyOrderData.rxNumber, verifyOrderData.invoiceNumber)
                    }
                }
            )
        }
    }

    /**
     * Builds the details ViewModel from the screen's dependencies, resolving the member itself
     * rather than taking one.
     */
    class Factory(
        private val addressListCache: Cache<AddressListCacheData>,
        private val addressRepository: AddressStore,
        private val customerServiceNumber: String,
        private val ordersTracking: SessionAnalytics,
        private val orderDetails: OrderDetails,
        private val orderRepository: OrderRepository,
        private val profileRepository: ProfileRepository,
        private val paymentMethodRepository: PaymentMethodRepository,
        private val appFeatureFlags: AppFeatureFlags
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Runs at creation. An unknown personNumber falls back to Member.default for the same
            // number, so the ViewModel always has a member.
            val member = profileRepository.getMember(orderDetails.personNumber)
                ?: Member.default(orderDetails.personNumber)

            return NewOrderDetailsViewModel(
                addressListCache,
                addressRepository,
                customerServiceNumber,
                ordersTracking,
                member,
                orderRepository,
                profileRepository,
                paymentMethodRepository,
                appFeatureFlags,
                orderDetails
            ) as T
        }
    }


    /**
     * Resets the repository before loading. Each CallResult then maps to one outcome: Success
     * shows the summary, NetworkUnavailable the network dialog, HandledError only clears loading
     * with no dialog, and Canceled, Empty or ServiceError the generic dialog.
     */
    private fun submitOrder(orderNumber: String, pharmacyNumber: String) {
        viewModelScope.launch {
            orderRepository.reset()
            when (val result = orderRepository.loadOrderSummary(orderNumber, pharmacyNumber)) {
                is CallResult.Success -> showOrderSummary(result.value!!)
                CallResult.NetworkUnavailable -> showNetworkError()
                is CallResult.HandledError -> store.update { state -> state.copy(showLoading = false) }
                CallResult.Canceled, CallResult.Empty, is CallResult.ServiceError -> showGenericFailure()
            }
        }
    }

    /**
     * Routes results the same way as the inline callback in choosePaymentMethod, but writes
     * through store.update.
     */
    private fun paymentMethodsCallback() = object : ResultCallback<PaymentMethods>() {
        override fun onError(error: ApiError) {
            showGenericFailure()
        }

        override fun onNoConnection() {
            showNetworkError()
        }

        override fun onValue(result: PaymentMethods) {
            viewModelScope.launch {
                store.update { state ->
                    state.copy(
                        showLoading = false,
                        consumableEvent = UIEvent.of(NewOrderDetailsEffect.NavigateToChoosePaymentMethod(result))
                    )
                }
            }
        }
    }

    /**
     * Hides loading before each outcome. For example, a list of two dates opens the date picker
     * effect, while an empty list shows the delivery scheduling dialog, as an API error does.
     */
    private fun orderListCallback(details: OrderDetails) = object : ResultCallback<List<*>>() {
        override fun onError(error: ApiError) {
            hideLoading()
            showDeliverySchedulingError()
        }

        override fun onNoConnection() {
            hideLoading()
            showNetworkError()
        }

        override fun onValue(result: List<*>) {
            hideLoading()
            if (result.isNotEmpty()) {
                showDeliveryDates(details, result as List<LocalDate>)
                return
            }
            showDeliverySchedulingError()
        }
    }

    /**
     * A null address list becomes an empty list, so the navigation effect always carries a
     * non-null list; its second argument is always null here.
     */
    private fun addressListCallback(details: OrderDetails) = object : ResultCallback<AddressList>() {
        override fun onError(error: ApiError) {
            showGenericFailure()
        }

        override fun onNoConnection() {
            showNetworkError()
        }

        override fun onValue(result: AddressList) {
            val addresses: List<Address> = result.addresses ?: emptyList()
            viewModelScope.launch {
                store.update { state ->
                    state.copy(
                        showLoading = false,
                        consumableEvent = UIEvent.of(
                            NewOrderDetailsEffect.NavigateToOrderSelectShippingAddress(addresses, null, details.personNumber, details)
                        )
                    )
                }
            }
        }
    }

    /**
     * Error code 4013 routes to the customer service dialog, and every other error to the generic
     * one; success hands both versions of the order to onShippingAddressUpdated.
     */
    private fun orderUpdateCallback(original: OrderDetails) = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            if (error.errorCode == 4013) {
                showCustomerServiceError()
                return
            }
            showGenericFailure()
        }

        override fun onNoConnection() {
            showNetworkError()
        }

        override fun onValue(result: OrderDetails) {
            onShippingAddressUpdated(result, original)
        }
    }

    /**
     * Same routing as orderUpdateCallback, including the special handling of error code 4013.
     */
    private fun orderChangeCallback(original: OrderDetails) = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            if (error.errorCode == 4013) {
                showCustomerServiceError()
                return
            }
            showGenericFailure()
        }

        override fun onNoConnection() {
            showNetworkError()
        }

        override fun onValue(result: OrderDetails) {
            onShippingAddressUpdated(result, original)
        }
    }

    /**
     * Success replaces the details in state and clears loading; it does not invalidate the cache.
     */
    private fun reloadedOrderDetailsCallback() = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            showGenericFailure()
        }

        override fun onNoConnection() {
            showNetworkError()
        }

        override fun onValue(result: OrderDetails) {
            updateOrderDetails(result)
        }
    }

    /**
     * orderNumber becomes the invoice number in VerifyOrderData, and loading is hidden before the
     * review payment event because that navigation leaves the flag untouched.
     */
    private fun billingIssueCallback(
        details: OrderDetails,
        orderNumber: String,
        balance: BillingIssueAccountBalance
    ) = object : ResultCallback<PaymentMethods>() {
        override fun onError(error: ApiError) {
            showGenericFailure()
        }

        override fun onNoConnection() {
            showNetworkError()
        }

        override fun onValue(result: PaymentMethods) {
            val data = VerifyOrderData(details.rxNumber, details.pharmacyNumber, orderNumber)
            hideLoading()
            navigateToReviewPayment(balance, result, data)
        }
    }

    /**
     * Same routing as reloadedOrderDetailsCallback: errors go to the generic or network dialog,
     * and success goes to updateOrderDetails.
     */
    private fun orderDetailsCallback() = object : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            showGenericFailure()
        }

        override fun onNoConnection() {
            showNetworkError()
        }

        override fun onValue(result: OrderDetails) {
            updateOrderDetails(result)
        }
    }
}
