/*
 * A dialog fragment shows a fixed headline, message and one primary button, and hands every user
 * action to an injected presenter. In onAttach it gets its dependencies from the activity
 * presenter, then gives the presenter a new interactor built from a string resource and a
 * navigation argument. The presenter is attached in onStart and detached in onStop, so it holds
 * this view only between those calls. Through ConfirmView, the presenter can add a phone number to
 * the message, restore the plain message, or close the dialog.
 */
package com.fentero.patient.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.activity.ComponentDialog
import ui.dialogs.BaseDialogFragment
import com.weltenia.medcopharmacy.R
import app.ui.binding.GenericInfoDialogBinding
import delegates.viewBinding
import app.ui.hide
import javax.inject.Inject
import app.navigation2.createOnBackPressedCallback
import app.registration.ConfirmView
import app.ui.util.getActivityPresenter
import app.ui.util.linkifyText

class RegistrationCheckInfoDialogFragment : BaseDialogFragment(), ConfirmView {

    /**
     * Read lazily from the fragment arguments; onAttach reads contactInformationFlag from it.
     */
    private val navArgs: RegistrationCheckInfoDialogFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; onViewCreated, showMessage and onNegative all go through it, so
     * they need the view to exist.
     */
    private var binding: GenericInfoDialogBinding by viewBinding()

    @Inject
    lateinit var navigator: RegistrationNavigator

    @Inject
    lateinit var presenter: RegistrationPresenter

    enum class ContactInformationFlag {
        SHOW, HIDE
    }

    /**
     * ConfirmView callback that leaves the dialog by navigating up.
     */
    override fun onPositive() {
        navigator.navigateUp()
    }

    override fun onAttach(context: Context) {
        // Injection must come before the presenter's interactor is set.
        getActivityPresenter()?.injectRegistrationCheckInfoDialogFragment(this)
        super.onAttach(context)
        // The flag from the navigation arguments travels with the default number; the interactor is
        // set in onAttach, before the view exists.
        val defaultPhoneNumber = getString(R.string.contact_us_default_number)
        // A new interactor replaces the old one each time the fragment attaches.
        presenter.interactor = RegistrationInteractorImpl(
            defaultCustomerCarePhoneNumber = defaultPhoneNumber,
            contactInformationFlag = navArgs.contactInformationFlag,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenericInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        // Detaching before super.onStop mirrors onStart, which attaches after super.onStart.
        presenter.detach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textHeadline.text = getString(R.string.registration_check_info_header)
        binding.textContent.text = getString(R.string.registration_check_info_message)
        // After these hides, only the headline, content, primary button and close icon are
        // visible.
        binding.textSubContent.hide()
        binding.buttonPrimary.text = getString(R.string.registration_check_info_button_text)
        binding.buttonSecondary.hide()
        binding.iconClose.setOnClickListener { onAcknowledgeClick(it) }
        // The primary and secondary buttons both trigger the same continue action.
        binding.buttonPrimary.setOnClickListener { onPhoneClick(it) }
        binding.buttonSecondary.setOnClickListener { onSecondaryClick(it) }
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.createOnBackPressedCallback(viewLifecycleOwner) {
                presenter.onBackPressed()
        }
    }

    private fun onAcknowledgeClick(view: View) {
        presenter.onCancel()
    }

    private fun onPhoneClick(view: View) {
        presenter.onContinue()
    }

    private fun onSecondaryClick(view: View) {
        presenter.onContinue()
    }

    /**
     * Builds the text as the check-info message, one space, then a second string formatted with
     * phoneNumber; links in the result call presenter.onHelpClicked.
     */
    override fun showMessage(phoneNumber: String) {
        with(binding.textContent) {
            text = "${context.getString(R.string.registration_check_info_message)} " +
                context.getString(R.string.registration_check_info_phone_number_message, phoneNumber)
            linkifyText {
                presenter.onHelpClicked()
            }
        }
    }

    override fun onNegative() {
        // Puts back the message without the phone sentence; with no context the call yields null,
        // and that becomes the text.
        binding.textContent.text = context?.getString(R.string.registration_check_info_message)
    }
}
