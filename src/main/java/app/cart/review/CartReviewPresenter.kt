/*
 * Drives the cart review screen. It reads cart, refill, shipping, payment and address state
 * through view(), reports outcomes through the nullable viewCallbacks() and sends analytics events
 * along the way. Most actions call onCreate, start a view() request with a callback, and then call
 * onClear plus one outcome callback in each branch. Deleting items, toggling auto refill, changing
 * shipping, tax exemption and OTC removal all end in loadRefillData. That method stores the new
 * RefillData, picks a shipping method through applyShippingMethods and pushes lists and prices to
 * the view. Order submission hands a callback from createPaymentCallback to view(); on
 * confirmation, that callback pays the balance or reports the order directly.
 */
package app.cart.review

import app.analytics.EsiAnalyticsTracker
import app.cart.CartCalculator
import app.cart.usecase.CartOrderUseCase
import app.cart.usecase.CartReviewPresenter as RefillDataUseCase
import app.callbacks.ResultCallback
import app.config2.launchMain
import app.core.error.ApiError
import app.core.error.CallResult
import app.core.mvp.StateHolder
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingMethodList
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.core.data.remote.order.UpdateCartItemRequest
import com.fentero.patient.data.local.refill.RefillData
import com.fentero.patient.ui.dialog.DialogManager
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Handles the cart review: cart items, auto refill, shipping, payment and order submission.
 */
class CartReviewPresenter(
        private val esiAnalyticsTracker: EsiAnalyticsTracker,
        private val dialogManager: DialogManager
) : CartReviewPresenterBase() {

    /**
     * Passes both item lists, the selected shipping method and the view's total to CartCalculator.
     * A null result becomes zero, so the authorization check then compares 0 against the limit.
     */
    private fun computeTotal(): BigDecimal =
            CartCalculator.calculateTotal(view().refillData.prescriptionCartItems,
                    view().refillData.nonPrescriptionCartItems, view().shippingMethod, view().total
                    ) ?: BigDecimal.ZERO

    /**
     * Builds the order callback used by submitOrder (verifyPayment false) and selectPaymentMethod
     * (true). The flag only decides whether a positive balance goes through verifyPayBalance or
     * requestPayBalance.
     */
    private fun createPaymentCallback(
            verifyPayment: Boolean = false
    ): CartOrderUseCase.CartOrderCallback {
        return object : CartOrderUseCase.CartOrderCallback {
            override fun onComplete() {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onDismiss()
            }

            override fun onError(error: ApiError?) {
                handleOrderError(error)
            }

            override fun onOrderConfirmed(orderConfirmation: CartOrderConfirmation) {
                // Keeps only the prescription items whose rxNumber appears among the submitted
                // items. For example, cart items A, B and C with submitted items A and C give [A,
                // C]. Non-prescription items are passed on without filtering.
                val prescriptionCartItems = view().refillData
                        .prescriptionCartItems
                        .filter { cartItem ->
                            orderConfirmation.submittedCartItems
                                    .map { it.rxNumber }
                                    .contains(cartItem.cartItemDetails.rxNumber)
                        }

                esiAnalyticsTracker.trackOrderConfirmed(prescriptionCartItems,
                        view().refillData.nonPrescriptionCartItems,
                        view().orderData,
                        view().paymentMethod)
                // The view's stored total, not computeTotal(), decides whether a balance is paid,
                // and it is also passed on as the payment plan amount. A null, zero or negative
                // total skips payment.
                val total = view().total
                if (total != null && total > BigDecimal.ZERO) {
                    if (verifyPayment) {
                        verifyPayBalance(orderConfirmation, prescriptionCartItems, total)
                    } else {
                        requestPayBalance(orderConfirmation, prescriptionCartItems, total)
                    }
                } else {
                    // No balance to pay
                    viewCallbacks()?.onClear()
                    // Without a billing address no confirmation is reported; only the earlier
                    // onClear has run.
                    view().billingAddress?.let { billingAddress ->
                        viewCallbacks()?.onOrderConfirmed(orderConfirmation,
                                billingAddress, prescriptionCartItems)
                    }
                }
            }
        }
    }

    /**
     * Loading is cleared first. Error code 4011 re-reports the cart items and total, and 7400
     * calls onStop. Any other code, or a null error, calls onDestroy.
     */
    private fun handleOrderError(error: ApiError?) {
        viewCallbacks()?.onClear()
        when (error?.errorCode) {
            4011 -> viewCallbacks()?.onTotalsUpdated(view().cartItems, view().total)
            7400 -> viewCallbacks()?.onStop()
            else ->
                viewCallbacks()?.onDestroy()
        }
    }

    /**
     * A missing payment method or a missing limit counts as zero. For example, a computed total of
     * 25.00 with no limit gives 25.00 > 0, so the check returns true.
     */
    private fun exceedsAuthorizationLimit(): Boolean {
        val authorizationLimit = (view().paymentMethod?.authorizationLimit ?: BigDecimal.ZERO)
        return computeTotal() > authorizationLimit
    }

    /**
     * Reports only when a billing address exists, and that billing address is what onOrderPlaced
     * receives.
     */
    private fun notifyOrderConfirmed(order: CartOrderConfirmation?,
                                     paymentPlanAmount: BigDecimal?,
                                     payBalance: PayBalanceResponse?,
                                     items: List<CartReviewItem>) {
        view().billingAddress?.let { shippingAddress ->
            viewCallbacks()?.onOrderPlaced(order, paymentPlanAmount, payBalance, shippingAddress,
                    items)
        }
    }

    /**
     * Every outcome still reports the order as placed. Only success carries the
     * PayBalanceResponse; error and no connection pass null.
     */
    private fun requestPayBalance(order: CartOrderConfirmation?,
                                  items: List<CartReviewItem>,
                                  paymentPlanAmount: BigDecimal?) {
        view().requestPayment(object : ResultCallback<PayBalanceResponse>() {
            override fun onError(error: ApiError) {
                notifyOrderConfirmed(order, paymentPlanAmount, null, items)
                viewCallbacks()?.onClear()
            }

            override fun onNoConnection() {
                viewCallbacks()?.onClear()
                notifyOrderConfirmed(order, paymentPlanAmount, null, items)
            }

            override fun onValue(result: PayBalanceResponse) {
                viewCallbacks()?.onClear()
                notifyOrderConfirmed(order, paymentPlanAmount, result, items)
            }
        })
    }

    /**
     * Handles outcomes the same way as requestPayBalance but registers its callback through
     * setListener instead of requestPayment.
     */
    private fun verifyPayBalance(order: CartOrderConfirmation?,
                                 items: List<CartReviewItem>,
                                 paymentPlanAmount: BigDecimal?) {
        view().setListener(object : ResultCallback<PayBalanceResponse>() {
            override fun onError(error: ApiError) {
                notifyOrderConfirmed(order, paymentPlanAmount, null, items)
                viewCallbacks()?.onClear()
            }

            override fun onNoConnection() {
                viewCallbacks()?.onClear()
                notifyOrderConfirmed(order, paymentPlanAmount, null, items)
            }

            override fun onValue(result: PayBalanceResponse) {
                viewCallbacks()?.onClear()
                notifyOrderConfirmed(order, paymentPlanAmount, result, items)
            }
        })
    }

    override fun onNoItems() {
        viewCallbacks()?.onDetach()
    }

    override fun enableAutoRefill() {
        view().setSaveCard(true)
    }

    /**
     * Sends one UpdateCartItemRequest with false for each cart item's rxNumber, all in a single
     * showItems call.
     */
    override fun disableAutoRefillForAll() {
        viewCallbacks()?.onCreate()
        val prescriptions = view().cartItems.map { prescription ->
            UpdateCartItemRequest(prescription.rxNumber, false)
        }
        view().showItems(prescriptions, object : ResultCallback<List<CartItem>>() {
            override fun onError(error: ApiError) {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onDestroy()
            }

            override fun onNoConnection() {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onDismiss()
            }

            override fun onValue(cartItems: List<CartItem>) {
                // On success, every local prescription item gets a copy with auto refill off. The
                // copies are shown, then stored, so refillData matches the request without a
                // reload.
                val cartReviewItems = view().refillData.prescriptionCartItems.map { cartReviewItem ->
                    cartReviewItem.withUpdatedShouldEnrollInAutoRefill(false)
                }

                viewCallbacks()?.onListsUpdated(cartReviewItems,
                        view().refillData.nonPrescriptionCartItems)
                view().setRefillData(view().refillData.copy(prescriptionCartItems = cartReviewItems))
                viewCallbacks()?.onClear()
            }
        })
    }

    /**
     * Tracks the item and the delete request before the loading state starts. An error leads to
     * onCancel and no connection leads to onDismiss.
     */
    override fun deleteCartItem(cartReviewItem: CartReviewItem) {
        esiAnalyticsTracker.trackDeleteItem(cartReviewItem)
        esiAnalyticsTracker.trackDeleteRequested()
        viewCallbacks()?.onCreate()
        view().removeItem(cartReviewItem, object : ResultCallback<List<CartItem>>() {
            override fun onError(error: ApiError) {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onCancel()
            }

            override fun onNoConnection() {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onDismiss()
            }

            override fun onValue(cartItems: List<CartItem>) {
                viewCallbacks()?.onItemSelected(cartReviewItem)
                // The item is dropped from local refill data before the recount and reload, so
                // both run on the cart without it.
                view().setRefillData(view().refillData.withDeletedCartReviewItem(cartReviewItem))
                countEligiblePrescriptions()
                loadRefillData()
            }
        })
    }

    /**
     * Asks for delivery options for the item's rxNumber through applyCoupon. An error calls
     * onResume and no connection calls onRetry.
     */
    override fun checkPrescriptionRefill(cartReviewItem: CartReviewItem) {
        viewCallbacks()?.onCreate()
        esiAnalyticsTracker.trackPrescriptionCheck()
        view().applyCoupon(cartReviewItem.cartItemDetails.rxNumber, object : ResultCallback<List<DeliveryOption>>() {
            override fun onError(error: ApiError) {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onResume()
            }

            override fun onNoConnection() {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onRetry()
            }

            override fun onValue(result: List<DeliveryOption>) {
                viewCallbacks()?.onClear()
                // An empty list is handled like an error, with onResume. A non-empty list opens
                // the prescription edit only when a shipping method is selected; with none
                // selected, nothing further happens after onClear.
                if (result.isNotEmpty()) {
                    view().shippingMethod?.let { shippingMethod ->
                        val availableShippingMethods = result

                        viewCallbacks()?.onLoadingChanged(true)
                        viewCallbacks()?.onPrescriptionEdited(
                                cartReviewItem.cartItemDetails.rxNumber,
                                cartReviewItem.prescription.drug,
                                cartReviewItem.cartItemDetails.shouldEnrollInAutoRefill,
                                availableShippingMethods,
                                shippingMethod)
                    }
                } else {
                    viewCallbacks()?.onResume()
                }
            }
        })
    }

    override fun refreshPaymentMethod() {
        esiAnalyticsTracker.trackRefreshPayment()
        viewCallbacks()?.onPaymentSelected(view().shippingMethods, view().paymentMethod,
                view().isCartEmpty)
    }

    override fun onDismissed() {
        esiAnalyticsTracker.trackDismiss()
        viewCallbacks()?.onSubmitClicked()
    }

    /**
     * Runs fetchPrices in a coroutine with three lambdas. Only the first inspects a result, and it
     * reloads only when delegationStatus is enrolled and the view is editable; in every other case
     * it just clears. The second lambda ends in onDestroy and the third in onDismiss.
     */
    override fun observeIraEnrollment() {
        launch {
            view().fetchPrices(
                    {
                        if (it.delegationStatus.isEnrolled()
                                && view().isEditable) {
                            viewCallbacks()?.onRefreshed()
                            loadRefillData()
                            // The save-card flag is turned off after the reload has been started.
                            view().setSaveCard(false)
                        } else {
                            viewCallbacks()?.onClear()
                        }
                    },
                    {
                        viewCallbacks()?.onClear()
                        viewCallbacks()?.onDestroy()
                    },
                    {
                        viewCallbacks()?.onClear()
                        viewCallbacks()?.onDismiss()
                    })
        }
    }

    override fun toggleTaxExemption() {
        loadRefillData()
    }

    override fun onPause() {
        esiAnalyticsTracker.trackPause()
    }

    override fun onRetryClicked() {
        esiAnalyticsTracker.trackRetry()
        viewCallbacks()?.onAttach()
    }

    /**
     * The view is populated before the cart items are logged, so the log reads the same refillData
     * that populateView showed.
     */
    override fun onViewCreated() {
        populateView()
        trackCartItems(view().refillData.prescriptionCartItems,
                view().refillData.nonPrescriptionCartItems)
    }

    private fun trackCartItems(refillableItems: List<CartReviewItem>,
                       notRefillableItems: List<OtcCartItemDetails>) {
        esiAnalyticsTracker.logCartItems(refillableItems, notRefillableItems)
    }

    override fun onCartUpdated() {
        esiAnalyticsTracker.trackCartUpdated()
        viewCallbacks()?.onWarnings(view().shippingMethods)
    }

    /**
     * Counts the prescriptions that are not in the cart yet and could be ordered, leaving out
     * specialty medications.
     */
    private fun countEligiblePrescriptions() {
        // A prescription counts when it is not a specialty medication, is not already in the cart,
        // and has at least one of the six refill or renewal flags. A null prescription list counts
        // as 0. For example, one specialty, one in-cart and one renewable prescription give 1.
        val quantity = view().prescriptions?.count { rx ->
            !rx.drug.isSpecialtyMedication
                    && !rx.isInCart
                    && (rx.isMedDNewRefill
                    || rx.isRefill
                    || rx.isRefillTooSoon
                    || rx.isRenewable
                    || rx.isTransferToMail
                    || rx.isNewRx)
        } ?: 0
        viewCallbacks()?.onQuantityChanged(quantity)
    }

    /**
     * Reloads the refill data for the current billing address and refreshes the shown items,
     * shipping methods and prices.
     */
    private fun loadRefillData() {
        // Without a billing address no request is made and only onClear runs. This also ends the
        // loading state that a caller may have started with onCreate.
        if (view().billingAddress == null) {
            viewCallbacks()?.onClear()
            return
        }

        viewCallbacks()?.onCreate()
        view().setLoading(true)
        // Registers a CartReviewCallback (imported under the RefillDataUseCase alias) through
        // setPhoneListener. onComplete and onError both fall back to ShippingMethodList.FALLBACK
        // and end loading before reporting.
        view().setPhoneListener(object : RefillDataUseCase.CartReviewCallback {
            override fun onComplete() {
                applyShippingMethods(ShippingMethodList.FALLBACK)
                view().setLoading(false)
                viewCallbacks()?.onClear()
                viewCallbacks()?.onDismiss()
            }

            override fun onError(error: ApiError) {
                applyShippingMethods(ShippingMethodList.FALLBACK)
                view().setLoading(false)
                viewCallbacks()?.onClear()
                // Error code 4012 only clears loading; every other code also calls onDestroy.
                if (error.errorCode != 4012) {
                    viewCallbacks()?.onDestroy()
                }
            }

            override fun onRefillDataReady(refillData: RefillData) {
                // The new data is stored first, then the sorted items, the shipping choice and the
                // prices are pushed. onShippingSelected runs after applyShippingMethods, so it
                // reports the method that was finally chosen.
                view().setRefillData(refillData)
                val refillableItems = mapPrescriptionItems(refillData)

                viewCallbacks()?.onEnabledChanged(view().isDeliveryAvailable)
                viewCallbacks()?.onListsUpdated(refillableItems, refillData.nonPrescriptionCartItems)
                applyShippingMethods(refillData.shippingMethods)
                viewCallbacks()?.onShippingSelected(view().shippingMethod)
                viewCallbacks()?.onPricesUpdated(refillData.patientPay,
                        refillData.medicarePrescriptionPaymentPlanAmount)
                view().setLoading(false)
                viewCallbacks()?.onClear()
            }
        })
    }

    /**
     * Registers the verifying order callback through setCouponListener. The rest of the flow
     * continues in createPaymentCallback.
     */
    override fun selectPaymentMethod() {
        esiAnalyticsTracker.trackCheckoutClicked()
        viewCallbacks()?.onCreate()
        view().setCouponListener(createPaymentCallback(verifyPayment = true))
    }

    override fun onPriceDetailsClicked() {
        esiAnalyticsTracker.trackPriceDetails()
        viewCallbacks()?.onItemsSaved(view().warnings, view().promoCode)
    }

    /**
     * Enable or disable auto refill for a [CartReviewItem].
     */
    private fun updateAutoRefill(item: CartReviewItem, enabled: Boolean) {
        viewCallbacks()?.onCreate()
        // Error and no connection pass the original item to onItemRemoved. Success passes a copy
        // with the new flag and then reloads the refill data.
        view().updateItem(item, enabled, object : ResultCallback<List<CartItem>>() {
            override fun onError(error: ApiError) {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onItemRemoved(item)
                viewCallbacks()?.onDestroy()
            }

            override fun onNoConnection() {
                viewCallbacks()?.onClear()
                viewCallbacks()?.onItemRemoved(item)
                viewCallbacks()?.onDismiss()
            }

            override fun onValue(cartItems: List<CartItem>) {
                val updatedItem = item.withUpdatedShouldEnrollInAutoRefill(enabled)
                viewCallbacks()?.onItemRemoved(updatedItem)
                loadRefillData()
            }
        })
    }

    /**
     * Submits without the authorization limit check that proceedToCheckout does.
     */
    override fun onCheckout() {
        submitOrder()
    }

    /**
     * Submits the order unless the total exceeds the authorization limit of the payment method.
     */
    override fun proceedToCheckout() {
        esiAnalyticsTracker.trackProceedToCheckout()
        // For example, a computed total of 120 against a limit of 100 calls onBackPressed and
        // submits nothing.
        if (exceedsAuthorizationLimit()) {
            viewCallbacks()?.onBackPressed()
            return
        }
        submitOrder()
    }

    /**
     * Submits the order, or shows the delivery dialog when delivery isn't available.
     */
    private fun submitOrder() {
        // The loading state starts only when a request is actually registered; the dialog path
        // leaves it untouched.
        if (view().isDeliveryAvailable) {
            viewCallbacks()?.onCreate()
            view().setPaymentListener(createPaymentCallback())
        } else {
            dialogManager.showDeliveryUnavailable()
        }
    }

    override fun resetLoadingState() = view().setSubmitEnabled(false)

    /**
     * Updates auto refill for an item; when enabling needs state consent, the item is stored and
     * the view is notified instead.
     */
    override fun onAutoRefillToggled(cartReviewItem: CartReviewItem, enabled: Boolean) {
        val details = cartReviewItem.cartItemDetails
        // The consent check applies only when enabling. When either state consent flag is set, the
        // item is handed to addItem and the drug name is reported instead of sending an update.
        // Disabling always goes straight to updateAutoRefill.
        if (enabled
                && (details.isStateRefillConsentRequired
                        || details.isStateRenewalConsentRequired)) {
            view().addItem(cartReviewItem)
            viewCallbacks()?.onPromoApplied(cartReviewItem.prescription.drug.name)
        } else {
            updateAutoRefill(cartReviewItem, enabled)
        }
    }

    /**
     * The list is stored before the selected method is checked against it.
     */
    private fun applyShippingMethods(methods: ShippingMethodList?) {
        view().setShippingMethods(methods)
        // Fall back to the list's default method when the selected one isn't offered
        if (methods?.shippingMethods?.find { method ->
                    method.type == view().shippingMethod?.type
                } == null) {
            view().setShippingMethod(methods?.shippingMethods?.find { method ->
                method.type == methods.defaultShippingMethodType
            } ?: ShippingMethod.FALLBACK)
            viewCallbacks()?.onShippingSelected(view().shippingMethod)
        }

        // Replace expedited shipping with standard shipping
        if (view().isCheckoutEnabled
                && view().isRefillable
                && view().shippingMethod?.type?.isExpedited == true) {
            view().setShippingMethod(methods?.shippingMethods?.find { method ->
                method.type == ShippingType.STANDARD
            })
        }
    }

    /**
     * Payment is enabled and the reload is started before onLoadingChanged(false) is sent.
     */
    override fun onShippingChanged() {
        view().setPaymentEnabled(true)
        loadRefillData()
        viewCallbacks()?.onLoadingChanged(false)
    }

    override fun onPaymentMethodsClicked() {
        esiAnalyticsTracker.trackPaymentMethods()
        viewCallbacks()?.onPaymentSelected(view().shippingMethods, view().paymentMethod,
                view().isCartEmpty)
    }

    override fun onAddressClicked() {
        esiAnalyticsTracker.trackAddressClicked()
        viewCallbacks()?.onSubmitOrder(view().warnings, view().billingAddress, view().promoCode,
                view().isRefillable)
    }

    override fun onInsuranceClicked() {
        esiAnalyticsTracker.trackInsuranceClicked()
        viewCallbacks()?.onRecurringToggled(view().isRefillable)
    }

    /**
     * Passes the selected item to onItemRemoved; nothing happens when no item is selected.
     */
    override fun onItemEdit() {
        view().selectedItem?.let { item ->
            viewCallbacks()?.onItemRemoved(item)
        }
    }

    /**
     * Handled the same way as onItemEdit, with an analytics event first.
     */
    override fun onItemTapped() {
        esiAnalyticsTracker.trackItemTapped()
        view().selectedItem?.let { item ->
            viewCallbacks()?.onItemRemoved(item)
        }
    }

    /**
     * Re-enables auto refill for the selected item through updateAutoRefill, which skips the
     * consent check in onAutoRefillToggled.
     */
    override fun onReapplyAutoRefill() {
        esiAnalyticsTracker.trackReapplyAutoRefill()
        view().selectedItem?.let { item ->
            updateAutoRefill(item, true)
        }
    }

    override fun onTermsClicked() {
        esiAnalyticsTracker.trackTermsClicked()
        viewCallbacks()?.onEditClicked()
    }

    override fun onCallCustomerService(customerServicePhoneNumber: String) {
        esiAnalyticsTracker.trackCallCustomerService()
        viewCallbacks()?.onError(customerServicePhoneNumber)
    }

    /**
     * Runs in launchMain and waits for the CallResult from addOtcItem before choosing an outcome.
     */
    override fun removeOtcItem(nonPrescriptionCartItem: OtcCartItemDetails) {
        launchMain {
            esiAnalyticsTracker.trackOtcItemRemoval(nonPrescriptionCartItem)
            esiAnalyticsTracker.trackDeleteRequested()
            viewCallbacks()?.onCreate()

            // Canceled, ServiceError and Failure share the same handling, while HandledError only
            // clears the loading state.
            when (view().addOtcItem(nonPrescriptionCartItem)) {
                // Canceled, ServiceError and Empty all lead to onCancel.
                CallResult.Canceled,
                is CallResult.ServiceError,
                CallResult.Empty -> {
                    viewCallbacks()?.onClear()
                    viewCallbacks()?.onCancel()
                }
                is CallResult.HandledError -> {
                    viewCallbacks()?.onClear()
                }
                CallResult.NetworkUnavailable -> {
                    viewCallbacks()?.onClear()
                    viewCallbacks()?.onDismiss()
                }
                is CallResult.Success<*> -> {
                    // On success the OTC item is removed from local refill data, then
                    // prescriptions are recounted and refill data is reloaded, the same sequence
                    // that deleteCartItem uses.
                    viewCallbacks()?.onOtcItemAdded(nonPrescriptionCartItem)
                    view().setRefillData(view().refillData.withDeletedNonPrescriptionCartReviewItem(nonPrescriptionCartItem))
                    countEligiblePrescriptions()
                    loadRefillData()
                }
            }
        }
    }

    /**
     * Sorts the prescription cart items by validity, then by drug name.
     */
    private fun mapPrescriptionItems(refillData: RefillData): List<CartReviewItem> =
            refillData.prescriptionCartItems.sortedWith(compareBy(
                    { it.cartItemDetails.isValid },
                    { it.prescription.drug.name }))

    private fun populateView() {
        // Items are sorted by isValid and then by drug name. Because false sorts before true,
        // items that are not valid are listed first.
        val refillableItems = mapPrescriptionItems(view().refillData)

        viewCallbacks()?.onCheckoutClicked()
        viewCallbacks()?.onListsUpdated(refillableItems, view().refillData.nonPrescriptionCartItems)
        viewCallbacks()?.onAddressSelected(view().billingAddress)
        viewCallbacks()?.onPaymentMethodSelected(view().paymentMethod)
        viewCallbacks()?.onTotalChanged(view().total, view().hasPaymentMethod)

        // A reload happens only when the billing address differs from view().address. Storing it
        // first means the next call finds the two equal and only reports the current shipping
        // method.
        if (view().billingAddress != view().address) {
            view().setAddress(view().billingAddress)
            loadRefillData()
        } else {
            viewCallbacks()?.onShippingSelected(view().shippingMethod)
        }

        countEligiblePrescriptions()
        if (view().isOtcEnabled) {
            viewCallbacks()?.onCreate()
        }
        // onReload is sent only for a recurring view that still has cart items.
        if (view().isRecurring && view().cartItems.isNotEmpty()) {
            viewCallbacks()?.onReload()
        }
        viewCallbacks()?.onVisibilityChanged(view().isSubmitting)
        viewCallbacks()?.onEnabledChanged(view().isValid)
        viewCallbacks()?.onPricesUpdated(view().refillData.patientPay,
                view().refillData.medicarePrescriptionPaymentPlanAmount)
    }
}
