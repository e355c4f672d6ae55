package com.fentero.patient.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.BaseFragment.Listeners.BackPressedListener
import com.weltenia.medcopharmacy.R
import app.ui.binding.GenericInfoDialogBinding
import delegate.viewBindingDelegate
import extensions.updateVisibility
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import presentation.RegistrationCheckInfoPresenter
import presentation.RegistrationCheckInfoView
import app.ui.util.getActivityPresenter
import util.linkify

class RegistrationCheckInfoDialogFragment : BaseFragment(), RegistrationCheckInfoView {

    private val navArgs: RegistrationCheckInfoDialogFragmentArgs by navArgs()

    private var binding: GenericInfoDialogBinding by viewBindingDelegate()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: RegistrationCheckInfoPresenter

    enum class ContactInformationFlag {
        SHOW, HIDE
    }

    override fun navigateBack() {
        navigator.close()
    }

    override fun onAttach(context: Context) {
        // Injection must come before the presenter is used in initialize.
        getActivityPresenter()?.injectRegistrationCheckInfoDialogFragment(this)
        super.onAttach(context)
        // The flag from the navigation arguments travels with the default number; initialize runs
        // in onAttach, before the view exists.
        val defaultPhoneNumber = getString(R.string.contact_us_default_number)
        val contactInfoArgs = ContactInfoArgs(
            phoneNumber = defaultPhoneNumber,
            contactInformationFlag = navArgs.contactInformationFlag,
        )
        presenter.initialize(contactInfoArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenericInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter is attached only while the fragment is started, so view callbacks never reach
     * a stopped fragment.
     */
    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.text = getString(R.string.registration_check_info_header)
        binding.bodyMessage.text = getString(R.string.registration_check_info_message)
        updateVisibility(binding.textSubContent)
        binding.dialogButton.text = getString(R.string.registration_check_info_button_text)
        updateVisibility(binding.buttonSecondary)
        binding.closeButton.setOnClickListener { onAcknowledgeClick(it) }
        // The primary and secondary buttons both trigger the same call action.
        binding.dialogButton.setOnClickListener { onPhoneClick(it) }
        binding.buttonSecondary.setOnClickListener { onSecondaryClick(it) }
        // Back presses go to the presenter instead of the default pop.
        setBackPressedListener(object : BackPressedListener {
            override fun onBackPressed() {
                presenter.onBackPressed()
            }
        })
    }

    private fun onAcknowledgeClick(view: View) {
        presenter.onAcknowledge()
    }

    private fun onPhoneClick(view: View) {
        presenter.onCallClick()
    }

    private fun onSecondaryClick(view: View) {
        presenter.onCallClick()
    }

    override fun displayCustomerServicePhoneNumber(phoneNumber: String) {
        with(binding.bodyMessage) {
            // This replaces the plain message set in onViewCreated with the message followed by
            // the number sentence.
            text = "${context.getString(R.string.registration_check_info_message)} " +
                context.getString(R.string.registration_check_info_phone_number_message, phoneNumber)
            // Links that linkify detects in the text are routed to the presenter.
            linkify(this) {
                presenter.onLinkClick()
            }
        }
    }

    override fun showMessageWithoutPhone() {
        // If the fragment is detached, context is null and null is assigned as the text.
        binding.bodyMessage.text = context?.getString(R.string.registration_check_info_message)
    }
}
