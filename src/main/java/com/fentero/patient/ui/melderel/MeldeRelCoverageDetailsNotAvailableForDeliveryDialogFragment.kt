/*
 * Dialog telling the user the drug cannot be delivered, with text chosen by the stop code passed
 * in its navigation arguments. onViewCreated wires the close button and close icon, sets the
 * accessibility title, swaps the message for A83 drugs and then attaches the presenter. Both close
 * controls lead to presenter.onCloseClicked, and the dialog is dismissed when the presenter calls
 * cancel through MeldeRelNotAvailableForDeliveryView. onDestroyView detaches the presenter.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import androidx.core.view.ViewCompat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fentero.core.data.local.prescription.StopCodeType
import com.weltenia.medcopharmacy.R
import app.ui.binding.RxCoverageNotAvailableForDeliveryBinding as RequestAnRxCoverageDetailsNotAvailableForDeliveryDialogFragmentBinding
import app.ui.util.FragmentHelper
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.melderel.CoverageNotAvailableDialogArgs
import melderel.MeldeRelNotAvailableForDeliveryPresenter
import melderel.MeldeRelNotAvailableForDeliveryView
import app.ui.hide

class MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment : BaseDialogFragment(),
    MeldeRelNotAvailableForDeliveryView {
    /**
     * Read lazily from the fragment arguments, so the dialog must be opened with
     * CoverageNotAvailableDialogArgs or the first access throws.
     */
    val navArgs: CoverageNotAvailableDialogArgs by navArgs()
    @Inject
    lateinit var presenter: MeldeRelNotAvailableForDeliveryPresenter
    var binding: RequestAnRxCoverageDetailsNotAvailableForDeliveryDialogFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectMeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the dialog infrastructure places the root
        // view.
        binding = RequestAnRxCoverageDetailsNotAvailableForDeliveryDialogFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnClickListener(::onCloseClick)
        // The icon goes through confirmReview, which makes the same presenter call as the close
        // button.
        binding.iconClose.setOnClickListener(::onDetailsClick)

                ViewCompat.setAccessibilityPaneTitle(
                        view,
                        getString(R.string.request_a_new_rx_order_review_coverage_details_not_available_for_delivery_title)
                )

        // A83 drugs get their own message and no second paragraph
        if(navArgs.stopCode == StopCodeType.A83_DRUGS){
            // Any other stop code keeps both paragraphs as the layout defines them.
            binding.textNotAvailableForDeliveryMessageOne.text = getString(R.string.request_a_new_rx_cannot_be_filled_message_a83)
            binding.textNotAvailableForDeliveryMessageTwo.hide()
        }

        // Attached last, after the text has been set for the stop code.
        presenter.attachView(this)
    }

    private fun onCloseClick(view: View) {
        dismissReview()
    }

    private fun onDetailsClick(view: View) {
        confirmReview()
    }

    private fun dismissReview() {
            presenter.onCloseClicked()
    }

    /**
     * Invoked by the presenter through the view interface; dismisses the dialog.
     */
    override fun cancel() {
        dismiss()
    }

    private fun confirmReview() {
            presenter.onCloseClicked()
    }
}
