/*
 * Shows one order's details and turns user actions and presenter callbacks into dialogs, view
 * changes and navigation. onAttach injects dependencies and builds the presenter's interactor from
 * the navigation argument's order details. The presenter is attached in onStart and detached in
 * onDestroyView, and in between it drives the screen through the OrderEditView methods.
 * showReorderConfirm picks a status holder for the order's status and binds it. The payment and
 * address flows first store data in fragment-scoped caches, then navigate, and payment results
 * return through onFragmentResult by request key.
 */
package com.fentero.patient.ui.orders

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.BillingIssueAccountBalance
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.data.local.DeliverySchedulingType
import app.ui.binding.OrderDetailsFragmentBinding
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.weltenia.medcopharmacy.R
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.navigation4.Navigator2 as AppNavigator
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.address.data.AddressStore
import app.phone.PhoneNumberFormatter
import app.ui.host.AppBarPresenter
import app.ui.hide
import app.ui.show
import app.ui.util.getActivityPresenter
import app.util.dialPhone
import app.ui.util.openCustomTab
import orders.ui.OrderDetailsInteractor
import orders.ui.OrderDetailsFragmentArgs
import orders.ui.OrderEditView
import orders.ui.OrderPresenter
import app.logging.Logger
import androidx.core.os.BundleCompat as ParcelableCompat
import dagger.Lazy
import ui.dialogs.GenericWarningDialogFragment
import java.time.LocalDate

/**
 * Acts as the presenter's view and as the listener for the status holders, alert dialogs, address
 * chooser, generic warning and fragment results. Most callbacks only forward to the presenter, the
 * navigator or the dialog manager.
 */
class OrderDetailsFragment :
    Fragment(),
    OrderEditView,
    OrderDetailsHolder.CouponInfoClickListener,
    ActionRequiredOrderStatus.ActionRequiredClickListener,
    AlertDialogFragment.AlertDialogListener,
    ChooseAddressFragment.Listener,
    GenericWarningDialogFragment.Listener,
    FragmentResultListener {

    /**
     * The request keys tie setFragmentResultListener registrations to the branches of
     * onFragmentResult, and the bundle keys read the returned values. The dialog ids tell alert
     * dialogs apart in onPositiveClick.
     */
    companion object {
        private const val REQUEST_CODE_PAYMENT_REQUIRED = "KEY_PAYMENT_REQUIRED_REQUEST_KEY"
        private const val REQUEST_CODE_CHOOSE_PAYMENT_METHOD = "KEY_CHOOSE_PAYMENT_REQUEST_KEY"
        private const val BUNDLE_KEY_VERIFY_ORDER_DATA = "KEY_VERIFY_ORDER_DATA"
        private const val BUNDLE_KEY_PAYMENT_METHOD_ID = "KEY_PAYMENT_ID"
        private const val BUNDLE_KEY_CHOOSE_PAYMENT_ORDER_DETAILS = "KEY_CHOOSE_PAYMENT_ORDER_DETAILS"
        /**
         * This is the only dialog id onPositiveClick acts on. The confirmation dialog's positive
         * click does nothing here.
         */
        private const val REQUEST_ERROR_DIALOG = 2
        private const val REQUEST_CONFIRMATION_DIALOG = 1
    }

    @Inject
    internal lateinit var prescriptionRepository: PrescriptionManager

    @Inject internal lateinit var paymentMethodRepository: PaymentMethodRepository

    @Inject internal lateinit var addressRepository: AddressStore

    @Inject internal lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Assigned in onAttach from the cache manager under the same key that updateShipping later
     * rewrites. Reading it before onAttach throws UninitializedPropertyAccessException.
     */
    internal lateinit var addressListCache: Cache<AddressListCacheData>

    private val navArgs: OrderDetailsFragmentArgs by navArgs()

    /**
     * Set by showReorderConfirm and cleared in onDestroyView, so it never outlives the binding it
     * was built with.
     */
    private var statusHandler: OrderDetailsHolder? = null

    private var binding: OrderDetailsFragmentBinding by viewBinding()

    /**
     * Resolves the injected Lazy on every access. The instance is created on first use, not at
     * injection.
     */
    private val toolbarHelper
        get() = lazyAppBarHelper.get() as AppBarPresenter
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var featureHelper: CheckoutActions

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    @Inject lateinit var dialogManager: DialogManager

    @Inject lateinit var presenter: OrderPresenter

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    /**
     * All injection and interactor setup happens here, so every lateinit field is ready before any
     * view callback runs.
     */
    override fun onAttach(context: Context) {
        // This injection must come first, because the cache manager and presenter used below are
        // lateinit fields it fills. If no activity presenter is found, the safe call skips
        // injection and the next line throws.
        getActivityPresenter()?.injectOrderDetailsFragment(this)
        addressListCache = fragmentScopedCacheManager.getCache(this, "ADDRESS_LIST_CACHE_KEY")

        // The interactor is built from the order in the navigation arguments and the resource's
        // default contact number. It gets the address cache obtained just above, so the cache must
        // exist first.
        presenter.interactor =
            OrderDetailsInteractor(
                navArgs.orderDetails,
                addressRepository,
                orderRepository,
                paymentMethodRepository,
                profileRepository,
                context.getString(R.string.contact_us_default_number),
                addressListCache
            )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the Fragment adds the returned root view itself.
        binding = OrderDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with attachView in onStart. statusHandler is dropped with the view because it
        // holds the old binding.
        presenter.detachView()
        statusHandler = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks the presenter to hide any loading state, whatever screen was shown
        // before.
        presenter.hideLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The interactor writes its state into the same bundle that onViewCreated later passes to
        // onRestoreState.
        presenter.interactor.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // The flag defaults to false when no result was saved. When it is true, it is removed at
        // once so it is handled only once. Its value is used for nothing else here.
        val delivery = navigator.getResultOrDefault("scheduleDateChanged", false)
        if (delivery) {
            navigator.removeSavedStateValue("scheduleDateChanged")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        //hook up listeners
        binding.apply {
            // The change-delivery-date row opens the refill details through onDetailsClicked.
            layoutChangeDeliveryDate.root.setOnClickListener(this@OrderDetailsFragment::onDetailsClicked)
        }

        if (savedInstanceState != null) {
            // The bundle is null on first creation, so state is restored only when the fragment is
            // recreated.
            presenter.interactor.onRestoreState(savedInstanceState)
        }

    }

    private fun setupToolbar() {
        toolbarHelper.apply {
            showNavigation()
            clearMenu()
            setTitle(getString(R.string.order_list_title))
            prepareAnimation()
        }
    }

    /**
     * Picks a status holder from the order's status, then wires the shared rows. The when is an
     * expression over the enum, so each status must map to a holder. For example, a CANCELLED
     * order that is cash eligible and whose prescription is found gets CashCanceledOrderStatus. If
     * either condition fails, it gets CanceledOrderStatus.
     */
    override fun showReorderConfirm(orderDetails: OrderDetails) {

        statusHandler = when (orderDetails.orderStatus.status) {
            OrderStatus.Status.CANCELLED -> {
                // The prescription is looked up by rx and pharmacy number. A null result falls
                // through to the plain cancelled holder.
                val prescription = prescriptionRepository.findPrescription(
                    orderDetails.rxNumber,
                    orderDetails.pharmacyNumber
                )
                if (orderDetails.isCashEligible && prescription != null) {
                    CashCanceledOrderStatus(binding, orderDetails, prescription)
                } else {
                    CanceledOrderStatus(binding, orderDetails)
                }
            }
            // These three statuses share a single processing holder.
            OrderStatus.Status.CHECK_INVOICE,
            OrderStatus.Status.RECEIVED,
            OrderStatus.Status.IN_PROCESS -> ProcessingOrderHolder(binding, orderDetails)
            OrderStatus.Status.DELAYED -> DelayedOrderStatus(binding, orderDetails)
            OrderStatus.Status.SCHEDULED -> ScheduledOrderStatusSection(binding, orderDetails)
            OrderStatus.Status.STOPPED -> StoppedOrderStatusSection(binding, orderDetails)
            // Passing this lets the holder call back into the fragment's click-listener methods,
            // such as onCouponInfoClick.
            OrderStatus.Status.SHIPPED -> ShippedOrderStatusSection(
                binding,
                orderDetails,
                appFeatureFlags,
                this
            )
            OrderStatus.Status.DELIVERED -> DeliveredOrderHolder(
                binding,
                orderDetails,
                appFeatureFlags,
                this
            )
            // This holder reports its buttons through ActionRequiredClickListener, which the
            // fragment implements below.
            OrderStatus.Status.ACTION_REQUIRED -> ActionRequiredOrderStatus(
                binding,
                orderDetails,
                this
            )
            OrderStatus.Status.UNKNOWN -> OrderStatusBinder(binding, orderDetails)
        }

        binding.apply {
            // The cancel row goes to presenter.onRetry, and the track-shipment button goes to
            // presenter.onError.
            layoutCancelOrder.root.setOnClickListener(this@OrderDetailsFragment::onDismissClicked)
            layoutOrderDetailsStatus.apply {
                buttonTrackShipment.setOnClickListener(this@OrderDetailsFragment::onSecondaryClicked)
            }
            containerShippingAddress.show()
            // Because of the comparison with false, a null profile behaves like a red-light
            // profile. The chevron and click show only when a profile exists, isRedLight is false
            // and the address is changeable.
            if (orderDetails.isShippingAddressChangeable && profileRepository.getProfile()?.isRedLight == false) {
                layoutOrderShippingAddress.chevronImage.show()
                layoutOrderShippingAddress.root.setOnClickListener(this@OrderDetailsFragment::onAddressChangeClicked)
            } else {
                // The address stays visible without the chevron. The click listener is cleared so
                // an earlier bind cannot leave the row clickable.
                layoutOrderShippingAddress.chevronImage.hide()
                layoutOrderShippingAddress.root.setOnClickListener(null)
            }
            containerShippingMethod.show()
            containerChangeDeliveryDate.apply {
                // Visibility is set both ways, so re-binding another order cannot leave a stale
                // date row shown.
                if (orderDetails.isDeliveryDateSchedulable) show()
                else hide()
            }
            // Has no effect when no holder was assigned. Otherwise bind runs before bindStatus.
            statusHandler?.apply {
                bind()
                bindStatus()
            }
        }
    }

    override fun onCouponInfoClick(evoucherMessage: String) {
        presenter.showInvoice(evoucherMessage)
    }

    /**
     * A balance check is handled by the presenter's edit path with the same order.
     */
    override fun onCheckBalance(orderDetails: OrderDetails) {

        presenter.onEditClicked(orderDetails)
    }

    /**
     * The number is formatted before it goes into the message string. The dialog uses
     * REQUEST_ERROR_DIALOG, so its positive "call us" button ends in presenter.onSubmit through
     * onPositiveClick.
     */
    override fun showDeliveryError(customerServicePhoneNumber: String) {
        val activity = activity
        if (activity != null) {
            val message = String.format(
                getString(R.string.order_details_shipping_issue_not_resolved_message),
                PhoneNumberFormatter.formatNumber(customerServicePhoneNumber)
            )
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.order_details_shipping_issue_not_resolved_title)
                .setMessage(message)
                .setPositiveButton(R.string.common_call_us)
                .setNegativeButton(R.string.common_close)
                .setCancellable(true)
                .setDialogId(REQUEST_ERROR_DIALOG)
                .build()
            // Returning here keeps the error log below only for the case with no activity.
            dialogManager.showDialog(parentFragmentManager, dialog)
            return
        }
        Logger.error("Null activity upon showAlertDialog.")
    }

    private fun onDetailsClicked(placeholder: View) {
        // Does nothing when the interactor has no order details yet.
        presenter.interactor.orderDetails?.let(presenter::showRefillDetails)
    }

    /**
     * The clicked view is ignored. Only the presenter call matters.
     */
    private fun onDismissClicked(placeholder: View) {
        presenter.onRetry()
    }

    private fun onSecondaryClicked(placeholder: View) {
        presenter.onError()
    }

    /**
     * The shipping-address row, clickable only when the address can change, starts the presenter's
     * onPaymentStart flow.
     */
    private fun onAddressChangeClicked(placeholder: View) {
        presenter.onPaymentStart()
    }

    override fun onGenericWarningDismissed() {
        presenter.onBack()
    }

    /**
     * Replaces every order section with the error text. Only the shown parts are reversed
     * elsewhere, for example containerCancelOrder in showDeliveryDate.
     */
    override fun hideDeliveryOptions() {
        binding.apply {
            containerOrderDetails.hide()
            containerShippingAddress.hide()
            containerShippingMethod.hide()
            containerCancelOrder.hide()
            containerChangeDeliveryDate.hide()
            textOrderDetailsError.show()
        }
    }

    override fun showTrackingLink() {
        dialogManager.showErrorDialog(this)
    }

    override fun onApprovePayment() {
        presenter.showLoading()
    }

    override fun onContactSupport() {
        presenter.onSuccess()
    }

    override fun onChoosePaymentMethod(orderDetails: OrderDetails) {
        presenter.onCancelClicked(orderDetails)
    }

    override fun onViewTracking() {
        presenter.onCancelSuccess()
    }

    override fun hideTracking() {
        dialogManager.showErrorDialog(this)
    }

    /**
     * Seeds the payment-method cache that the chooser screen reads. A null list becomes empty. The
     * selected and temporary selection both start as the default id.
     */
    override fun setEditPaymentMethods(paymentMethods: PaymentMethods) {
        fragmentScopedCacheManager.createCache(
            this,
            "PAYMENT_METHODS_CACHE_KEY",
            PaymentMethodsCacheData(
                paymentMethods = paymentMethods.paymentMethods ?: emptyList(),
                savingsCards = paymentMethods.savingsCards,
                selectedPaymentMethodId = paymentMethods.defaultPaymentMethodId,
                tempSelectedPaymentMethodId = paymentMethods.defaultPaymentMethodId
            )
        )
        //register for results
        parentFragmentManager.setFragmentResultListener(REQUEST_CODE_CHOOSE_PAYMENT_METHOD, this, this)
        // The destination id is passed so the chooser can return to this screen.
        navigator.navigateToChoosePaymentMethod(ChoosePaymentMethodType.CHOOSE_PAYMENT, R.id.orderDetailsFragment)
    }

    override fun showPromoError(trackingUrl: String) {
        openUrl(trackingUrl)
    }

    fun openUrl(url: String) {
        // Nothing opens when the fragment has no activity. The string resource is used when no
        // browser can handle the tab.
        activity?.openCustomTab(url, R.string.common_no_browser_installed)
    }

    override fun onApproveOrder(orderDetails: OrderDetails) {
        presenter.showDetails(orderDetails)
    }

    override fun refreshPayment() {
        dialogManager.showErrorDialog()
    }

    override fun showEditDialog() {
        dialogManager.showSavedDialog()
    }

    override fun saveEditedOrder(
        rxNumber: String,
        pharmacyNumber: String,
        prescriptionDrug: PrescriptionDrug,
        estimatedDeliveryDate: LocalDate?,
        isDodRefillConsentRequired: Boolean,
        deliveryOptions: List<DeliveryOption>,
        shippingMethod: ShippingMethod
    ) {
        // Only the delivery fields go to the scheduling screen. The ORDERS type marks it as
        // started from orders.
        navigator.navigateToDeliveryScheduling(
            DeliverySchedulingType.ORDERS,
            rxNumber,
            prescriptionDrug,
            estimatedDeliveryDate,
            isDodRefillConsentRequired,
            deliveryOptions = deliveryOptions,
            shippingMethod = shippingMethod
        )
    }

    override fun startEdit() {
        dialogManager.showLoadingDialog()
    }

    override fun hideEditDialog() {
        dialogManager.dismissEditDialog(parentFragmentManager)
    }

    override fun waitForUpdate() {
        dialogManager.showGenericErrorDialog()
    }

    override fun showSaveProgress() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onReleasePrescription(orderDetails: OrderDetails) {
        //trigger refill
        presenter.onRefillRequested(orderDetails)
    }

    override fun onPaymentChanged() {
        dialogManager.showPaymentChangedDialog()
    }

    /**
     * Hides all three issue sub-layouts of the status section, whichever holder showed them.
     */
    override fun clearEdits() {
        binding.layoutOrderDetailsStatus.apply {
            layoutOrderDetailsShippingIssues.root.hide()
            actionRequired.root.hide()
            layoutOrderDetailsUnknownIssues.root.hide()
        }
    }

    override fun updateShipping(
        addressList: List<Address>,
        selectedAddress: Address?,
        personNumber: String,
        orderDetails: OrderDetails
    ) {
        // The new list replaces any cache under this key. Both selected fields start as the same
        // address.
        fragmentScopedCacheManager.createCache(
            this,
            "ADDRESS_LIST_CACHE_KEY",
            AddressListCacheData(addressList, selectedAddress, selectedAddress)
        )
        // The chosen address returns through onAddressSelected, which this fragment implements as
        // ChooseAddressFragment.Listener.
        navigator.navigateToChooseAddress(
            personNumber = personNumber,
            chooseAddressType = ChooseAddressFragment.ChooseAddressType.CHOOSE_ADDRESS,
            orderDetails = orderDetails)
    }

    /**
     * The dialog cannot be cancelled and has no dialog id, so onPositiveClick ignores its OK
     * button.
     */
    override fun showShippingOptions() {
        val activity = activity
        if (activity != null) {
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.order_details_shipping_address_updated)
                .setMessage(R.string.order_details_shipping_address_updated_details)
                .setPositiveButton(R.string.common_ok)
                .setCancellable(false)
                .build()
            // If the activity exists but the fragment is not added, nothing is shown and nothing
            // is logged.
            if (isAdded) {
                dialogManager.showDialog(parentFragmentManager, dialog)
            }
            return
        }
        Logger.error("Null activity or fragmentManager upon showAlertDialog.")
    }

    override fun showInvoice(orderDetails: OrderDetails) {
        // onFragmentResult reads this key when a chosen payment method returns, so the order must
        // be cached before that result arrives.
        fragmentScopedCacheManager.createCache(this, "ORDER_DETAILS_VERIFY_PAYMENT_CACHE_KEY", orderDetails)
    }

    override fun showEditError(phoneNumber: String) {
        // Dialing is skipped when the fragment has no activity.
        activity?.let { activity ->
            activity.dialPhone(phoneNumber)
        }
    }

    override fun closeEdit() {
        val activity = activity
        if (activity != null) {
            // Uses REQUEST_CONFIRMATION_DIALOG, which onPositiveClick does not handle, so OK only
            // closes the dialog.
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.order_details_shipping_address_confirmed)
                .setMessage(R.string.order_details_shipping_address_confirmed_details)
                .setPositiveButton(R.string.common_ok)
                .setDialogId(REQUEST_CONFIRMATION_DIALOG)
                .build()
            if (isAdded) {
                dialogManager.showDialog(parentFragmentManager, dialog)
            }
            return
        }
        Logger.error("Null activity or fragmentManager upon showAlertDialog.")
    }

    override fun onMakePayment(orderDetails: OrderDetails) {
        presenter.onNextStep(orderDetails)
    }

    override fun onPositiveClick(dialogId: Int) {
        // Only the shipping-issue dialog's positive button reaches the presenter.
        if (dialogId == REQUEST_ERROR_DIALOG) presenter.onSubmit()
    }

    /**
     * Shows the cancel-order row. finishEdit hides the same row.
     */
    override fun showDeliveryDate() {
        binding.containerCancelOrder.show()
    }

    override fun hideDeliveryDate() {
        navigator.navigateToOrders()
    }

    override fun showNotice(evoucherMessage: String) {
        dialogManager.showNotice(evoucherMessage)
    }

    override fun showMemberOrder(orderDetails: OrderDetails, member: Member) {
        navigator.navigateToOrderDetailsForMember(orderDetails, member)
    }

    /**
     * Registers for the payment-required result before navigating so the verification data returns
     * through onFragmentResult.
     */
    override fun showEditBillingIssue(
        accountBalance: BillingIssueAccountBalance,
        paymentMethods: PaymentMethods,
        verifyOrderData: VerifyOrderData
    ) {
        //register for updates
        parentFragmentManager.setFragmentResultListener(REQUEST_CODE_PAYMENT_REQUIRED, this, this)
        // The screen gets the account's total balance and the amount to pay. No minimum payment is
        // set.
        navigator.navigateToOrderDetailsPayment(
            accountBalance = accountBalance.totalBalance,
            paymentAmount = accountBalance.amountToPay,
            paymentMethods = paymentMethods,
            minimumPayment = null,
            verifyOrderData =  verifyOrderData
        )
    }

    override fun finishEdit() {
        binding.containerCancelOrder.hide()
    }

    override fun onAddressSelected(selectedAddress: Address, orderDetails: OrderDetails) {
        // Only the chosen address goes to the presenter.
        presenter.showAddress(selectedAddress)
    }

    /**
     * Handles the two request keys registered before navigating. Any other key is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == REQUEST_CODE_PAYMENT_REQUIRED) {
            // Both values are required. A missing verify-order data or payment id throws
            // IllegalArgumentException instead of reaching the presenter. BundleCompat reads the
            // Parcelable in a type-checked way across API levels.
            val data = requireNotNull(
                ParcelableCompat.getParcelable(result, BUNDLE_KEY_VERIFY_ORDER_DATA, VerifyOrderData::class.java)
            )
            val paymentMethodId = requireNotNull(result.getString(BUNDLE_KEY_PAYMENT_METHOD_ID))
            presenter.showVerification(data, paymentMethodId)
            return
        } else if (requestKey == REQUEST_CODE_CHOOSE_PAYMENT_METHOD) {
            //get the cache
            val orderDetailsCache: Cache<OrderDetails> = fragmentScopedCacheManager.getCache(
                this,
                "ORDER_DETAILS_VERIFY_PAYMENT_CACHE_KEY"
            )
            val paymentMethod: PaymentMethod? =
                ParcelableCompat.getParcelable(result, BUNDLE_KEY_CHOOSE_PAYMENT_ORDER_DETAILS, PaymentMethod::class.java)
            // A result without a payment method changes nothing. Otherwise the cached order and
            // the chosen method go to the presenter.
            if (paymentMethod != null) {
                presenter.showPaymentMethod(orderDetailsCache.get(), paymentMethod)
            }
        }
    }
}
