/*
 * Dialog that reuses the generic warning layout to tell the user a coverage review is required.
 * onViewCreated sets the title, message and close label, hides the secondary button and wires the
 * two remaining buttons before attaching the presenter. Both the positive and negative buttons end
 * in presenter.onCloseClicked, and the dialog is dismissed when the presenter calls close through
 * MeldeRelCoverageReviewRequiredView. onDestroyView detaches the presenter.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import androidx.core.view.ViewCompat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltenia.medcopharmacy.R
import app.ui.util.FragmentHelper
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import melderel.MeldeRelCoverageReviewRequiredPresenter
import melderel.MeldeRelCoverageReviewRequiredView
import ui.binding.DialogGenericWarningBinding

class MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment : BaseDialogFragment(),
    MeldeRelCoverageReviewRequiredView {

    /**
     * Set by the activity presenter's injection in onAttach, so it is available from onCreateView
     * onward.
     */
    @Inject
    lateinit var presenter: MeldeRelCoverageReviewRequiredPresenter
    private var binding: DialogGenericWarningBinding by viewBinding()

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGenericWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The generic layout has no fixed wording, so the label, title and message are all set
        // here.
        binding.positiveButton.text = getString(R.string.common_close)
        binding.positiveButton.setOnClickListener(::onCloseClick)

        // Hidden so that only the positive and negative buttons can be used.
        binding.buttonSecondary.visibility = View.GONE
        binding.messageText.text =
            getString(R.string.request_a_new_rx_order_review_coverage_details_coverage_review_required_message)

        binding.titleText.text =
            getString(R.string.request_a_new_rx_order_review_coverage_details_coverage_review_required_title)

        // The negative button goes through confirmReview, which makes the same presenter call as
        // the positive button.
        binding.negativeButton.setOnClickListener(::onDetailsClick)

        // Gives the dialog pane the same title as its visible heading, so accessibility services
        // announce it when it appears.
        ViewCompat.setAccessibilityPaneTitle(
            view,
            getString(R.string.request_a_new_rx_order_review_coverage_details_coverage_review_required_title)
        )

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
     * Called by the presenter through the view interface; this is where the dialog actually
     * closes.
     */
    override fun close() {
        dismiss()
    }

    private fun confirmReview() {
        presenter.onCloseClicked()
    }

}
