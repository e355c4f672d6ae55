/*
 * Screen for adding or editing a credit card, where the fragment only relays input to
 * RefillPaymentPresenter and renders whatever its RefillView callbacks ask for. onAttach checks
 * the nav args, injects dependencies and gives the presenter an UpdateCreditCardInteractor built
 * from those args, a fragment-scoped cache and the payment and authorization-limit repositories.
 * The platform then runs onViewCreated, which wires listeners, then onViewStateRestored, which
 * restores interactor state, then onStart, which attaches the presenter. Dialog results come back
 * through onPositiveClick keyed by dialog id, and the chosen expiration date comes back through a
 * callback passed to the date picker.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import dagger.Lazy
import app.prescriptions.AuthorizationLimitRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.refill.PaymentMode
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogBuilder
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogListener
import com.fentero.core.ui.widget.EventWatcherSpinner
import app.ui.binding.UpdateCreditCardFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.navigation3.BoldTextFormatter
import app.ui.clearError
import app.ui.disableSelectionActionMode
import app.ui.setErrorFromResource
import app.ui.setOnFocusChange
import app.ui.setOnTextChangedInLifecycle
import app.ui.showToast
import app.ui.host.AppBarPresenter
import app.navigation4.Navigator2 as Navigator
import app.payment.savingscards.PaymentMethodRepository
import app.cart.review.RefillPaymentPresenter
import app.cart.review.RefillView
import app.cart.review.UpdateCreditCardFragmentArgs
import app.cart.review.UpdateCreditCardInteractor
import ui.spinner.HeaderSpinnerAdapter
import app.ui.text.getThemeAttrData
import app.ui.util.getActivityPresenter
import app.ui.util.suppressAccessibilityForDelay
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class UpdateCreditCardFragment : Fragment(), RefillView, AlertDialogListener, PaymentMethodTermsFragment.PaymentMethodTermsListener {
  @Inject
  lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var dialogManager: DialogManager

  @Inject
  lateinit var paymentMethodRepository: PaymentMethodRepository

  @Inject
  lateinit var authorizationLimitRepository: AuthorizationLimitRepository

  @Inject
  lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
  /**
   * Obtained from the cache manager under a fixed key scoped to this fragment, then handed to the
   * interactor as its saved payment methods.
   */
  private lateinit var paymentMethodsCache: Cache<PaymentMethodsCacheData>

  @Inject
  lateinit var presenter: RefillPaymentPresenter

  val navArgs: UpdateCreditCardFragmentArgs by navArgs()

  var binding: UpdateCreditCardFragmentBinding by viewBinding()

  /**
   * The require check runs before injection, so an initial payment method that is not a credit
   * card throws here. Injection must come before the navigator, cache manager and presenter are
   * used below, which is why presenter.interactor is set here and is ready for onSaveInstanceState
   * and onViewStateRestored.
   */
  override fun onAttach(context: Context) {
    val initialPaymentMethod = navArgs.initialCreditCard
    require(initialPaymentMethod == null || initialPaymentMethod.isCreditCard()) {
      "Only credit cards can be edited on the UpdateCreditCard screen"
    }
    getActivityPresenter()?.injectUpdateCreditCardFragment(this)
    super.onAttach(context)
    // A system back press is routed to the presenter's save handling and does not pop the screen
    // directly.
    navigator.registerOnBackPressedCallback(this) { presenter.onSaveClicked() }
    paymentMethodsCache = fragmentScopedCacheManager.getCache(this, "PAYMENT_METHODS_CACHE_KEY")
    val paymentRepository = paymentMethodRepository
    val authLimitRepository = authorizationLimitRepository
    val initialCreditCard = navArgs.initialCreditCard
    val savedPaymentMethodsCache = paymentMethodsCache
    presenter.interactor = UpdateCreditCardInteractor(
      initialCreditCard,
      savedPaymentMethodsCache,
      paymentRepository,
      authLimitRepository,
      navArgs.isOtherPaymentEnrolledInAutopay,
      navArgs.isOtherPaymentEnrolledInExtendedPaymentPlan
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = UpdateCreditCardFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

  /**
   * Shows the app bar again, since setupToolbar prepared it for animation, and detaches the
   * presenter so it stops calling back into a view whose binding is gone.
   */
  override fun onDestroyView() {
    appBar.animateIn()
    presenter.detach()
    super.onDestroyView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    presenter.interactor.saveState(outState)
  }

  /**
   * Runs after onViewStateRestored, so the presenter attaches with the interactor already
   * restored.
   */
  override fun onStart() {
    super.onStart()
    presenter.attach(this)
  }

  /**
   * Registers every view listener that forwards user input to the presenter, then builds the
   * consent text and the default add-card toolbar.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.editTextCardNumber.setOnTextChangedInLifecycle(viewLifecycleOwner, ::onCardNumberChanged)
    binding.editTextCardNumber.setOnFocusChange(::onCardNumberInput)
    binding.editTextCardNumber.disableSelectionActionMode()
    // With TYPE_NULL no keyboard opens, so the date can only change through the picker started
    // from the click and focus handlers below.
    binding.editTextExpirationDate.inputType = InputType.TYPE_NULL
    binding.layoutExpirationDate.setOnClickListener(::onExpirationLayoutClick)
    binding.editTextExpirationDate.setOnClickListener(::onExpirationDateClick)
    binding.editTextExpirationDate.
    setOnFocusChangeListener(::onExpirationFocusChanged)
    binding.editTextExpirationDate.disableSelectionActionMode()
    // The selected limit is read only when the dropdown closes, not on every change of selection.
    binding.spinnerAuthorizationLimit.setSpinnerEventListener(object : EventWatcherSpinner.SpinnerEventListener {
      override fun onOpened(spinner: Spinner) {
        // Do nothing
      }

      override fun onClosed(spinner: Spinner) {
        // Position 0 counts as no choice and is sent as null; any other entry is text such as
        // "$500".
        val selectedSpinnerValue = if (spinner.selectedItemPosition != 0) {
          spinner.selectedItem.toString()
        } else {
          null
        }
        presenter.onSecurityCodeChanged(parseSelectedAuthorizationLimit(selectedSpinnerValue))
      }
    })
    binding.autopaySwitch.setOnCheckedChangeListener(::onAutopayToggled)
    binding.termsOfUseText.text = buildConsentText()
    // LinkMovementMethod is required for the clickable span in the consent text to receive taps.
    binding.termsOfUseText.movementMethod = LinkMovementMethod.getInstance()
    binding.saveButton.setOnClickListener(::onSubmitClick)
    setupToolbar()
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    if (savedInstanceState != null) {
      presenter.interactor.restoreState(savedInstanceState)
    }
  }

  /**
   * Each access goes through the Dagger Lazy, so the app bar helper is first obtained when the
   * toolbar is first used.
   */
  private val appBar get() = lazyAppBarHelper.get() as AppBarPresenter

  // Spinner values are formatted as "$<limit>", so the leading symbol is dropped before parsing.
  private fun parseSelectedAuthorizationLimit(authorizationLimit: String?): Int? {
    // Null and blank give null. For "$250", substring(1) gives "250", which parses to 250; text
    // that is not a number after its first character throws NumberFormatException.
    if (authorizationLimit != null && !authorizationLimit.isBlank()) {
      return authorizationLimit.substring(1).toInt()
    }
    return null
  }

  private fun formatAuthorizationLimit(authorizationLimit: Int): String = "$" + authorizationLimit

  private fun onToolbarDeleteClicked() {
    presenter.onInfoClicked()
  }

  /**
   * The shown text is the consent string, a space, then the terms label, and only the label
   * becomes clickable. Both link callbacks make the same presenter call. With no host activity an
   * empty string is returned.
   */
  private fun buildConsentText(): CharSequence {
    return activity?.let {
      BoldTextFormatter.formatClickableText(
        it,
        "${it.getString(R.string.add_credit_card_consent_text)} ${it.getString(
          R.string.add_credit_card_terms_label_styled
        )}",
        it.getString(R.string.add_credit_card_terms_label_styled),
        clickListener = object : BoldTextFormatter.LinkClickListener {
          override fun onPrimaryClick() {
            presenter.showExpiration()
          }

          override fun onSecondaryClick() {
            presenter.showExpiration()
          }
        }
      )
    } ?: ""
  }

  override fun clearSelection() {
    navigator.popBackStackTo(navArgs.navigateBackToDestinationId)
  }

  private fun onSaveRequested() {
    presenter.onSaveRequested()
  }

  private fun onCardNumberChanged(cardNumber: String) {
    presenter.onCardNumberChanged(cardNumber)
  }

  private fun onCardNumberInput(hasFocus: Boolean, cardNumber: String) {
    presenter.onCardNumberFocusChanged(hasFocus, cardNumber)
  }

  /**
   * The layout click, the field click and the field gaining focus all make the same presenter
   * call, so any of them opens the expiration flow.
   */
  private fun onExpirationLayoutClick(view: View) {
    presenter.setMonthSelected()
  }

  private fun onExpirationDateClick(view: View) {
    presenter.setMonthSelected()
  }

  private fun onExpirationFocusChanged(view: View, hasFocus: Boolean) {
    if (hasFocus) {
      presenter.setMonthSelected()
    }
  }

  /**
   * YearMonth.from drops the day, so any day picked in a month yields the same expiration.
   */
  private fun onExpirationSelected(selectedDate: LocalDate) {
    presenter.onExpirationChanged(YearMonth.from(selectedDate))
  }

  private fun onAutopayToggled(button: CompoundButton, isChecked: Boolean) = onAutopayChanged(isChecked)

  fun onAutopayChanged(checked: Boolean) {
    presenter.onAutoPayChanged(checked)
  }

  private fun onSubmitClick(view: View) = onSaveRequested()

  /**
   * Each value is cast to Number and truncated with toInt, so 500 becomes "$500" and 12.9 becomes
   * "$12"; an element that is not a Number throws ClassCastException. A new adapter replaces the
   * old one on each call, and its header prompt is what onClosed reports as position 0.
   */
  override fun showPaymentModes(authorizationLimitValues: List<*>) {
    activity?.let { hostActivity ->
      val authorizationLimitValuesFormatted = authorizationLimitValues
        .map { formatAuthorizationLimit((it as Number).toInt()) }
      val adapter = HeaderSpinnerAdapter(
        hostActivity, authorizationLimitValuesFormatted, getString(R.string.dose_reminders_create_select)
      )
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
      binding.spinnerAuthorizationLimit.suppressAccessibilityForDelay()
      binding.spinnerAuthorizationLimit.adapter = adapter
    }
  }

  override fun showPaymentMode(paymentMode: PaymentMode) {
    binding.autopaySwitch.isChecked = paymentMode == PaymentMode.AUTOPAY
  }

  /**
   * The given drawable resource goes at the end of the card number field, and 0 in the other slots
   * leaves them empty.
   */
  override fun showRetryCount(logoResId: Int) {
    binding.editTextCardNumber.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, logoResId, 0)
  }

  override fun showMessage(creditCardNumber: String?) {
    binding.editTextCardNumber.setText(creditCardNumber)
  }

  /**
   * Sets the underline to the theme's error color and shows the error text. Nothing happens when
   * the fragment has no activity.
   */
  override fun showEmptyState() {
    // Highlight the spinner underline as an error.
    activity?.let { hostActivity ->
      binding.authorizationLimitUnderline.setBackgroundColor(
        hostActivity.getThemeAttrData(R.attr.fillError)
      )
      binding.authorizationLimitErrorText.visibility = View.VISIBLE
    }
  }

  /**
   * Reverses showEmptyState by restoring the normal underline color and removing the error text
   * from the layout.
   */
  override fun disableSubmit() {
    // Unhighlight the spinner underline.
    activity?.let { hostActivity ->
      binding.authorizationLimitUnderline.setBackgroundColor(
        hostActivity.getThemeAttrData(R.attr.underline)
      )
      binding.authorizationLimitErrorText.visibility = View.GONE
    }
  }

  /**
   * A null limit returns at once. The limit is formatted the same way as the adapter entries so
   * getPosition can match it, and if the adapter is not a HeaderSpinnerAdapter nothing is
   * selected.
   */
  override fun setExpirationYear(authorizationLimit: Int?) {
    (authorizationLimit ?: return).let { authLimit ->
      val position = (binding.spinnerAuthorizationLimit.adapter as? HeaderSpinnerAdapter<String>)
        ?.getPosition(
          formatAuthorizationLimit(authLimit)
        )
      position?.let { binding.spinnerAuthorizationLimit.setSelection(it) }
    }
  }

  /**
   * Both this method and scrollToTop only clear the card number error.
   */
  override fun showSuccess() {
    binding.layoutCardNumber.clearError()
  }

  override fun showProgress() {
    binding.layoutExpirationDate.clearError()
  }

  override fun showTermsAccepted() {
    binding.layoutCardNumber.setErrorFromResource(R.string.add_credit_card_already_on_file_error)
  }

  override fun showPaymentTerms() {
    binding.layoutExpirationDate.setErrorFromResource(R.string.add_credit_card_expiration_date_error)
  }

  override fun clearInput() {
    binding.layoutCardNumber.setErrorFromResource(R.string.add_credit_card_number_error)
  }

  /**
   * Gives the delete icon its accessibility description and routes a menu tap to
   * onToolbarDeleteClicked, which forwards to the presenter.
   */
  override fun hideKeyboard() {
    appBar.setNavigationContentDescription(
      R.drawable.icon_native_delete, getString(R.string.update_credit_card_accessibility_delete_credit_card)
    )
    appBar.setMenuListener(::onToolbarDeleteClicked)
  }

  override fun scrollToTop() {
    binding.layoutCardNumber.clearError()
  }

  /**
   * Shows a two-digit month, a slash and a two-digit year. A null date sets null text, which
   * empties the field.
   */
  override fun showExpiration(expirationDate: YearMonth?) {
    binding.editTextExpirationDate.setText(
      expirationDate?.format(DateTimeFormatter.ofPattern("MM/yy"))
    )
  }

  override fun showConfirmDialog() {
    dialogManager.showConfirmDialog()
  }

  /**
   * Shows the loading dialog, which navigateNext later dismisses.
   */
  override fun showDatePicker() {
    dialogManager.showLoadingDialog()
  }

  /**
   * Enables the autopay switch and shows the autopay disclaimer. onBackPressed shows the same
   * divider and message but disables the switch and uses the extended-payment-plan text, and
   * hideDatePicker hides them both.
   */
  override fun hideLoading() {
    binding.autopaySwitch.isEnabled = true
    binding.autopaySwitchDivider.visibility = View.VISIBLE
    binding.autopaySwitchMessageText.setText(R.string.update_payment_method_autopay_disclaimer)
    binding.autopaySwitchMessageText.visibility = View.VISIBLE
  }

  override fun onBackPressed() {
    binding.autopaySwitch.isEnabled = false
    binding.autopaySwitchDivider.visibility = View.VISIBLE
    binding.autopaySwitchMessageText.setText(R.string.update_payment_method_extended_payment_plan_disclaimer)
    binding.autopaySwitchMessageText.visibility = View.VISIBLE
  }

  override fun showGenericError(temporaryErrorCodeThatIsOnlyHereForTesting: Int) {
    if (temporaryErrorCodeThatIsOnlyHereForTesting == Int.MAX_VALUE) {
      showToast("JPMC SDK integration is working")
      return
    }
    dialogManager.showGenericErrorDialog()
  }

  override fun showLoading() {
    dialogManager.showPaymentMethodTermsDialog(this)
  }

  override fun onDecline() {}

  override fun onAccept() {}

  /**
   * Dialog id 2 is the delete confirmation built in enableSubmit, and id 4 is the discard-changes
   * dialog from onSubmit. Ids 0 and 1, used by the informational dialogs, run nothing here.
   */
  override fun onPositiveClick(dialogId: Int) {
    when (dialogId) {
      2 -> {
        presenter.updatePaymentMethod()
      }
      4 -> {
        presenter.onRefresh()
      }
    }
  }

  override fun enableSubmit() {
    val context = requireContext()
    val dialog = AlertDialogBuilder(context)
      .setTitle(R.string.update_credit_card_delete_dialog_title)
      .setMessage(R.string.update_credit_card_delete_dialog_message)
      .setPositiveButton(R.string.common_delete)
      .setNegativeButton(R.string.common_cancel)
      .setCancellable(false)
      .setDialogId(2)
      .build()

    dialogManager.show(parentFragmentManager, dialog)
  }

  override fun hideEmptyState() {
    val context = requireContext()
    val dialog = AlertDialogBuilder(context)
      .setTitle(R.string.update_credit_card_cant_delete_dialog_title)
      .setMessage(R.string.update_credit_card_cant_delete_epp_dialog_message)
      .setPositiveButton(R.string.common_got_it)
      .setCancellable(false)
      .setDialogId(1)
      .build()

    dialogManager.show(parentFragmentManager, dialog)
  }

  override fun onSubmit() {
    dialogManager.showDiscardChangesDialog(parentFragmentManager, 4)
  }

  override fun navigateNext() {
    dialogManager.dismissLoadingDialog()
  }

  override fun onCancel() {
    navigator.navigateBack()
  }

  override fun hideDatePicker() {
    binding.autopaySwitchDivider.visibility = View.GONE
    binding.autopaySwitchMessageText.visibility = View.GONE
  }

  override fun onRetry() {
    val context = requireContext()
    val dialog = AlertDialogBuilder(context)
      .setTitle(R.string.update_credit_card_cant_delete_order_in_process_title)
      .setMessage(R.string.update_credit_card_cant_delete_order_in_process_message)
      .setDialogId(0)
      .setCancellable(false)
      .build()

    dialogManager.show(parentFragmentManager, dialog)
  }

  /**
   * Switches the screen to editing an existing card. It replaces the add-card title set in
   * setupToolbar and locks the number field to masked text built from the last four digits. The
   * expiration field can no longer take focus but still opens the picker through its click
   * listeners.
   */
  override fun showTitle(accountLast4Digits: String) {
    appBar.setTitle(getString(R.string.update_credit_card_title))
    binding.editTextCardNumber.isEnabled = false
    binding.editTextCardNumber.isFocusable = false
    binding.editTextCardNumber.setText(binding.editTextCardNumber.resources.getString(R.string.update_credit_card_number, accountLast4Digits))
    binding.editTextExpirationDate.isFocusable = false
  }

  /**
   * The picker range starts at the first day of the given month, or has no start when it is null,
   * and ends at the first day of the current month. The selected date goes to
   * onExpirationSelected.
   */
  override fun setMinMonth(expirationDate: YearMonth?) {
    val fromDate = expirationDate?.let { LocalDate.of(it.year, it.monthValue, 1) }
    val toDate = LocalDate.now().withDayOfMonth(1)
    dialogManager.showDatePickerDialog(
      parentFragment = this,
      dateFormatter = SimpleDateFormat("MM/yy", Locale.getDefault()),
      fromDate = fromDate,
      toDate = toDate
    ) {
      onExpirationSelected(it)
    }
  }

  /**
   * Unlike showExpiration, a null date leaves the current text as it is.
   */
  override fun showSelectedMonth(expirationDate: YearMonth?) {
    if (expirationDate != null) {
      showExpiration(expirationDate)
    }
  }

  /**
   * Sets up the default add-card toolbar. hideKeyboard later adds the delete menu action, and
   * showTitle changes the title for editing.
   */
  private fun setupToolbar() {
    appBar.showNavigation()
    appBar.clearMenu()
    val fullScreenToolbarTitle = getString(
      R.string.add_credit_card_title
    )
    appBar.setTitle(fullScreenToolbarTitle)
    appBar.prepareAnimation()
  }

  companion object
}

/**
 * These private extensions give shorter names to generated binding fields, and they are used only
 * within this file.
 */
private val UpdateCreditCardFragmentBinding.spinnerAuthorizationLimit get() = authorizationLimitSpinner
private val UpdateCreditCardFragmentBinding.saveButton get() = buttonSave
private val UpdateCreditCardFragmentBinding.autopaySwitchDivider get() = autopaySwitchMessageTextLine
