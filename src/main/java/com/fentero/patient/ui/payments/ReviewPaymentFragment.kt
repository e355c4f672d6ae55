/*
 * Runs the review screen for paying a bill. It shows the amount due, the balance and any credit,
 * the chosen payment method, and the pay buttons. onAttach injects dependencies, builds a
 * fragment-scoped cache of payment methods from the navigation args, and initializes the presenter
 * with an OrderPaymentInteractor. Clicks go to the presenter, which calls back through the
 * ReviewPaymentView methods to toggle views, open dialogs, navigate, or post a fragment result to
 * the screen it came from. The presenter is attached in onStart and detached in onDestroyView.
 */
package com.fentero.patient.ui.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import account.balance.AccountBalanceViewModel

import app.ui.host.AppBarPresenter

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.CreditCardType
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.weltenia.medcopharmacy.R

import dagger.Lazy

import app.ui.binding.ReviewPaymentFragmentBinding

import delegates.viewBinding as fragmentViewBinding

import ui.dialogs.GenericWarningDialogFragment

import app.logging.Logger

import app.navigation4.Navigator2 as ActivityNavigator

import app.orders.OrderRepository

import payment.CreditCardIconMapper
import payment.OrderPaymentInteractor
import payment.ReviewPaymentFragmentArgs as ReviewPaymentArgs
import payment.ReviewPaymentPresenter
import payment.ReviewPaymentView

import app.cart.review.PickerCallbacks as PayPalRepository

import pricing.CurrencyFormatter

import app.ui.util.FragmentHelper

import app.ui.hide as gone
import app.ui.hide
import app.ui.makeInvisible as invisible
import app.ui.show

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the listener for both the generic warning dialog and the
 * alert dialogs it opens.
 */
class ReviewPaymentFragment : Fragment(),
    ReviewPaymentView,
    GenericWarningDialogFragment.Listener,
    AlertDialogFragment.AlertDialogListener {

    companion object {
        /**
         * The cache key passed to getOrCreateCache on every attach, so each call asks for the
         * cache under this same name.
         */
        private const val PAYMENT_METHODS_CACHE_KEY = "PAYMENT_METHODS_CACHE_KEY"
        /**
         * The request key and bundle keys used by setPaymentRequiredResult; a listener on the
         * parent fragment manager must use the same strings to read the result.
         */
        private const val KEY_PAYMENT_REQUIRED_REQUEST_KEY = "KEY_PAYMENT_REQUIRED_REQUEST_KEY"
        private const val KEY_VERIFY_ORDER_DATA = "KEY_VERIFY_ORDER_DATA"
        private const val KEY_PAYMENT_ID = "KEY_PAYMENT_ID"

        // Dialog ids handed to the alert dialogs and checked on the positive click.
        private const val DIALOG_PAYMENT_DECLINED = 1
        /**
         * Both ids are set on dialogs, but onPositiveClick acts only on DIALOG_PAYMENT_TIMEOUT; a
         * positive click on the declined dialog matches no branch and does nothing.
         */
        private const val DIALOG_PAYMENT_TIMEOUT = 2
    }

    /**
     * Resolved lazily from the fragment arguments; onAttach reads it before super.onAttach, so the
     * arguments must already be set when the fragment is added.
     */
    val args by navArgs<ReviewPaymentArgs>()

    /**
     * Assigned in onCreateView, so every view method that touches binding must run after that.
     */
    var binding: ReviewPaymentFragmentBinding by fragmentViewBinding()

    /**
     * Picks the branch in setPaymentRequiredResult and is passed on to the payment success dialog.
     */
    private fun getSourceId() = args.navigateBackToDestinationId

    /**
     * Runs at the end of onViewCreated; it needs lazyAppBarHelper, which the injection in onAttach
     * fills in.
     */
    private fun initAppBar() {
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.setTitle(getString(R.string.review_payment_details_title))
        appBar.prepareAnimation()
    }

    @Inject internal lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    /**
     * Calls lazyAppBarHelper.get() on every access, so it throws if injection has not run.
     */
    val appBar: AppBarPresenter get() = lazyAppBarHelper.get() as AppBarPresenter

    @Inject internal lateinit var presenter: ReviewPaymentPresenter
    @Inject internal lateinit var accountRepository: AccountBalanceViewModel
    @Inject internal lateinit var orderRepository: OrderRepository
    @Inject internal lateinit var payPalRepository: PayPalRepository
    @Inject internal lateinit var navigator: ActivityNavigator
    /**
     * Not injected: onAttach builds it with Locale.US, so amounts are formatted in US style
     * whatever the device locale.
     */
    lateinit var currencyFormatter: CurrencyFormatter
    @Inject internal lateinit var dialogManager: DialogManager
    @Inject internal lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    /**
     * Set in onAttach before the presenter is initialized, because the interactor holds this same
     * cache.
     */
    lateinit var paymentMethodsCache: Cache<PaymentMethodsCacheData>

    /**
     * Order matters here: injection fills the fields read below, the cache must exist before the
     * interactor is built, and the formatter is built only after super.onAttach.
     */
    override fun onAttach(context: Context) {
        // If getActivityPresenter returns null, nothing is injected, and the next line's read of
        // fragmentScopedCacheManager throws UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.injectReviewPaymentFragment(this)

        // Seeds the cache from the args: a null method list becomes an empty list, and
        // defaultPaymentMethodId fills two constructor slots with the same value.
        paymentMethodsCache = fragmentScopedCacheManager.getOrCreateCache(
            this,
            PAYMENT_METHODS_CACHE_KEY,
            PaymentMethodsCacheData(
                args.paymentMethods.paymentMethods.orEmpty(),
                args.paymentMethods.savingsCards,
                args.paymentMethods.defaultPaymentMethodId,
                args.paymentMethods.defaultPaymentMethodId
            )
        )

        super.onAttach(context)

        currencyFormatter = CurrencyFormatter(
            context.resources,
            Locale.US
        )

        // The interactor bundles the amounts from the args with the repositories and the cache;
        // the presenter works through it rather than touching this fragment's fields.
        presenter.initialize(
            OrderPaymentInteractor(
                args.verifyOrderData,
                args.accountBalance,
                args.paymentAmount,
                args.accountCredit,
                accountRepository,
                paymentMethodsCache,
                orderRepository,
                payPalRepository
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ReviewPaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with attach in onStart: the presenter stays attached across onStop and is detached
        // only when the view is torn down, before super runs.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Every listener forwards straight to the presenter with no logic here; the presenter
            // decides what each click does.
            buttonPayBill.setOnClickListener { presenter.onPayBillClicked() }
            buttonPayWithPayPal.setOnClickListener { presenter.onPayPayPalClicked() }
            btnNoPaymentMethod.setOnClickListener { presenter.onFirstButtonClicked() }
            btnPaymentMethodExpired.setOnClickListener { presenter.onSecondButtonClicked() }
            layoutPaymentMethod.setOnClickListener { presenter.onPaymentMethodLayoutClicked() }
        }
        initAppBar()
    }

    override fun showPaymentMethodExpiredLayout() {
        binding.layoutPaymentMethodExpired.show()
    }

    override fun hideNoPaymentMethod() {
        binding.layoutNoPaymentMethod.hide()
    }

    /**
     * Opens the same chooser with the same arguments as navigateToChangePaymentMethod, returning
     * to this fragment when done.
     */
    override fun navigateToChoosePayment() {
        navigator.navigateToChoosePaymentMethod(
            ChoosePaymentMethodType.CHOOSE_PAYMENT,
            R.id.reviewPaymentFragment,
            false,
            true // use savings cards for payments: the chooser shows the payment services
        )
    }

    override fun navigateToChangePaymentMethod() {
        navigator.navigateToChoosePaymentMethod(
            ChoosePaymentMethodType.CHOOSE_PAYMENT,
            R.id.reviewPaymentFragment,
            false,
            true // use savings cards for payments: the chooser shows the payment services
        )
    }

    override fun hidePaymentMethodExpiredLayout() {
        binding.layoutPaymentMethodExpired.hide()
    }

    override fun showAccountCredit(accountCredit: BigDecimal) {
        // Credit uses formatAbsolute, while the payment amount and balance in
        // showPaymentAndBalance use format.
        binding.textCreditAmount.setText(currencyFormatter.formatAbsolute(accountCredit))
        binding.textCreditAmount.show()
        binding.textAccountCredit.show()
    }

    override fun showPaymentMethodLayout() {
        binding.layoutPaymentMethod.show()
    }

    override fun navigateToHome() {
        navigator.navigateToOrders()
    }

    /**
     * With no activity (fragment detached), the dialog is only logged and not shown. The dialog
     * cannot be cancelled, so it closes through OK, which reaches onPositiveClick with
     * DIALOG_PAYMENT_TIMEOUT.
     */
    override fun showPaymentTimeoutDialog() {
        val activity = activity
        if (activity != null) {
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.review_payment_timeout_title)
                .setMessage(R.string.review_payment_timeout_message)
                .setPositiveButton(R.string.common_ok)
                .setDialogId(DIALOG_PAYMENT_TIMEOUT)
                .setCancellable(false)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        } else {
            Logger.log("Null activity upon showAlertDialog.")
        }
    }

    override fun showPaymentSuccessDialog(amountPaid: BigDecimal, confirmationNumber: String?) {
        dialogManager.showPaymentSuccess(amountPaid, confirmationNumber, getSourceId())
    }

    /**
     * Built like the timeout dialog, but its id is ignored by onPositiveClick.
     */
    override fun showPaymentDeclinedDialog() {
        val activity = activity
        if (activity != null) {
            val dialog = AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.review_payment_declined_title)
                .setMessage(R.string.review_payment_declined_message)
                .setPositiveButton(R.string.common_ok)
                .setCancellable(false)
                .setDialogId(DIALOG_PAYMENT_DECLINED)
                .build()
            dialogManager.showDialog(parentFragmentManager, dialog)
        } else {
            Logger.log("Null activity upon showAlertDialog.")
        }
    }

    override fun navigateToPaymentConfirmation() {
        navigator.navigateToMainGraph()
    }

    /**
     * All three known sources get the identical bundle under the same key; any other source id
     * posts nothing. For example, coming from orderListFragment with paymentId null, the result
     * holds verifyOrderData and a null payment id. bundleOf throws IllegalArgumentException if
     * VerifyOrderData is neither Parcelable nor Serializable.
     */
    override fun setPaymentRequiredResult(verifyOrderData: VerifyOrderData, paymentId: String?) {
        val sourceId = getSourceId()
        when (sourceId) {
            R.id.newOrderDetailsFragment -> parentFragmentManager.setFragmentResult(
                KEY_PAYMENT_REQUIRED_REQUEST_KEY,
                bundleOf(
                    KEY_VERIFY_ORDER_DATA to verifyOrderData,
                    KEY_PAYMENT_ID to paymentId
                )
            )
            R.id.orderDetailsFragment -> parentFragmentManager.setFragmentResult(
                KEY_PAYMENT_REQUIRED_REQUEST_KEY,
                bundleOf(
                    KEY_VERIFY_ORDER_DATA to verifyOrderData,
                    KEY_PAYMENT_ID to paymentId
                )
            )
            R.id.orderListFragment -> parentFragmentManager.setFragmentResult(
                KEY_PAYMENT_REQUIRED_REQUEST_KEY,
                bundleOf(
                    KEY_VERIFY_ORDER_DATA to verifyOrderData,
                    KEY_PAYMENT_ID to paymentId
                )
            )
        }
    }

    override fun dismissActiveDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun navigateToOrderList() {
        navigator.navigateToOrderList()
    }

    override fun showNoPaymentMethod() {
        binding.layoutNoPaymentMethod.show()
    }

    override fun showPaymentAndBalance(accountBalance: BigDecimal, paymentAmount: BigDecimal) {
        binding.textAmountToPayAmount.setText(currencyFormatter.format(paymentAmount))
        binding.textCurrentBalanceAmount.setText(currencyFormatter.format(accountBalance))
    }

    override fun registerDialogListener() {
        dialogManager.showSuccessDialog(this)
    }

    override fun showProgressDialog() {
        dialogManager.showLoadingDialog()
    }

    override fun dismissDialog() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showGenericErrorDialog()
    }

    override fun showPayBillButton() {
        binding.buttonPayBill.show()
    }

    override fun hidePayBillButton() {
        binding.buttonPayBill.hide()
    }

    override fun showPayPalButton() {
        binding.buttonPayWithPayPal.show()
    }

    /**
     * gone is an import alias of hide, so this calls the same function as hidePayBillButton and
     * hidePayPalButton.
     */
    override fun makePaymentButtonsGone() {
        binding.buttonPayBill.gone()
        binding.buttonPayWithPayPal.gone()
    }

    /**
     * Uses makeInvisible, imported as invisible, instead of the hide function used in
     * makePaymentButtonsGone.
     */
    override fun makePaymentButtonsInvisible() {
        binding.buttonPayBill.invisible()
        binding.buttonPayWithPayPal.invisible()
    }

    override fun hidePayPalButton() {
        binding.buttonPayWithPayPal.hide()
    }

    override fun showCreditCardPaymentMethod(
        creditCardType: CreditCardType?,
        maskedCredCardNumber: String?
    ) {
        // A null card type leaves the text and icon as they were. A null masked number is still
        // passed into the format string.
        creditCardType?.let { type ->
            binding.textPaymentInfo.text = getString(
                R.string.common_credit_card_display,
                type.displayName,
                maskedCredCardNumber
            )
            val cardIcon = CreditCardIconMapper.cardIconResId(type)
            binding.textPaymentInfo.setCompoundDrawablesWithIntrinsicBounds(cardIcon, 0, 0, 0)
        }
    }

    override fun showECheckPaymentMethod(maskedAccountNumber: String) {
        // Clears the left icon so a card or PayPal icon shown earlier does not stay beside the
        // e-check text.
        binding.textPaymentInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.textPaymentInfo.text = getString(R.string.common_echeck_display, maskedAccountNumber)
    }

    override fun showPayPalPaymentMethod() {
        binding.textPaymentInfo.setText(R.string.order_details_payment_method_type_paypal)
        // Puts the PayPal thumbnail in the left drawable slot, the same slot the card icon uses.
        binding.textPaymentInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_paypal_thumbnail, 0, 0, 0)
    }

    override fun hidePaymentMethodLayout() {
        binding.layoutPaymentMethod.hide()
    }

    override fun hideAccountCredit() {
        binding.textCreditAmount.hide()
        binding.textAccountCredit.hide()
    }

    override fun onGenericWarningDismissed() {
        presenter.onWarningDismissed()
    }

    /**
     * Only the timeout id has a branch; other ids fall through with no effect.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            DIALOG_PAYMENT_TIMEOUT -> presenter.onPaymentTimeout()
        }
    }
}

/**
 * File-private aliases over binding views, used in onViewCreated and the payment method display
 * methods; they are not visible outside this file.
 */
private val ReviewPaymentFragmentBinding.textPaymentInfo get() = textPaymentMethodDetails
private val ReviewPaymentFragmentBinding.btnNoPaymentMethod get() = buttonAddPaymentMethod
private val ReviewPaymentFragmentBinding.btnPaymentMethodExpired get() = buttonPaymentMethodExpired
