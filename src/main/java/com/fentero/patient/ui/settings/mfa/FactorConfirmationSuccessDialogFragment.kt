/*
 * Shows the success dialog after a second factor is confirmed and serves as the view for
 * SetupPresenter. In onAttach the fragment is injected, and the presenter gets a
 * SetupInteractorImpl built from the navigation arguments and the preference store. The presenter
 * is attached in onStart and detached in onDestroyView. While attached, it calls back into the
 * show and navigate methods, which swap the dialog's texts and reveal the secondary button and the
 * switch. Button and close clicks pass the switch's checked state back to the presenter.
 */
package com.fentero.patient.ui.settings.mfa

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.weltenia.medcopharmacy.R
import app.ui.binding.FactorConfirmationSuccessBinding as DialogFactorConfirmationSuccessBinding
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.mfa.BiometricSetupView
import app.mfa.FactorConfirmationSuccessDialogFragmentArgs as FactorConfirmationSuccessArgs
import app.mfa.SetupInteractorImpl
import app.mfa.SetupPresenter
import app.navigation4.Navigator2 as Navigator
import app.common.PreferenceStore
import app.ui.show
import app.ui.util.FragmentHelper

class FactorConfirmationSuccessDialogFragment : BiometricSetupView, BaseDialogFragment() {
  @Inject
  lateinit var presenter: SetupPresenter

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var sharedPreferencesManager: PreferenceStore

  /**
   * Assigned in onCreateView and read by every show method, so those methods rely on being called
   * while the view exists.
   */
  private var binding: DialogFactorConfirmationSuccessBinding by viewBinding()

  private val navArgs: FactorConfirmationSuccessArgs by navArgs()

  override fun showSetupTexts() {
    binding.headlineText.text = requireContext().resources.getText(R.string.mfa_confirmation_success_dialog_text_title_text)
    binding.contentText.text = requireContext().resources.getText(R.string.mfa_confirmation_success_dialog_text_content_text)
  }

  override fun showEmailEnrollStatus() {
    binding.secondaryButton.show()
    binding.contentText.show()
    binding.dontAskAgainSwitch.show()
    // Unlike showEmailActiveStatus, this also reveals contentText, so the enroll message is
    // visible even if the layout starts with it hidden.
    binding.contentText.text = requireContext().resources.getText(R.string.mfa_confirmation_email_enroll_status_text)
    bindEmailTexts()
  }

  override fun navigateHome() = navigator.navigateToMainGraph()

  override fun showEmailActiveStatus() {
    binding.secondaryButton.show()
    binding.dontAskAgainSwitch.show()
    binding.contentText.text = requireContext().resources.getText(R.string.mfa_confirmation_email_active_status_text)
    bindEmailTexts()
  }

  /**
   * Shared by both email status methods; it also replaces the primary button label that
   * onViewCreated set to the common done text.
   */
  private fun bindEmailTexts() {
    binding.headlineText.text = requireContext().resources.getText(R.string.mfa_confirmation_success_dialog_email_title_text)
    binding.primaryButton.text = requireContext().resources.getText(R.string.mfa_confirmation_set_up_texts_button_text)
    binding.secondaryButton.text = requireContext().resources.getText(R.string.mfa_confirmation_go_to_fentero_button_text)
  }

  override fun navigateToCheckout() = navigator.navigateToCheckout()

  override fun navigateToSupportTickets() = navigator.navigateToSupportTickets()

  override fun showEmailContent() {
    binding.headlineText.text = requireContext().resources.getText(R.string.mfa_confirmation_success_dialog_email_title_text)
    binding.contentText.text = requireContext().resources.getText(R.string.mfa_confirmation_success_dialog_email_content_text)
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so presenter and sharedPreferencesManager are set by
    // the time the interactor is built below.
    FragmentHelper.getActivityPresenter(this)?.injectFactorConfirmationSuccessDialogFragment(this)
    super.onAttach(context)

    // The interactor captures the navigation flags once, so they stay the same for this dialog
    // instance.
    presenter.interactor =
      SetupInteractorImpl(
        authenticator = navArgs.authenticator,
        isFromIntro = navArgs.isFromIntro,
        isLoginFlow = navArgs.isLoginFlow,
        isTextConfigured = navArgs.isTextConfigured,
        shouldSetupBiometric = navArgs.shouldSetupBiometric,
        sharedPreferencesManager = sharedPreferencesManager
      )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DialogFactorConfirmationSuccessBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // Attach here pairs with detach in onDestroyView, so presenter callbacks only arrive while the
    // binding is usable.
    presenter.attach(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.closeIcon.setOnClickListener {
      // Closing uses the same presenter call as the secondary button, so both report the switch
      // state in the same way.
      presenter.onFingerprintToggled(binding.dontAskAgainSwitch.isChecked)
    }
    // Default label; if bindEmailTexts runs later through an email status callback, its label
    // wins.
    binding.primaryButton.text = requireContext().resources.getText(R.string.common_done)
    binding.primaryButton.setOnClickListener {
      // The primary button is the only caller of onBiometricToggled here; every other exit uses
      // onFingerprintToggled.
      presenter.onBiometricToggled(binding.dontAskAgainSwitch.isChecked)
    }
    binding.secondaryButton.setOnClickListener {
      presenter.onFingerprintToggled(binding.dontAskAgainSwitch.isChecked)
    }
    binding.dontAskAgainText.setOnClickListener {
      // Tapping the label flips the switch, so the text works as part of the toggle.
      binding.dontAskAgainSwitch.isChecked = !binding.dontAskAgainSwitch.isChecked
    }
  }
}
