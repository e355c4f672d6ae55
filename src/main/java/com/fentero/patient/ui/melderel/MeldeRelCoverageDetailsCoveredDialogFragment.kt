/*
 * Dialog that tells the user the drug is covered, using its own layout. The close button and close
 * icon both lead to presenter.onCloseClicked, and the dialog is dismissed only when the presenter
 * calls close through MeldeRelCoverageCoveredView. The presenter is attached at the end of
 * onViewCreated and detached in onDestroyView.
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
import app.ui.binding.MeldeRelCoverageDetailsCoveredDialogFragmentBinding
import app.ui.util.FragmentHelper
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import melderel.MeldeRelCoverageCoveredPresenter
import melderel.MeldeRelCoverageCoveredView

class MeldeRelCoverageDetailsCoveredDialogFragment : BaseDialogFragment(), MeldeRelCoverageCoveredView {

    @Inject lateinit var presenter: MeldeRelCoverageCoveredPresenter
    /**
     * Assigned in onCreateView through the viewBinding delegate and valid only while the view
     * exists.
     */
    var binding: MeldeRelCoverageDetailsCoveredDialogFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectMeldeRelCoverageDetailsCoveredDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MeldeRelCoverageDetailsCoveredDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener(::onCloseClick)
        // The icon is routed through confirmReview, which makes the same presenter call as the
        // close button.
        binding.closeIcon.setOnClickListener(::onDetailsClick)

                // Names the dialog pane for accessibility services with the covered title string.
                ViewCompat.setAccessibilityPaneTitle(
                        view,
                        getString(R.string.request_a_new_rx_order_review_coverage_details_covered_title)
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
     * Invoked by the presenter; dismisses the dialog.
     */
    override fun close() {
        dismiss()
    }

    private fun confirmReview() {
            presenter.onCloseClicked()
    }

}
