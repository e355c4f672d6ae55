/*
 * Shows an error dialog after delivery scheduling fails, with a contact message whose link text is
 * clickable. After injection in onAttach, the presenter is attached in onStart and detached in
 * onDestroyView. The close button and close icon both call presenter.onDismiss, and both link
 * callbacks call presenter.onFinish. The dialog offers the presenter two outcomes through
 * OrderFailureView: dismissing, or dismissing and opening the contact-us screen.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DeliverySchedulingErrorDialogBinding as DeliverySchedulingErrorDialogFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.cart.review.OrderFailureBasePresenter
import app.cart.review.OrderFailureView
import app.navigation3.BoldTextFormatter

class DeliverySchedulingErrorDialogFragment :
    BaseDialogFragment(),
    OrderFailureView {
    private var binding: DeliverySchedulingErrorDialogFragmentBinding by viewBinding()

    @Inject
    lateinit var presenter: OrderFailureBasePresenter

    @Inject
    lateinit var navigator: AppNavigator

    override fun onAttach(context: Context) {
        getActivityPresenter()?.let {
            it.injectDeliverySchedulingErrorDialogFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DeliverySchedulingErrorDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without LinkMovementMethod, the clickable spans that createLinkText builds would not
        // respond to taps.
        binding.textDeliverySchedulingErrorMessage.text = buildContactMessage()
        binding.textDeliverySchedulingErrorMessage.movementMethod = LinkMovementMethod.getInstance()
        // Despite the handler names, either control leads to the same presenter.onDismiss call.
        binding.buttonClose.setOnClickListener { onContactClicked() }
        binding.iconClose.setOnClickListener { onRetryClicked() }
    }

    /**
     * Dismisses before navigating, so the contact screen opens without this dialog on top.
     */
    override fun dismissAndOpenOptions() {
        dismiss()
        navigator.navigateToContactUs()
    }

    override fun dismissError() {
        dismiss()
    }

    private fun onContactClicked() {
        presenter.onDismiss()
    }

    private fun onRetryClicked() {
        presenter.onDismiss()
    }

    /**
     * Returns empty text when detached from an activity, and also when createLinkText yields null.
     */
    private fun buildContactMessage(): CharSequence {
        val activity = activity ?: return ""
        val contactMessage = activity.getString(R.string.delivery_scheduling_contact_us_help)
        val contactUs = activity.getString(R.string.delivery_scheduling_contact_us)
        val message =
            BoldTextFormatter.createLinkText(
                activity,
                contactMessage,
                contactUs,
                listener = object : BoldTextFormatter.LinkClickListener {
                    // Link taps go to presenter.onFinish, not the onDismiss used by the close
                    // controls.
                    override fun onPrimaryClick() {
                        presenter.onFinish()
                    }

                    // The secondary link does the same as the primary one.
                    override fun onSecondaryClick() {
                        presenter.onFinish()
                    }
                },
            )

        return message ?: ""
    }
}
