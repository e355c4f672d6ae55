/*
 * Shows the confirmation screen after an order is placed. onAttach reads the order, shipping
 * address, ordered items and optional payment result from the arguments and makes them the
 * presenter's interactor. The presenter is attached in onStart and detached in onDestroyView.
 * While attached it calls the view methods here, which mostly feed the RecyclerView adapter or
 * navigate. Adapter clicks and dialog clicks go back to the presenter. The order matters: the
 * adapter is created in onViewCreated, before onStart attaches the presenter, so callbacks that
 * reach orderConfirmationAdapter find it assigned.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import app.cart.review.BaseInteractorPresenter
import app.cart.review.CartConfirmationView
import app.cart.review.OrderConfirmationModel
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.data.local.account.PaymentResult
import app.ui.binding.OrderConfirmationFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.m3p.SsoErrorDialog
import app.analytics.FeatureFlags
import dagger.Lazy
import app.util.dialPhone
import app.ui.util.getActivityPresenter
import app.ui.util.openCustomTab
import app.navigation4.Navigator2 as Navigator
import app.common.PreferenceStore
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.ui.common.LastItemSpaceDecoration
import app.core.error.Outcome
import java.time.LocalDate
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.hide
import app.ui.show

/**
 * Serves as the presenter's view, the alert dialog listener for dialog id 1, and the adapter's
 * click listener.
 */
class OrderConfirmationFragment : Fragment(), CartConfirmationView, AlertDialogFragment.AlertDialogListener, OrderConfirmationAdapter.OrderConfirmationListener {

    companion object {
        /**
         * These keys must match the ones read in onAttach. Only paymentResult may be null; the
         * other three are required there. The items go in as an ArrayList, the type onAttach reads.
         */
        fun createArguments(
                orderConfirmation: CartOrderConfirmation,
                shippingAddress: Address,
                orderedItems: List<CartReviewItem>,
                paymentResult: Outcome<PaymentResult>?
        ) = bundleOf(
                "KEY_ORDER_CONFIRMATION" to orderConfirmation,
                "KEY_SHIPPING_ADDRESS" to shippingAddress,
                "KEY_ORDERED_PRESCRIPTION_ITEMS" to ArrayList(orderedItems),
                "KEY_PAYMENT_RESULT" to paymentResult
        )
    }

    /**
     * Assigned in onCreateView, so it may only be read between then and onDestroyView.
     */
    var binding by viewBinding<OrderConfirmationFragmentBinding>()
    /**
     * One instance is kept for the fragment's lifetime so that showPaymentError can remove the
     * same object that onViewCreated added.
     */
    private val itemDecoration = LastItemSpaceDecoration()

    /**
     * Close callback of the dialog composed in showProgress: it empties the composition and hides
     * the ComposeView.
     */
    private fun hideSsoErrorDialog() {
        binding.ssoErrorDialog.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.ssoErrorDialog.setContent { }
        binding.ssoErrorDialog.hide()
    }

    /**
     * These lateinit fields must be assigned before onAttach reads them; reading one that is
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var appFeatureFlags: FeatureFlags
    lateinit var orderConfirmationAdapter: OrderConfirmationAdapter
    lateinit var dialogManager: DialogManager
    lateinit var navigator: Navigator
    lateinit var sharedPreferencesManager: PreferenceStore
    lateinit var profileRepository: ProfileRepository
    lateinit var accountRepository: AccountBalanceViewModel
    lateinit var prescriptionRepository: PrescriptionManager
    lateinit var presenter: BaseInteractorPresenter<CartConfirmationView>
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Resolved through the Lazy on each access rather than cached in this fragment.
     */
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter

    override fun onAttach(context: Context) {
        // Injection runs before any field below is used; if getActivityPresenter() returns null,
        // injection is skipped and the first lateinit read throws.
        getActivityPresenter()?.injectOrderConfirmationFragment(this)
        super.onAttach(context)

        // Missing arguments, or a missing value for any of the three required keys, throw
        // IllegalArgumentException here, during attach.
        val arguments = requireNotNull(arguments) { "Arguments are required!" }
        val orderConfirmation: CartOrderConfirmation = requireNotNull(BundleCompat.getParcelable(arguments, "KEY_ORDER_CONFIRMATION", CartOrderConfirmation::class.java))
        val shippingAddress: Address = requireNotNull(BundleCompat.getParcelable(arguments, "KEY_SHIPPING_ADDRESS", Address::class.java))
        val prescriptionList: List<CartReviewItem> = requireNotNull(BundleCompat.getParcelableArrayList(arguments, "KEY_ORDERED_PRESCRIPTION_ITEMS", CartReviewItem::class.java))
        // Optional: the as? cast yields null when the key is absent or holds something that is not
        // an Outcome.
        val paymentResult: Outcome<PaymentResult>? = BundleCompat.getParcelable(arguments, "KEY_PAYMENT_RESULT", Outcome::class.java) as? Outcome<PaymentResult>
        val customerServicePhoneNumber = context.getString(R.string.contact_us_default_number)
        // The interactor is set here, before onStart attaches the view, so the presenter has its
        // data by then.
        presenter.interactor = OrderConfirmationModel(sharedPreferencesManager, accountRepository, profileRepository, prescriptionRepository, customerServicePhoneNumber, orderConfirmation, shippingAddress, prescriptionList, paymentResult)

        // Back presses while this fragment is registered go to presenter.onCreate() instead of the
        // default back navigation.
        navigator.registerOnBackPressedCallback(this) { presenter.onCreate() }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = OrderConfirmationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with attachView in onStart. Clearing the adapter drops the RecyclerView's
        // reference to the adapter field, which outlives the view.
        presenter.detachView()
        binding.itemsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for every view creation and replaces the previous one.
        orderConfirmationAdapter = OrderConfirmationAdapter(this, appFeatureFlags)
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.itemsRecyclerView.addItemDecoration(itemDecoration)
        binding.itemsRecyclerView.adapter = orderConfirmationAdapter

        appBar.showNavigation()
        appBar.clearMenu()
        appBar.prepareAnimation()
    }

    override fun showPrescriptions(cartReviewItems: List<*>) {
        orderConfirmationAdapter.setCartReviewItems(cartReviewItems as List<CartReviewItem>)
    }

    override fun showAddress(shippingAddress: Address) {
        orderConfirmationAdapter.setShippingAddress(shippingAddress)
    }

    fun setOrderConfirmationTitle() {
        appBar.setTitle(getString(R.string.order_confirmation_title))
    }

    override fun showConfirmation(cartOrderConfirmation: CartOrderConfirmation) {
        orderConfirmationAdapter.setCartOrderConfirmation(cartOrderConfirmation)
    }

    override fun showPaymentResult(customerServicePhoneNumber: String, paymentResult: PaymentResult) {
        orderConfirmationAdapter.updatePaymentInfo(customerServicePhoneNumber, paymentResult)
    }

    override fun showIraEnrollment(iraEnrollment: IraEnrollment) {
        orderConfirmationAdapter.setIraEnrollment(iraEnrollment)
    }

    override fun showPaymentError(customerServicePhoneNumber: String, paymentResult: PaymentResult) {
        // For a payment error, the extra spacing after the last item is dropped before the payment
        // info is updated.
        binding.itemsRecyclerView.removeItemDecoration(itemDecoration)
        orderConfirmationAdapter.updatePaymentInfo(customerServicePhoneNumber, paymentResult)
    }

    override fun showMessage(phoneNumber: String) {
        // Does nothing when the fragment has no activity.
        activity?.dialPhone(phoneNumber)
    }

    /**
     * Builds the names into one sentence. Example: ["A"] gives "A", ["A","B"] gives "A and B", and
     * ["A","B","C"] gives "A, B, and C". Six or more names use the too-many text instead, and an
     * empty list formats an empty string into the message.
     */
    override fun showItems(prescriptionNames: List<*>) {
        val message = when {
            prescriptionNames.size > 5 -> getString(R.string.order_confirmation_invalid_prescriptions_message, getString(R.string.order_confirmation_invalid_prescriptions_too_many))
            else -> {
                val drugNameList = StringBuilder()
                when {
                    prescriptionNames.isNotEmpty() -> when {
                        prescriptionNames.size == 1 -> drugNameList.append(prescriptionNames[0])
                        prescriptionNames.size == 2 -> drugNameList.append("${prescriptionNames[0]} and ${prescriptionNames[1]}")
                        else -> {
                            drugNameList.append(prescriptionNames.subList(0, prescriptionNames.size - 1).joinToString(", "))
                            drugNameList.append(", and ${prescriptionNames.last()}")
                        }
                    }
                }
                getString(R.string.order_confirmation_invalid_prescriptions_message, drugNameList.toString())
            }
        }

        // Dialog id 1 is the id that onPositiveClick checks for before it submits.
        dialogManager.showMessage(parentFragmentManager, 1, message)
    }

    override fun showEmpty() {
        navigator.navigateToOrderList()
    }

    fun navigateToOrders() {
        navigator.navigateToMainGraph()
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    /**
     * Continuing from the confirmation leaves the checkout for the main screens.
     */
    override fun showSuccess() = navigateToOrders()

    override fun onRetry() {
        dialogManager.showErrorDialog()
    }

    /**
     * The feedback prompt: its date is recorded, so the next prompt waits its turn, and the
     * feedback screen opens.
     */
    override fun showCheckout() {
        // LocalDate.now() takes the date in the device's default time zone.
        sharedPreferencesManager.setLastFeedbackPromptDate(LocalDate.now())
        navigator.navigateToAccountSection()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showProgress() {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it does not
        // outlive this view.
        binding.ssoErrorDialog.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.ssoErrorDialog.setContent {
            MobilePatientAndroidTheme {
                SsoErrorDialog(onCloseClick = { hideSsoErrorDialog() })
            }
        }
        binding.ssoErrorDialog.show()
    }

    /**
     * dismissDialog and clearErrors both dismiss every dialog the manager shows.
     */
    override fun dismissDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun clearErrors() {
        dialogManager.dismissAllDialogs()
    }

    override fun onPositiveClick(dialogId: Int) {
        // Only the positive button of the invalid-prescriptions message from showItems submits;
        // other dialog ids are ignored.
        if (dialogId == 1) {
            presenter.onSubmit()
        }
    }

    override fun showTitle(url: String) {
        // Opens the URL in a custom tab and does nothing when the fragment has no activity.
        activity?.openCustomTab(url)
    }

    override fun onLearnMoreClick() {
        dialogManager.showNotice(getString(R.string.order_confirmation_confirmation_glp1_medication_message))
    }

    /**
     * The adapter callbacks from here down each forward to one presenter method. The pairing is
     * fixed by this code, not by matching names, so check the presenter side before changing any
     * of them.
     */
    override fun onRetryClick() {
        presenter.onContinueClicked()
    }

    override fun onPhoneNumberClick() {
        presenter.onEditClicked()
    }

    override fun onPaymentReceiptClick() {
        presenter.onRefresh()
    }

    override fun onOrderHelpClick() {
        presenter.onRetry()
    }

    override fun onOrderDetailsClick() {
        presenter.onCancel()
    }

    override fun onPlanSelected(planId: String) {
        // The plan id is passed to the presenter unchanged.
        presenter.onCodeEntered(planId)
    }
}

/**
 * A private alias for the binding's recyclerViewItems, used only in this file.
 */
private val OrderConfirmationFragmentBinding.itemsRecyclerView get() = recyclerViewItems
