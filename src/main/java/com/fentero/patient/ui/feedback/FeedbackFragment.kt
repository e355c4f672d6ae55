/*
 * Shows a screen where the user types free-text feedback and sends it through a presenter. Every
 * text change is forwarded to the presenter, which turns the submit button on and off through
 * enableSubmitButton and disableSubmitButton. A tap on submit goes to the presenter, which can ask
 * for the confirmation alert. Confirming that alert sends the field's current text. Loading,
 * error, network and success dialogs all go through DialogManager, and closeFeedback leaves the
 * screen by navigating up.
 */
package com.fentero.patient.ui.feedback

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.FeedbackFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.core.error.ApiError
import app.feedback.FeedbackPresenter
import app.feedback.FeedbackView
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.ui.util.FragmentHelper
import app.ui.setOnTextChangedInLifecycle

class FeedbackFragment : Fragment(), AlertDialogFragment.AlertDialogListener, FeedbackView {

    @Inject
    lateinit var presenter: FeedbackPresenter

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dialogManager: DialogManager
    private var binding: FeedbackFragmentBinding by viewBinding()
    private val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // The presenter and helpers are injected before super.onAttach, so they are set before any
        // later lifecycle step uses them.
        FragmentHelper.getActivityPresenter(this)?.injectFeedbackFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is bound to viewLifecycleOwner, so it stops with the view rather than the
        // fragment.
        binding.feedbackInput.setOnTextChangedInLifecycle(viewLifecycleOwner, ::sendFeedbackText)
        binding.buttonSubmit.setOnClickListener { handleSubmit(it) }
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onDestroyView; between onStop and onDestroyView the
        // presenter can still call the view.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    private fun sendFeedbackText(text: String) {
        presenter.onFeedbackTextChanged(text)
    }

    private fun handleSubmit(view: View) {
        submitFeedback()
    }

    private fun submitFeedback() {
        presenter.onSubmitClicked()
    }

    private fun setupToolbar() {
        // The app bar shows navigation, collapses, takes the title and is prepared for animation,
        // in that order.
        appBarPresenter.showNavigation()
        appBarPresenter.collapse()
        appBarPresenter.setTitle(getString(R.string.feedback_title))
        appBarPresenter.prepareAnimation()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun showError(error: ApiError) {
        // The ApiError is not passed on, so every error shows the same DialogManager error dialog.
        dialogManager.showErrorDialog()
    }

    override fun enableSubmitButton() {
        binding.buttonSubmit.isEnabled = true
    }

    override fun disableSubmitButton() {
        binding.buttonSubmit.isEnabled = false
    }

    override fun showCommitAlert() {
        // Id 1 must match the check in onPositiveClick, or confirming will send nothing.
        val dialog = AlertDialogFragment.AlertDialogBuilder(requireContext())
            .setDialogId(1)
            .setTitle(R.string.feedback_alert_title)
            .setMessage(R.string.feedback_alert_message)
            .setPositiveButton(R.string.common_submit)
            .setNegativeButton(R.string.common_back)
            .setCancellable(true)
            .build()
        // The alert's clicks come back through this fragment's AlertDialogListener methods.
        dialogManager.showDialog(parentFragmentManager, dialog)
    }

    /**
     * Back on the alert does nothing here.
     */
    override fun onNegativeClick(dialogId: Int) = Unit

    override fun onPositiveClick(dialogId: Int) {
        // 1 is the id given to the submit confirmation alert
        if (dialogId == 1) {
            // The text is read from the field at confirm time rather than taken from the last
            // value sent to onFeedbackTextChanged.
            presenter.onSubmit(binding.feedbackInput.text.toString())
        }
    }

    override fun onNeutralClick(dialogId: Int) {
        // Uses the AlertDialogListener default, which is named explicitly through super<...>.
        super<AlertDialogFragment.AlertDialogListener>.onNeutralClick(dialogId)
    }

    override fun showFeedbackSent() {
        // A new success dialog is built on each call and shown through the parent fragment
        // manager.
        dialogManager.showDialog(parentFragmentManager, FeedbackSuccessDialogFragment())
    }

    override fun showNoConnectionError() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun closeFeedback() {
        // Pops this screen through the navigator rather than finishing the activity.
        navigator.navigateUp()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    companion object {

        private val TAG: String = FeedbackFragment::class.java.simpleName
    }
}
