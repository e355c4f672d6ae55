/*
 * Shows a payment confirmation dialog whose text is filled in by an injected payment presenter.
 * Navigation arguments carry the amount paid, a confirmation transaction and a back-stack
 * destination. onAttach wraps the amount and transaction in a PaymentConfirmationHolder and hands
 * it to the presenter as its interactor. The presenter is attached in onStart and detached in
 * onDestroyView, and it drives the view through showAmountPaid, showAmountWithConfirmation and
 * onDone.
 */
package com.fentero.patient.ui.payments

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.GenericSuccessDialogBinding
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import app.ui.util.getActivityPresenter
import app.navigation4.Navigator2 as Navigator
import payment.BasePaymentPresenter
import payment.PaymentConfirmationDialogArgs
import payment.PaymentConfirmationHolder
import payment.PaymentConfirmationView
import pricing.CurrencyFormatter
import app.ui.hide
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

class PaymentConfirmationDialogFragment : BaseDialogFragment(), PaymentConfirmationView {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var presenter: BasePaymentPresenter

    val navArgs by navArgs<PaymentConfirmationDialogArgs>()
    private var binding: GenericSuccessDialogBinding by viewBinding()
    private lateinit var currencyFormatter: CurrencyFormatter

    override fun showAmountPaid(amountPaid: BigDecimal) {
        // Formats the amount with the US-locale formatter built in onAttach, so that formatter
        // must exist before the presenter calls this method.
        val message = (binding.textContent.context.getString(R.string.payment_confirmation_message, currencyFormatter.format(amountPaid)))
        binding.textContent.text = message
    }

    override fun showAmountWithConfirmation(amountPaid: BigDecimal, confirmationNumber: String) {
        val message = (binding.textContent.context.getString(R.string.payment_confirmation_message, currencyFormatter.format(amountPaid)))
        val confirmNumberMessage = (binding.textContent.context.getString(R.string.payment_confirmation_number_message, confirmationNumber))
        // Joins the two localized sentences with a single space into one text block.
        binding.textContent.text = "$message $confirmNumberMessage"
    }

    override fun onDone() {
        dismiss()
        // Dismisses the dialog, then pops the navigation back stack to the destination id passed
        // in the arguments.
        navigator.popBackStackTo(navArgs.navigateBackToDestinationId)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before the following lines use presenter,
        // because presenter and navigator are lateinit and unset until injected.
        getActivityPresenter()?.injectPaymentConfirmationDialogFragment(this)
        super.onAttach(context)
        val amountPaid = navArgs.amountPaid
        val confirmationTransaction = navArgs.paymentConfirmation
        presenter.interactor = PaymentConfirmationHolder(amountPaid, confirmationTransaction)
        // Uses Locale.US whatever the device locale is.
        currencyFormatter = CurrencyFormatter(context.resources, Locale.US)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenericSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the presenter before the view and its binding are torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textHeadline.text = getString(R.string.payment_confirmation_header)
        binding.textSubContent.hide()
        binding.buttonPrimary.text = getString(R.string.common_close)
        // Both the primary button and the close icon are routed to presenter.onViewCreated instead
        // of dismissing the dialog here.
        binding.buttonPrimary.setOnClickListener { presenter.onViewCreated() }
        binding.iconClose.setOnClickListener { presenter.onViewCreated() }

        view.announceForAccessibility(getString(R.string.payment_confirmation_header))
    }
}
