/*
 * Lets the user enter or change a phone number or an email as a sign-in factor, and serves as the
 * view for FactorSetupPresenter. onViewCreated seeds the presenter's state from the navigation
 * arguments, sets up the shared app bar and the disabled send button, and then calls
 * presenter.start(). Attach follows in onStart, and detach comes in onDestroyView. The presenter
 * picks one of the setup methods to configure the field, and the text watchers these install
 * report each edit back so the presenter can enable or disable sending. Prompts, the loading
 * dialog and navigation go through DialogManager and Navigator2.
 */
package com.fentero.patient.ui.settings.mfa

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.mfa.Authenticator
import com.weltenia.medcopharmacy.R
import app.ui.binding.FactorSetupBinding as FactorSetupFragmentBinding
import dagger.Lazy as LazyProvider
import javax.inject.Inject
import app.mfa.FactorSetupFragmentArgs as FactorSetupArgs
import mfa.FactorSetupPresenter
import mfa.FactorSetupView
import app.navigation4.Navigator2 as Navigator
import app.phone.PhoneNumberFormatter
import app.text.currency.CurrencyTextWatcher
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.show
import app.ui.util.FragmentHelper

class FactorSetupFragment : FactorSetupView, Fragment() {
  @Inject
  lateinit var presenter: FactorSetupPresenter

  @Inject
  lateinit var lazyAppBarHelper: LazyProvider<AppBarPresenter>

  @Inject
  lateinit var dialogManager: DialogManager

  @Inject
  lateinit var navigator: Navigator

  /**
   * Each access calls get on the dagger Lazy, which creates the helper on first use and returns
   * that same instance afterwards.
   */
  private val appBarHelper
    get() = lazyAppBarHelper.get()

  private val navArgs: FactorSetupArgs by navArgs()

  private var binding: FactorSetupFragmentBinding by viewBinding()

  /**
   * Nothing here removes text watchers, so calling either phone setup twice on the same field
   * would stack a second pair of listeners.
   */
  override fun setupPhoneInput() {
    binding.factorTextInputEditText.run {
      inputType = InputType.TYPE_CLASS_PHONE
      addTextChangedListener(CurrencyTextWatcher(binding.factorTextInputEditText))
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          // Sends the whole current text on every edit, not just the changed range, together with
          // a maximum length read from an integer resource.
          presenter.onPhoneChanged(
            formattedValue = binding.factorTextInputEditText.text?.toString() ?: "",
            maxLength = requireContext().resources.getInteger(R.integer.okta_phone_number_max_length)
          )
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
      })
    }
    // The prefill runs after the watchers are attached, so it reaches onPhoneChanged just like a
    // typed edit.
    binding.factorTextInputEditText.setText(PhoneNumberFormatter.formatNumber(navArgs.value))

    binding.titleText.text = getText(R.string.mfa_change_mobile_number_text)
    binding.textConsent.text = getText(R.string.mfa_change_text_consent_text)
    binding.infoText.text = getText(R.string.mfa_change_mobile_number_info_text)
    binding.inputLayout.hint = getText(R.string.mfa_change_text_hint_text)
  }

  /**
   * Configures the field the same way as setupPhoneInput but without a prefill, so onPhoneChanged
   * is not called until the field is edited.
   */
  override fun setupNewPhoneInput() {
    binding.factorTextInputEditText.run {
      inputType = InputType.TYPE_CLASS_PHONE
      addTextChangedListener(CurrencyTextWatcher(binding.factorTextInputEditText))
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          presenter.onPhoneChanged(
            formattedValue = binding.factorTextInputEditText.text?.toString() ?: "",
            maxLength = requireContext().resources.getInteger(R.integer.okta_phone_number_max_length)
          )
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
      })
    }

    binding.titleText.text = getText(R.string.mfa_setup_title)
    binding.textConsent.text = getText(R.string.mfa_change_text_consent_text)
    binding.infoText.text = getText(R.string.mfa_change_text_info_text)
    binding.inputLayout.hint = getText(R.string.mfa_change_text_hint_text)
  }

  override fun showDiscardPrompt() {
    dialogManager.showDiscardConfirmation(object : DialogManager.Dialogs.Callback {
      override fun onDismiss() {}

      override fun onConfirm() {
        presenter.discardChanges()
      }
    })
  }

  override fun showEmailInput(email: String) {
    // The email is set before the watcher below is added, so this initial value never reaches
    // onEmailChanged; only later edits do.
    binding.factorTextInputEditText.setText(email)
    binding.titleText.text = getText(R.string.mfa_change_email_title_text)
    binding.factorTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    binding.inputLayout.hint = getText(R.string.mfa_change_email_input_text)
    binding.factorTextInputEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        presenter.onEmailChanged(
          newEmail = editable.toString()
        )
      }

      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    binding.textConsent.hide()
    binding.infoText.text = getText(R.string.mfa_change_email_info_text)
  }

  override fun onAuthenticatorSelected(
    emailAuthenticator: Authenticator.Email?,
    smsAuthenticator: Authenticator.Sms?,
    selectedAuthenticator: Authenticator,
    challengeId: String?
  ) {
    // The keyboard is hidden before navigating so it does not stay open over the authenticator
    // setup screen.
    hideKeyboard()
    navigator.navigateToAuthenticatorSetup(emailAuthenticator, smsAuthenticator, selectedAuthenticator, challengeId)
  }

  override fun showAppBar() {
    appBarHelper.run {
      showNavigation()
      // Replaces the navigation listener on the shared app bar; the back action closes the
      // keyboard and goes to account settings.
      setNavigationListener {
        hideKeyboard()
        navigator.navigateToAccountSettingsAlt()
      }
    }
  }

  override fun disableSendCode() {
    binding.buttonSendCode.disable()
  }

  /**
   * showLoading and showProgress open the same loading dialog, and hideLoading dismisses it.
   */
  override fun showLoading() = dialogManager.showLoadingDialog()

  override fun showProgress() = dialogManager.showLoadingDialog()

  override fun navigateBack() = navigator.navigateBack()

  override fun enableSendCode() = binding.buttonSendCode.enable()

  override fun navigateToTwoStepSetup() = navigator.navigateToTwoStepVerification(true)

  override fun hideLoading() = dialogManager.dismissLoadingDialog()

  override fun showRemovePrompt() {
    dialogManager.showRemoveConfirmation(object : DialogManager.Dialogs.Callback {
      override fun onDismiss() {}

      override fun onConfirm() {
        presenter.confirmRemoval()
      }
    })
  }

  override fun showRemoveOption() {
    // The remove link appears only when a value was passed in; for an empty or whitespace-only
    // value such as "  ", nothing is shown.
    if (!navArgs.value.isBlank()) {
      binding.textRemove.run {
        hint = getText(R.string.mfa_remove_mobile_number_text)
        show()
        setOnClickListener { presenter.removeNumber() }
      }
    }
  }

  override fun onAttach(context: Context) {
    FragmentHelper.getActivityPresenter(this)?.injectFactorSetupFragment(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // This mode is set on the host activity's window, so the keyboard neither resizes nor pans the
    // layout while this screen is shown.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    binding = FactorSetupFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    presenter.attach(this)
  }

  override fun onStop() {
    super.onStop()
    // Re-initializes the shared app bar on stop, since onViewCreated and showAppBar changed its
    // navigation, button and title.
    appBarHelper.initialize()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // State is seeded before presenter.start() below so start can read the navigation arguments;
    // attach(this) only happens later, in onStart.
    presenter.state().setValue(navArgs.value)
    presenter.state().setFactorType(navArgs.factorType)
    presenter.state().setPhoneId(navArgs.phoneId)

    // Clearing goes through setText, so any installed watcher reports the empty value to the
    // presenter.
    binding.inputLayout.setEndIconOnClickListener { binding.factorTextInputEditText.setText(null) }

    binding.factorTextInputEditText.disableSelectionActionMode()

    appBarHelper.run {
      showNavigation()
      clearMenu()
      prepareAnimation()
      setButton(getString(R.string.common_cancel))
      setTitle(getString(R.string.account_settings_two_step_verification))
    }

    binding.buttonSendCode.run {
      // The button stays disabled until the presenter calls enableSendCode.
      disable()
      setOnClickListener {
        // Submits the field's text as it stands at click time.
        presenter.submitCode(value = binding.factorTextInputEditText.text.toString())
      }
    }

    presenter.start()
  }
}
