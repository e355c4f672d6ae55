/*
 * Shows a feature-unavailable message that contains a phone number from resources, with a call
 * button and a close icon. onAttach injects the presenter through ZalnoTroComponent and gives it a
 * PhoneNumberSource. onViewCreated builds the message from that source's formatted name, and both
 * controls forward to the presenter. The presenter is attached in onStart and detached in
 * onDestroyView.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lazy.Component
import app.lazy.ComponentLazy
import app.ui.binding.PriceUnavailableDialogBinding as ZalnoTroUnavailableDialogBinding
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import app.phone.PhoneNumberFormatter
import app.injection.ZalnoTroComponent
import com.dynatrace.android.callback.Callback as ClickTracer
import app.presentation.ConsentDetailPresenter
import app.presentation.ErrorPresenter
import app.presentation.PhoneNumberSource
import app.util.dialPhone
import app.ui.util.linkifyText

class ZalnoTroUnavailableDialogFragment : BaseDialogFragment(), ErrorPresenter {

    lateinit var presenter: ConsentDetailPresenter

    // Resolved lazily from the hosting activity's component factory
    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        // The cast throws ClassCastException when the hosting activity is not a
        // Component.ComponentProvider.
        requireActivity() as Component.ComponentProvider
    }

    private var binding: ZalnoTroUnavailableDialogBinding by viewBinding()

    override fun onRetry() {
        dismiss()
    }

    override fun showError(phoneNumber: String) {
        // Does nothing once the fragment is detached and activity is null.
        activity?.let { it.dialPhone(phoneNumber) }
    }

    override fun onAttach(context: Context) {
        // The presenter must be injected before the interactor is assigned below.
        viewModel.inject(this)
        super.onAttach(context)
        val phoneNumber = context.getString(R.string.price_a_med_feature_unavailable_dialog_phone_number_WTC_carrier)
        // Assigned during attach, so it is in place when onViewCreated reads
        // presenter.interactor.name.
        presenter.interactor = PhoneNumberSource(phoneNumber)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ZalnoTroUnavailableDialogBinding.inflate(inflater, container, false)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textContent.text = getString(
            R.string.price_a_med_feature_unavailable_dialog_message_WTC_carrier,
            PhoneNumberFormatter.formatNumber(presenter.interactor.name)
        )
        // Runs on the text just set, so it must follow the assignment.
        binding.textContent.linkifyText()
        // The call button goes to onReject and the close icon to onAccept.
        binding.buttonCallUs.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                presenter.onReject()
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
        binding.iconClose.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                presenter.onAccept()
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
    }
}
