/*
 * Confirms that feedback was sent, reusing the generic success layout with feedback-specific
 * headline, text and a close label, and with the sub-content line hidden. Both the close icon and
 * the primary button report to the presenter through onRetry. The presenter closes the dialog by
 * calling close(). It is attached in onStart and detached in onDestroyView.
 */
package com.fentero.patient.ui.feedback

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GenericSuccessDialogBinding
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import app.feedback.FeedbackSuccessPresenter
import app.feedback.FeedbackSuccessView
import javax.inject.Inject
import app.ui.util.FragmentHelper
import app.ui.hide

class FeedbackSuccessDialogFragment : BaseDialogFragment(), FeedbackSuccessView {

    @Inject
    lateinit var presenter: FeedbackSuccessPresenter
    private var binding: GenericSuccessDialogBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so presenter is set before onStart attaches it.
        FragmentHelper.getActivityPresenter(this)?.injectFeedbackSuccessDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenericSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textHeadline.text = getString(R.string.feedback_success_title)
        binding.textContent.text = getString(R.string.feedback_success_description)
        // The shared layout has a third text line that this dialog does not use.
        binding.textSubContent.hide()
        binding.buttonPrimary.text = getString(R.string.common_close)
        // The close icon and the primary button lead to the same presenter call.
        binding.iconClose.setOnClickListener { handleClose(it) }
        binding.buttonPrimary.setOnClickListener { handleDone(it) }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun close() {
        // Called by the presenter once it has handled onRetry.
        dismiss()
    }

    private fun handleClose(view: View) {
        presenter.onRetry()
    }

    private fun handleDone(view: View) {
        presenter.onRetry()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
