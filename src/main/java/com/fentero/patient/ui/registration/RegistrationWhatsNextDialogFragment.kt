/*
 * Shows a dialog with login details and a customer-care number, routing every interaction through
 * an injected phone presenter. onAttach injects the fields and then gives the presenter an
 * interactor that holds the contact number from resources. The presenter is attached in onStart
 * and detached in onStop. Taps on the close icon and the primary button both call
 * presenter.onStart, and link taps call onSkip, onCancel or onNext. The presenter answers through
 * the SubmitView callbacks, which dismiss the dialog, dial a number, show the number text,
 * navigate to setup options or close all dialogs.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.RegistrationWhatsNextDialogBinding as RegistrationWhatsNextDialogFragmentBinding
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2
import app.registration.CustomerCarePhoneProvider
import app.registration.PhonePresenterBase
import app.registration.SubmitView
import app.ui.text.linkify
import app.ui.text.linkifyAll
import app.util.dialPhone
import app.ui.util.getActivityPresenter
import app.ui.util.linkifyText

class RegistrationWhatsNextDialogFragment : BaseDialogFragment(), SubmitView {

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var presenter: PhonePresenterBase

    private var binding: RegistrationWhatsNextDialogFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        getActivityPresenter()
            ?.injectRegistrationWhatsNextDialogFragment(this)

        super.onAttach(context)

        // The raw number comes from a string resource; getString needs a context, which is present
        // once super.onAttach has run.
        presenter.interactor = CustomerCarePhoneProvider(
                getString(
                    R.string.registration_whats_next_dialog_contact_us_number
                )
            )
        
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationWhatsNextDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        presenter.attach(this)
    }

    override fun onStop() {
        // Detaching before super.onStop means the presenter no longer has a view once the dialog
        // is stopped.
        presenter.detach()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon and the primary button share one presenter call; the presenter decides
        // what follows.
        binding.iconClose.setOnClickListener {
            presenter.onStart()
        }

        binding.buttonPrimary.setOnClickListener {
            presenter.onStart()
        }
    }

    override fun showLoginDetails() {
        with(binding.textLoginDetails1) {
            setText(
                getString(R.string.registration_whats_next_dialog_login_details).linkifyAll(
                    context,
                    ArrayMap<String, () -> Unit>().apply {
                        put(getString(R.string.registration_whats_next_dialog_login_link)) {
                            presenter.onSkip()
                        }
                        put(getString(R.string.registration_whats_next_dialog_recover_your_password_link)) {
                            presenter.onCancel()
                        }
                    }
                )
            )
            // Without this movement method the link spans would not receive clicks.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The second paragraph repeats the recover-password link, which is also routed to
        // presenter.onCancel.
        with(binding.textLoginDetails2) {
            setText(
                getString(R.string.registration_whats_next_dialog_login_details_2).linkify(
                    context,
                    getString(R.string.registration_whats_next_dialog_recover_your_password_link)
                ){
                    presenter.onCancel()
                }
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun hideLoading() {
        // In this view, hideLoading closes the whole dialog.
        dismiss()
    }

    override fun showError(phoneNumber: String) {
        // showError opens the dialer with the number it receives instead of displaying an error.
        requireContext().dialPhone(phoneNumber)
    }

    override fun showMessage(formattedPhoneNumber: String) {
        with(binding.textContactNumber) {
            // The formatted number is inserted into the call-us text, and the linkifyText callback
            // sends taps on it to presenter.onNext.
            text = getString(R.string.registration_whats_next_dialog_call_us, formattedPhoneNumber)
            linkifyText {
                presenter.onNext()
            }
        }
    }

    override fun onSubmit() {
        navigator.navigateToSetupOptions(false)
    }

    override fun onCancel() {
        // Closes every dialog that dialogManager tracks, not just this one.
        dialogManager.run {
            dismissAllDialogs()
        }
    }
}
