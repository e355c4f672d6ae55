/*
 * Shows the terms for one payment method as a dialog and reports the user's choice to the parent
 * fragment. Button and close-icon taps go to the injected presenter, which calls back through the
 * PaymentActions methods here. Those callbacks fill in credit card or checking account text, hide
 * the buttons, notify the parent or dismiss. The presenter gets the payment method type in
 * onAttach, is attached to this view in onStart and is detached in onDestroyView.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fentero.core.data.local.refill.PaymentMethod
import app.ui.binding.PaymentMethodTermsFragmentBinding
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.cart.review.BaseSchedulingPresenter
import app.cart.review.PaymentActions
import app.cart.review.PaymentMethodInfo
import app.cart.review.PaymentMethodTermsArgs
import app.ui.util.FragmentHelper

class PaymentMethodTermsFragment : BaseDialogFragment(), PaymentActions {
    /**
     * The parent fragment must implement this. onAttach checks it, so the casts in the callbacks
     * below hold.
     */
    interface PaymentMethodTermsListener {
        fun onAccept()
        fun onDecline()
    }

    /**
     * Assigned in onCreateView, so callbacks that touch the binding need a live view.
     */
    var binding: PaymentMethodTermsFragmentBinding by viewBinding()
    val navArgs by navArgs<PaymentMethodTermsArgs>()

    override fun onSaveClicked() {
        binding.buttonAgree.visibility = View.GONE
        binding.buttonCancel.visibility = View.GONE
    }

    override fun onDeleteClicked() {
        binding.textPaymentMethodTermsTitle.text = getString(R.string.credit_card_terms_title)
        binding.textPaymentMethodTermsDescription.text =
            getString(R.string.credit_card_terms_description)
    }

    override fun onCancelClicked() {
        // This calls onAccept on the parent, even though the method is the cancel callback.
        val listener = parentFragment as PaymentMethodTermsListener
        listener.onAccept()
    }

    override fun onConfirmClicked() {
        val listener = parentFragment as PaymentMethodTermsListener
        listener.onDecline()
    }

    override fun onRetryClicked() {
        dismiss()
    }

    override fun onCloseClicked() {
        binding.textPaymentMethodTermsTitle.text = getString(R.string.checking_account_terms_title)
        binding.textPaymentMethodTermsDescription.text =
            getString(R.string.checking_account_terms_description)
    }

    @Inject
    lateinit var presenter: BaseSchedulingPresenter

    @Inject
    lateinit var helper: AppNavigator
    override fun onAttach(context: Context) {
        // Checking before injection makes a wrong host fail here with this message, not later with
        // a ClassCastException on a tap.
        require(parentFragment is PaymentMethodTermsListener) { "parentFragment must be a PaymentMethodTermsListener" }

        // This must run before the line below, because the lateinit presenter is read there.
        FragmentHelper.getActivityPresenter(this)?.injectPaymentMethodTermsFragment(this)
        super.onAttach(context)
        // navArgs reads the argument bundle that newInstance built.
        presenter.interactor = (
            PaymentMethodInfo(
                navArgs.paymentMethodType
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentMethodTermsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This pairs with detachView in onDestroyView, so view callbacks stop once the view is
        // torn down.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These taps only notify the presenter; visible changes come back through the
        // PaymentActions callbacks.
        binding.buttonAgree.setOnClickListener {
            presenter.onContinueClicked()
        }
        binding.buttonCancel.setOnClickListener {
            presenter.onClearClicked()
        }
        binding.iconClose.setOnClickListener {
            presenter.onReloadState()
        }
    }

    companion object PaymentMethodTermsFragmentPropertyHolder {
        val TAG: String = PaymentMethodTermsFragment::class.java.simpleName

        /**
         * The type is stored as arguments so that navArgs can restore it in onAttach.
         */
        fun newInstance(paymentMethodType: PaymentMethod.PaymentMethodType): PaymentMethodTermsFragment {
            return PaymentMethodTermsFragment().apply {
                arguments = PaymentMethodTermsArgs(paymentMethodType).toBundle()
            }
        }
    }
}
