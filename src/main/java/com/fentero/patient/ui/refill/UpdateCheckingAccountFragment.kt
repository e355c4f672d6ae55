/*
 * A bank account edit screen that forwards field input to a presenter and redraws itself from that
 * presenter's calls. onAttach must run in order: injection, then the back-press hook, then the
 * cache, then a PaymentFormModel set as the presenter's interactor. onViewCreated wires each
 * field, the authorization limit spinner, both switches and the buttons to presenter handlers. The
 * presenter is attached in onStart and detached in onDestroyView, so its view calls can reach the
 * binding. The delete and discard-changes dialogs come back through onPositiveClick by dialog id,
 * and the presenter then continues the flow.
 */
package com.fentero.patient.ui.refill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.cart.review.PaymentFormModel
import app.cart.review.PaymentInteractorPresenter
import app.cart.review.UpdateCheckingAccountFragmentArgs
import app.cart.review.UpdateCheckingAccountView
import app.navigation4.Navigator2 as Navigator
import app.payment.savingscards.PaymentMethodRepository
import app.prescriptions.AuthorizationLimitRepository
import app.ui.binding.UpdateCheckingAccountBinding
import app.ui.clearError
import app.ui.host.AppBarPresenter
import app.ui.setErrorFromResource
import app.ui.setOnFocusChange
import app.ui.setOnTextChangedInLifecycle
import app.ui.text.getThemeAttrData
import app.ui.util.getActivityPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogBuilder
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogListener
import com.fentero.core.ui.widget.EventWatcherSpinner
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import delegates.viewBinding
import ui.spinner.HeaderSpinnerAdapter

/**
 * The bank account (e-check) edit screen. It holds what UpdateCheckingAccountInjector sets: the
 * presenter, the payment method and authorization limit repositories, dialogs, the app bar and
 * navigation. The presenter (app.cart.review.PaymentPresenter) drives it through
 * UpdateCheckingAccountView, over a PaymentFormModel of the account in the navigation arguments.
 */
class UpdateCheckingAccountFragment : Fragment(), UpdateCheckingAccountView, AlertDialogListener,
    PaymentMethodTermsFragment.PaymentMethodTermsListener {

    /**
     * These are set by the injector in onAttach; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PaymentInteractorPresenter
    lateinit var authorizationLimitRepository: AuthorizationLimitRepository
    lateinit var paymentMethodRepository: PaymentMethodRepository
    lateinit var dialogManager: DialogManager
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var appBarHelper: Lazy<AppBarPresenter>
    lateinit var navigator: Navigator
    /**
     * Fetched in onAttach under a fixed key, scoped to this fragment, and then handed to
     * PaymentFormModel.
     */
    private lateinit var paymentMethodsCache: Cache<PaymentMethodsCacheData>

    /**
     * The arguments are read in onAttach, so the navigation arguments must already be on the
     * fragment when it attaches.
     */
    val navArgs: UpdateCheckingAccountFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; every view method the presenter calls needs this to be set first.
     */
    var binding: UpdateCheckingAccountBinding by viewBinding()

    /**
     * Each access goes through dagger.Lazy, which creates the app bar presenter on first use and
     * returns that same instance afterwards.
     */
    private val appBar get() = appBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, since every member above is lateinit.
        getActivityPresenter()?.injectUpdateCheckingAccountFragment(this)
        super.onAttach(context)
        // Back asks first when the form holds unsaved changes.
        navigator.registerOnBackPressedCallback(this) { presenter.showLoading() }
        // This needs the injected cache manager, so it can only come after injection.
        paymentMethodsCache = fragmentScopedCacheManager.getCache(this, "PAYMENT_METHODS_CACHE_KEY")
        // The interactor is set here, before onStart attaches the presenter, so the presenter has
        // a form model when it first talks to the view.
        presenter.interactor = PaymentFormModel(
            navArgs.initialCheckingAccount,
            paymentMethodsCache,
            paymentMethodRepository,
            authorizationLimitRepository,
            isExtendedPayEligible = navArgs.isOtherPaymentEnrolledInExtendedPaymentPlan,
            isAutopayEligible = navArgs.isOtherPaymentEnrolledInAutopay
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the root itself.
        binding = UpdateCheckingAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text field gets two hooks: a text listener bound to viewLifecycleOwner so it stops
        // with the view, and a focus listener that passes the focus state along with the current
        // text.
        binding.editTextNameOnAccount.setOnTextChangedInLifecycle(viewLifecycleOwner) { presenter.showMessage(it) }
        binding.editTextNameOnAccount.setOnFocusChange { hasFocus, name -> presenter.showErrorForBoolean(hasFocus, name) }
        binding.editTextRoutingNumber.setOnTextChangedInLifecycle(viewLifecycleOwner) { presenter.showDetail(it) }
        binding.editTextRoutingNumber.setOnFocusChange { hasFocus, number -> presenter.showStatusForBoolean(hasFocus, number) }
        binding.editTextBankAccountNumber.setOnTextChangedInLifecycle(viewLifecycleOwner) { presenter.showTitle(it) }
        binding.editTextBankAccountNumber.setOnFocusChange { hasFocus, number -> presenter.showWarningForBoolean(hasFocus, number) }
        binding.spinnerAuthorizationLimit.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
            override fun onOpened(spinner: Spinner) {
                // Do nothing
            }

            // For example, the item "$250" becomes "250" after substring(1), and the presenter
            // gets 250.
            override fun onClosed(spinner: Spinner) {
                // Position 0 is the adapter's "select" header row: no limit. The items read "$<limit>".
                presenter.showCode(if (spinner.selectedItemPosition != 0) spinner.selectedItem.toString().substring(1).toInt() else null)
            }
        })
        // The switches pass their checked state straight to the presenter, including changes made
        // from code, such as in showPaymentMethod.
        binding.switchAutopay.setOnCheckedChangeListener { _, isChecked -> presenter.setEnabledFlag(isChecked) }
        binding.switchTerms.setOnCheckedChangeListener { _, isChecked -> presenter.setVisibleFlag(isChecked) }
        binding.textTermsLabel.setOnClickListener { presenter.showSuccess() }
        binding.buttonSave.setOnClickListener { presenter.showRetry() }
        // The app bar starts in add mode; showPaymentMethod later replaces the title and adds
        // delete for an account on file. prepareAnimation here pairs with animateIn in
        // onDestroyView.
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.setTitle(getString(R.string.update_checking_account_add_title))
        appBar.prepareAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Attaching here, after the view is built, lets the presenter's first calls touch the
        // binding.
        presenter.attach(this)
    }

    override fun onDestroyView() {
        // The app bar is restored before the presenter detaches and the view goes away.
        appBar.animateIn()
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Each limit becomes "$" followed by its number, so 500 becomes "$500", placed after the
     * header row at position 0. onClosed strips this format, and showPaymentMethod looks it up.
     */
    override fun showPaymentModes(authorizationLimits: List<Int>) {
        val adapter = HeaderSpinnerAdapter(
            requireContext(), authorizationLimits.map { "$$it" }, getString(R.string.dose_reminders_create_select)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerAuthorizationLimit.adapter = adapter
    }

    /**
     * An account on file: its number shows as its last four digits and only its options change;
     * the app bar offers deleting it.
     */
    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        appBar.setTitle(getString(R.string.update_checking_account_title))
        appBar.setNavigationContentDescription(
            R.drawable.icon_native_delete, getString(R.string.update_checking_account_accessibility_delete)
        )
        // The menu action opens the delete confirmation, dialog id 2.
        appBar.setMenuListener(::onToolbarDeleteClicked)
        binding.editTextBankAccountNumber.setText(getString(R.string.common_echeck_display, paymentMethod.eCheck?.accountLast4Digits))
        binding.editTextBankAccountNumber.isEnabled = false
        binding.editTextRoutingNumber.isEnabled = false
        // All three identifying fields are locked. The stored limit is turned into an Int and
        // rendered as adapter text, so 300 selects "$300". If the adapter is not a
        // HeaderSpinnerAdapter, nothing is selected.
        binding.editTextNameOnAccount.isEnabled = false
        (binding.spinnerAuthorizationLimit.adapter as? HeaderSpinnerAdapter<String>)
            ?.getPosition("$" + paymentMethod.authorizationLimit.toInt())
            ?.let { binding.spinnerAuthorizationLimit.setSelection(it) }
        // Autopay starts on only when the stored mode is AUTOPAY.
        binding.switchAutopay.isChecked = paymentMethod.mode == PaymentMode.AUTOPAY
        // An account on file counts as having accepted the terms.
        binding.switchTerms.isChecked = true
    }

    /** Another payment method pays automatically: this one can take that over. */
    override fun showAutoPayForm() {
        binding.switchAutopay.isEnabled = true
        binding.dividerAutopaySwitchMessage.visibility = View.VISIBLE
        binding.textAutopaySwitchMessage.setText(R.string.update_payment_method_autopay_disclaimer)
        binding.textAutopaySwitchMessage.visibility = View.VISIBLE
    }

    /** Another payment method is in the extended payment plan: autopay stays off here. */
    override fun showEditForm() {
        binding.switchAutopay.isEnabled = false
        binding.dividerAutopaySwitchMessage.visibility = View.VISIBLE
        binding.textAutopaySwitchMessage.setText(R.string.update_payment_method_extended_payment_plan_disclaimer)
        binding.textAutopaySwitchMessage.visibility = View.VISIBLE
    }

    /**
     * This hides the disclaimer row that the two methods above show, and leaves the autopay
     * switch's enabled state unchanged.
     */
    override fun showCardForm() {
        binding.dividerAutopaySwitchMessage.visibility = View.GONE
        binding.textAutopaySwitchMessage.visibility = View.GONE
    }

    /**
     * Only the switch changes here; the disclaimer row is not touched.
     */
    override fun showExtendedPay() {
        binding.switchAutopay.isEnabled = false
    }

    override fun showStandardPay() {
        binding.switchAutopay.isEnabled = true
    }

    /**
     * Field errors sit on each field's input layout and are shown and cleared one by one, so the
     * presenter can toggle them per field as focus moves.
     */
    override fun showAccountHolderError() {
        binding.layoutNameOnAccount.setErrorFromResource(R.string.update_checking_account_name_error)
    }

    override fun clearAccountHolderError() {
        binding.layoutNameOnAccount.clearError()
    }

    override fun showRoutingNumberError() {
        binding.layoutRoutingNumber.setErrorFromResource(R.string.update_checking_account_routing_number_error)
    }

    override fun clearRoutingError() {
        binding.layoutRoutingNumber.clearError()
    }

    override fun showBankAccountError() {
        binding.layoutBankAccountNumber.setErrorFromResource(R.string.update_checking_account_bank_account_error)
    }

    override fun clearBankAccountError() {
        binding.layoutBankAccountNumber.clearError()
    }

    override fun showAuthorizationLimitError() {
        // The limit spinner has no input layout, so its error recolors the underline from the
        // theme's fillError attribute and shows a text. Clearing restores the underline attribute.
        binding.underlineAuthorizationLimit.setBackgroundColor(requireContext().getThemeAttrData(R.attr.fillError))
        binding.textAuthorizationLimitError.visibility = View.VISIBLE
    }

    override fun clearAuthorizationLimitError() {
        binding.underlineAuthorizationLimit.setBackgroundColor(requireContext().getThemeAttrData(R.attr.underline))
        binding.textAuthorizationLimitError.visibility = View.GONE
    }

    /**
     * The terms switch error is only a text shown or hidden.
     */
    override fun showECheckError() {
        binding.textTermsOfUseError.visibility = View.VISIBLE
    }

    override fun clearECheckError() {
        binding.textTermsOfUseError.visibility = View.GONE
    }

    /**
     * This is a form-level banner, separate from the per-field errors.
     */
    override fun showAuthorizationError() {
        binding.accountError.setErrorMessage(getString(R.string.update_checking_account_authorization_error))
        binding.accountError.show()
    }

    /**
     * This clears the three field errors and the banner, but not the limit or terms errors, which
     * have their own clear methods.
     */
    override fun clearFormErrors() {
        binding.layoutNameOnAccount.clearError()
        binding.layoutRoutingNumber.clearError()
        binding.layoutBankAccountNumber.clearError()
        binding.accountError.hide()
    }

    /** The account pays an order in process and can't be deleted now. */
    override fun showDuplicateCard() {
        // Id 0 has no branch in onPositiveClick, so this dialog only informs the user; it cannot
        // be cancelled.
        val dialog = AlertDialogBuilder(requireContext())
            .setTitle(R.string.update_credit_card_cant_delete_order_in_process_title)
            .setMessage(R.string.update_credit_card_cant_delete_order_in_process_message)
            .setDialogId(0)
            .setCancellable(false)
            .build()
        dialogManager.show(parentFragmentManager, dialog)
    }

    override fun showGenericError() {
        dialogManager.showGenericErrorDialog()
    }

    override fun showChangesPending() {
        // Id 4 sends a positive click back through onPositiveClick.
        dialogManager.showDiscardChangesDialog(parentFragmentManager, 4)
    }

    override fun showProgress() {
        dialogManager.showLoadingDialog()
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    /** Saved: back to the screen the flow started from. */
    override fun showSaved() {
        // The destination id comes from the navigation arguments.
        navigator.popBackStackTo(navArgs.navigateBackToDestinationId)
    }

    /** The checking account terms. */
    override fun showSuccessMessage() {
        // The terms are shown in the child fragment manager so that this fragment receives
        // onAccept and onDecline.
        dialogManager.showDialog(
            childFragmentManager, PaymentMethodTermsFragment.newInstance(PaymentMethod.PaymentMethodType.CHECKING_ACCOUNT)
        )
    }

    /** The call found no connection. */
    override fun finish() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun navigateBack() {
        navigator.navigateUp()
    }

    private fun onToolbarDeleteClicked() {
        // Id 2 sends a positive click back through onPositiveClick.
        val dialog = AlertDialogBuilder(requireContext())
            .setTitle(R.string.update_checking_account_delete_dialog_title)
            .setMessage(R.string.update_checking_account_delete_dialog_message)
            .setPositiveButton(R.string.common_delete)
            .setNegativeButton(R.string.common_cancel)
            .setCancellable(false)
            .setDialogId(2)
            .build()
        dialogManager.show(parentFragmentManager, dialog)
    }

    /** Id 2 is the delete confirmation, id 4 the discard-changes dialog. */
    override fun onPositiveClick(dialogId: Int) {
        // Any other id, including 0, is ignored.
        when (dialogId) {
            2 -> presenter.clearError()
            4 -> presenter.showEmptyState()
        }
    }

    /**
     * The terms dialog's answers do nothing on this screen; the terms switch carries the agreement
     * instead.
     */
    override fun onAccept() {}

    override fun onDecline() {}
}
