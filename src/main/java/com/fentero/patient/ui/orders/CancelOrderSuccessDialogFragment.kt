/*
 * Confirms a cancelled order, with InteractorPresenter driving the dialog through the
 * ApprovalListener callbacks. onAttach injects the navigator and presenter, then gives the
 * presenter an OrderNameProvider built from the orderName navigation argument. The presenter is
 * attached in onStart and detached in onDestroyView, and while attached it sets the headline with
 * the order name, moves to the order list, or dismisses the dialog. The primary button and the
 * close icon both report their click to the tracer and then call submit on the presenter.
 */
package com.fentero.patient.ui.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.GenericSuccessDialogBinding
import com.weltenia.medcopharmacy.R
import delegates.viewBinding as bindingDelegate
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import orders.ui.ApprovalListener
import orders.ui.CancelOrderSuccessDialogFragmentArgs as CancelOrderSuccessDialogArgs
import orders.ui.InteractorPresenter
import orders.ui.OrderNameProvider
import com.dynatrace.android.callback.Callback as ClickTracer
import app.ui.hide
import app.ui.util.FragmentHelper

class CancelOrderSuccessDialogFragment : BaseDialogFragment(), ApprovalListener {
    private val navArgs by navArgs<CancelOrderSuccessDialogArgs>()
    private var binding by bindingDelegate<GenericSuccessDialogBinding>()
    val args: CancelOrderSuccessDialogArgs
        get() = navArgs

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var presenter: InteractorPresenter

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectCancelOrderSuccessDialogFragment(this)
        super.onAttach(context)
        // This must follow injection, since presenter is only set by the injector call above.
        presenter.interactor = OrderNameProvider(args.orderName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GenericSuccessDialogBinding.inflate(inflater, container, false)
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
        // Only the headline and the button are shown, and the headline text arrives later from the
        // presenter through showApproveError.
        binding.textContent.hide()
        binding.textSubContent.hide()

        binding.buttonPrimary.text = getString(R.string.common_close)
        // Each click is reported to the tracer before and after it is handled.
        binding.buttonPrimary.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                requestClose(it)
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }

        // The close icon leads to the same submit call as the primary button.
        binding.iconClose.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                requestDone(it)
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
    }

    override fun showApproveError(orderName: String) {
        // The success message is formatted with the order name the presenter passes back.
        binding.textHeadline.text = getString(R.string.cancel_order_success_message, orderName)
    }

    override fun onApproveSuccess() {
        // Leaving after a successful submit goes to the order list rather than back to the cancel
        // screen.
        navigator.navigateToOrderList()
    }

    override fun onApproveDismissed() {
        dismiss()
    }

    private fun requestClose(view: View) {
        presenter.submit()
    }

    private fun requestDone(view: View) {
        presenter.submit()
    }
}
