/*
 * Shows one order's details as a Compose screen and turns what the user does there into changes on
 * the order. The screen sends intents to NewOrderDetailsViewModel and renders its orderState.
 * One-off effects carried in that state are routed to handleEffect, which navigates, shows dialogs
 * or registers for results. Answers from other screens and dialogs come back through the listener
 * callbacks and fragment results, and each becomes an OrderAction sent to the ViewModel. The
 * address list and payment methods are shared with the chooser screens through fragment-scoped
 * caches, so injection and the cache lookup in onAttach must happen before the ViewModel is first
 * used.
 */
package com.fentero.patient.ui.orders2

import app.address.data.AddressStore
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogBuilder
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogListener
import com.fentero.patient.data.local.DeliverySchedulingType
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.refill.DeliveryDateScheduledDialogFragment
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.weltenia.medcopharmacy.R
import app.analytics.FeatureFlags
import app.analytics.SessionAnalytics
import dagger.Lazy
import app.ui.util.getActivityPresenter
import app.util.dialPhone
import app.ui.util.openUrl
import app.logging.Logger
import app.navigation4.Navigator2 as AppNavigator
import orders.NewOrderDetailsFragmentArgs
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import app.ui.theme.MobilePatientAndroidTheme
import ui.dialogs.GenericWarningDialogFragment
import java.time.LocalDate
import javax.inject.Inject

/**
 * The fragment implements the callback interfaces of the dialogs and screens it opens, so their
 * answers arrive here rather than in a separate listener object.
 */
@Suppress("TooManyFunctions")
class NewOrderDetailsFragment : Fragment(),
    ChooseAddressFragment.Listener,
    AlertDialogListener,
    GenericWarningDialogFragment.Listener,
    FragmentResultListener,
    DeliveryDateScheduledDialogFragment.ScheduledDateListener {

    /**
     * Creates and looks up caches that belong to this fragment; handleEffect fills them before
     * navigating, and onAttach reads the address one back.
     */
    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    @Inject
    lateinit var appFeatureFlags: FeatureFlags
    /**
     * Assigned only in onAttach, and it must be set before viewModel is first read, because the
     * ViewModel factory captures this cache.
     */
    private lateinit var addressListCache: Cache<AddressListCacheData>
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var ordersTracking: SessionAnalytics
    @Inject
    lateinit var orderRepository: OrderRepository
    @Inject
    lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var paymentMethodRepository: PaymentMethodRepository
    @Inject
    lateinit var addressRepository: AddressStore

    /**
     * Each access goes through the Dagger Lazy, which creates the presenter on the first get and
     * returns that same instance afterwards.
     */
    val appBarHelper: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * The navigation arguments carry the orderDetails that seed the ViewModel.
     */
    val args: NewOrderDetailsFragmentArgs by navArgs()

    /**
     * Built lazily on first access, so it needs the fragment attached (for getString) and
     * injected. The customer service number comes from the stored profile; if the profile or its
     * number is null, the default string resource is used.
     */
    val viewModel: NewOrderDetailsViewModel by viewModels {
        NewOrderDetailsViewModel.Factory(
            addressListCache = addressListCache,
            addressRepository = addressRepository,
            customerServiceNumber = profileRepository.getProfile()?.customerServicePhoneNumber
                ?: getString(R.string.contact_us_default_number),
            ordersTracking = ordersTracking,
            orderDetails = args.orderDetails,
            orderRepository = orderRepository,
            profileRepository = profileRepository,
            paymentMethodRepository = paymentMethodRepository,
            appFeatureFlags = appFeatureFlags,
        )
    }

    override fun onAttach(context: Context) {
        // Injection must run first, because the cache lookup just below reads the injected
        // fragmentScopedCacheManager.
        getActivityPresenter()?.injectNewOrderDetailsFragment(this)
        // This uses the same key that NavigateToOrderSelectShippingAddress writes under, so the ViewModel and
        // the address chooser work on one shared cache.
        addressListCache = fragmentScopedCacheManager.getCache(this, "ADDRESS_LIST_CACHE_KEY")
        // A true "scheduleDateChanged" value left in the navigator's saved state is removed on
        // attach; when it is false or absent, nothing is removed.
        if (navigator.getResultOrDefault("scheduleDateChanged", false)) {
            navigator.removeSavedStateValue("scheduleDateChanged")
        }
        // super.onAttach is called only after the fields above are set.
        super.onAttach(context)
    }

    /**
     * Effects arrive inside the state and are taken with getAndConsume. A recomposition
     * with the same state therefore never repeats a navigation or a dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            // collectAsState recomposes this content each time the ViewModel emits a new state.
            val state by viewModel.orderState.collectAsState()

            MobilePatientAndroidTheme {
                Surface(color = MaterialTheme.colors.background) {
                    // Every user action on the screen is passed unchanged to the ViewModel as an
                    // intent.
                    OrderDetailsScreen(viewState = state, onIntent = viewModel::handleIntent)
                }
            }

            // One-off effects are delivered through the state and handled once
            (state.consumableEvent.getAndConsume() as? NewOrderDetailsEffect)?.let { handleEffect(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is configured only after the view exists, each time a view is created.
        setupAppBar()
    }

    /**
     * reset runs before the other calls, so this screen's back button, title and animation are
     * applied on top of a reset bar.
     */
    private fun setupAppBar() {
        with(appBarHelper) {
            reset()
            showBackButton()
            setTitle(getString(R.string.order_details_title))
            prepareAnimation()
        }
    }

    /**
     * Maps each effect to a single UI action: a dialog, a navigation, a phone call or a browser
     * launch. Several effects register result listeners or fill caches first, so the answer from
     * the next screen can find its way back.
     */
    fun handleEffect(event: NewOrderDetailsEffect) {
        when (event) {
            NewOrderDetailsEffect.ShowGenericErrorDialog -> dialogManager.showGenericErrorDialog()
            // This variant passes the fragment itself, so the dialog can call back through one of
            // the listener interfaces the fragment implements.
            NewOrderDetailsEffect.ShowGenericErrorDialogWithListener -> dialogManager.showGenericErrorDialog(this)
            NewOrderDetailsEffect.ShowNetworkUnavailableDialog -> dialogManager.showNetworkErrorDialog()
            // The success dialog also receives this fragment as its listener.
            NewOrderDetailsEffect.ShowApprovePaymentAmountSuccess -> dialogManager.showSuccessDialog(this)
            NewOrderDetailsEffect.ShowAddressChangedSuccessDialog -> activity?.let {
                // Dialog ids 2 and 3 are informational only. onPositiveClick acts on id 1
                // alone, so OK on these dialogs just dismisses them.
                val dialog = AlertDialogBuilder(it)
                    .setTitle(R.string.order_details_shipping_address_updated)
                    .setMessage(R.string.order_details_shipping_address_updated_details)
                    .setPositiveButton(R.string.common_ok)
                    .setDialogId(2)
                    .setCancellable(false)
                    .build()
                // parentFragmentManager throws when the fragment is not attached to a manager, so
                // the dialog is skipped in that case, and nothing is logged.
                if (isAdded) {
                    dialogManager.showDialog(parentFragmentManager, dialog)
                }
            } ?: Logger.error("Null activity or fragmentManager upon showAlertDialog.")

            // Unlike dialog 2, cancellable is not set here, so the builder's default applies.
            NewOrderDetailsEffect.ShowAddressConfirmedSuccessDialog -> activity?.let {
                val dialog = AlertDialogBuilder(it)
                    .setTitle(R.string.order_details_shipping_address_confirmed)
                    .setMessage(R.string.order_details_shipping_address_confirmed_details)
                    .setPositiveButton(R.string.common_ok)
                    .setDialogId(3)
                    .build()
                if (isAdded) {
                    dialogManager.showDialog(parentFragmentManager, dialog)
                }
            } ?: Logger.error("Null activity or fragmentManager upon showAlertDialog.")

            is NewOrderDetailsEffect.NavigateToOrderSelectShippingAddress -> {
                // The temporary selection starts equal to the selected address, which lets the
                // chooser compare a later selection against the address the order had on entry.
                val cacheData = AddressListCacheData(
                    addressList = event.addressList,
                    selectedShippingAddress = event.selectedAddress,
                    tempSelectedShippingAddress = event.selectedAddress
                )
                // The cache is written under the same key that onAttach reads, just before the
                // chooser opens, so the chooser starts from this list and selection.
                fragmentScopedCacheManager.createCache(
                    scope = this,
                    key = "ADDRESS_LIST_CACHE_KEY",
                    defaultValue = cacheData
                )
                // The chooser reports its pick back through onAddressSelected with the order it
                // was given.
                navigator.navigateToChooseAddress(
                    personNumber = event.personNumber,
                    chooseAddressType = ChooseAddressFragment.ChooseAddressType.CHOOSE_ADDRESS,
                    orderDetails = event.orderDetails,
                )
            }

            // The order in state already holds the address to change.
            NewOrderDetailsEffect.NavigateToChooseAddress -> viewModel.orderState.value.orderDetails.let {
                // No chooseAddressType is passed here, so the navigator's default type applies.
                navigator.navigateToChooseAddress(personNumber = it.personNumber, orderDetails = it)
            }

            is NewOrderDetailsEffect.NavigateToPauseOrCancelOrder -> navigator.navigateToOrderTracking(event.orderDetails, event.member)
            is NewOrderDetailsEffect.NavigateToOrderSummary -> navigator.navigateToOrderSummaryDetails(event.orderSummary)
            is NewOrderDetailsEffect.ShowShippingIssueNotResolvedDialog -> activity?.let {
                // Dialog id 1 is the only one onPositiveClick acts on. "Call us" becomes a
                // CallCustomerServiceNumber intent, and the message fills its format placeholder
                // with the number from the effect.
                val dialog = AlertDialogBuilder(it)
                    .setTitle(R.string.order_details_shipping_issue_not_resolved_title)
                    .setMessage(
                        String.format(
                            getString(R.string.order_details_shipping_issue_not_resolved_message),
                            event.customerServiceNumber
                        )
                    )
                    .setPositiveButton(R.string.common_call_us)
                    .setNegativeButton(R.string.common_close)
                    .setCancellable(true)
                    .setDialogId(1)
                    .build()
                // The dialog is shown through the parent fragment manager, so its button callbacks
                // reach this fragment as AlertDialogListener.
                dialogManager.showDialog(parentFragmentManager, dialog)
            } ?: Logger.error("Null activity upon showAlertDialog.")

            is NewOrderDetailsEffect.CallCustomerServiceNumber -> activity?.dialPhone(event.customerServiceNumber)
            // Pops this screen off the back stack, back to the order list.
            NewOrderDetailsEffect.NavigateBackToNewOrderList -> navigator.navigateUp()

            is NewOrderDetailsEffect.NavigateToUrl -> activity?.openUrl(event.url, R.string.common_no_browser_installed)

            is NewOrderDetailsEffect.NavigateToReviewPayment -> {
                // The listener is registered before navigating and tied to this fragment's
                // lifecycle, so the payment result is delivered to onFragmentResult once the
                // fragment is started again. Registering again under the same key replaces the
                // earlier listener.
                parentFragmentManager.setFragmentResultListener("KEY_PAYMENT_REQUIRED_REQUEST_KEY", this, this)
                // The account balance is split into the three amounts the payment screen needs:
                // the total balance, the amount to pay, and the courtesy limit, which is passed as
                // the minimum payment.
                navigator.navigateToNewOrderDetailsPayment(
                    accountBalance = event.accountBalance.totalBalance,
                    paymentAmount = event.accountBalance.amountToPay,
                    paymentMethods = event.paymentMethods,
                    minimumPayment = event.accountBalance.courtesyLimit,
                    verifyOrderData = event.verifyOrderData,
                )
            }

            is NewOrderDetailsEffect.NavigateToChoosePaymentMethod -> {
                val paymentMethods = event.paymentMethods
                // A null payment method list becomes an empty one. The default method id fills two
                // constructor slots, so both start out equal.
                val cacheData = PaymentMethodsCacheData(
                    paymentMethods.paymentMethods.orEmpty(),
                    paymentMethods.savingsCards,
                    paymentMethods.defaultPaymentMethodId,
                    paymentMethods.defaultPaymentMethodId,
                )
                fragmentScopedCacheManager.createCache(
                    scope = this,
                    key = "PAYMENT_METHODS_CACHE_KEY",
                    defaultValue = cacheData,
                )
                // The result of the payment method chooser comes back under this key, and
                // onFragmentResult handles it.
                parentFragmentManager.setFragmentResultListener("KEY_CHOOSE_PAYMENT_REQUEST_KEY", this, this)
                // The id of this destination is passed to the chooser along with the
                // CHOOSE_PAYMENT mode.
                navigator.navigateToChoosePaymentMethod(
                    ChoosePaymentMethodType.CHOOSE_PAYMENT,
                    R.id.newOrderDetailsFragment,
                )
            }

            is NewOrderDetailsEffect.NavigateToDeliveryScheduleScreen -> {
                // The scheduler gets the order's rx number as requester info, its current
                // estimated date as the preselected date, and a ShippingMethod copied from the
                // order's pricing type and charge.
                navigator.navigateToDeliveryScheduling(
                    deliverySchedulingType = DeliverySchedulingType.ORDERS,
                    requesterInfo = event.orderDetails.rxNumber,
                    prescriptionDrug = event.orderDetails.drug,
                    selectedDate = event.orderDetails.estimatedDeliveryDate,
                    deliveryOptions = event.deliveryOptions,
                    shippingMethod = ShippingMethod(
                        event.orderDetails.pricing.shippingMethod.type,
                        event.orderDetails.pricing.shippingMethod.shippingCharge,
                    )
                )
            }

            // The dates the order can be delivered on: the picked one becomes the order's date.
            is NewOrderDetailsEffect.ShowDeliveryDates -> dialogManager.showDatePicker(
                title = getString(R.string.order_details_change_delivery_date_button),
                selectedDate = event.orderDetails.estimatedDeliveryDate,
                minDate = event.deliveryDates.minOrNull(),
                endDate = event.deliveryDates.maxOrNull(),
            ) { viewModel.handleIntent(OrderAction.UpdateDeliveryDate(it)) }
        }
    }

    /**
     * The scheduled date becomes the order's delivery date.
     */
    override fun onDateScheduled(deliveryDate: LocalDate) {
            // This is the same intent the date picker callback sends, so both ways of picking a
            // date update the order alike.
            viewModel.handleIntent(OrderAction.UpdateDeliveryDate(deliveryDate))
    }

    /**
     * Any id other than 1 falls through the when, which leaves only the dismissal.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            1 -> viewModel.handleIntent(OrderAction.CallCustomerServiceNumber)
        }
    }

    /**
     * The chosen address and the order it applies to are wrapped into a single
     * ShippingIssueUpdateAddress intent.
     */
    override fun onAddressSelected(selectedAddress: Address, orderDetails: OrderDetails) {
        viewModel.handleIntent(
            OrderAction.ShippingIssueUpdateAddress(
                selectedAddress = selectedAddress,
                orderDetails = orderDetails
            )
        )
    }

    /**
     * Dispatches on the request keys that handleEffect registered; results under any other key are
     * ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "KEY_PAYMENT_REQUIRED_REQUEST_KEY" -> {
                // The payment review must return both the verified order data and a payment id; if
                // either is missing, requireNotNull throws IllegalArgumentException instead of
                // sending a partial intent.
                val verifyOrderData = requireNotNull(
                    BundleCompat.getParcelable(
                        result,
                        "KEY_VERIFY_ORDER_DATA",
                        VerifyOrderData::class.java
                    )
                )
                // A missing payment id fails the same way as missing order data.
                val paymentId = requireNotNull(result.getString("KEY_PAYMENT_ID"))
                viewModel.handleIntent(
                    OrderAction.ReturnFromReviewPayment(
                        verifyOrderData = verifyOrderData,
                        paymentId = paymentId
                    )
                )
            }

            "KEY_CHOOSE_PAYMENT_REQUEST_KEY" -> {
                // BundleCompat.getParcelable returns null when the key is absent or the value is
                // not a PaymentMethod.
                val paymentMethod = BundleCompat.getParcelable(
                    result,
                    "KEY_CHOOSE_PAYMENT_ORDER_DETAILS",
                    PaymentMethod::class.java
                )
                // With no chosen method, no intent is sent and the order keeps its current payment
                // method.
                paymentMethod?.let {
                    viewModel.handleIntent(OrderAction.ReturnFromChoosePaymentMethod(paymentMethod))
                }
            }
        }
    }

    /**
     * The repository's cached orders are invalidated before this screen is left, so the
     * invalidation is done by the time navigateUp runs.
     */
    override fun onGenericWarningDismissed() {
        orderRepository.invalidateOrderCache()
        navigator.navigateUp()
    }

    companion object
}
