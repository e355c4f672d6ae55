/*
 * Shows a single dialog whose title, message, rating bar, checkbox and two buttons are rewritten
 * in place each time the presenter calls one of the show*Prompt callbacks. Each button click is
 * passed through a small on*Clicked and handle* pair to one presenter method, so the presenter
 * alone decides which prompt comes next. The presenter is attached in onStart and detached in
 * onDestroyView. The star hint animation runs from onStart to onStop. A back press goes to
 * presenter.onPrimaryAction, and openPlayStore and openFeedback both end by dismissing the dialog.
 */
package com.fentero.patient.ui.feedback

import delegates.viewBinding
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.LinearInterpolator
import android.widget.RatingBar
import app.ui.binding.FeedbackDialogBinding as FeedbackDialogFragmentBinding
import com.weltenia.medcopharmacy.R
import app.feedback.FeedbackDialogPresenter
import app.feedback.FeedbackDialogView
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import androidx.fragment.app.DialogFragment
import app.ui.util.FragmentHelper
import util.openPlayStore

class FeedbackDialogFragment : DialogFragment(), FeedbackDialogView {

    @Inject
    lateinit var presenter: FeedbackDialogPresenter

    @Inject
    lateinit var navigator: Navigator

    private var binding: FeedbackDialogFragmentBinding by viewBinding()
    private lateinit var ratingAnimator: ValueAnimator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that navigator is set before the back-press
        // registration below; if getActivityPresenter returns null, navigator stays uninitialised
        // and reading it throws.
        FragmentHelper.getActivityPresenter(this)?.injectFeedbackDialogFragment(this)
        super.onAttach(context)
        // Back press takes the same presenter path as No thanks, Not now and the rating Not now
        // button.
        navigator.registerOnBackPressedCallback(this) { presenter.onPrimaryAction() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached before the animation starts, so a prompt it shows at once is
        // already in place while the stars fill.
        presenter.attachView(this)
        startRatingAnimation()
    }

    override fun onStop() {
        // Cancelled before super.onStop; ratingAnimator is lateinit and is assigned in onStart,
        // which runs before any onStop.
        cancelRatingAnimation()
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showPlayStorePrompt() {
        // A focus accessibility event on the root view, so screen readers pick up that the dialog
        // content has changed.
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // The same views are reused for every prompt, so the rating and checkbox views are hidden
        // here and both click listeners are replaced, since setOnClickListener keeps only the last
        // one.
        binding.apply {
            textFeedbackDialogTitle.setText(R.string.feedback_dialog_play_store_title)
            textFeedbackDialogMessage.visibility = View.GONE
            ratingBarFeedback.visibility = View.GONE
            checkBoxDoNotShowAgain.visibility = View.GONE

            buttonPositive.setText(R.string.common_sure)
            buttonPositive.setOnClickListener { onSureClicked(it) }

            buttonNegative.setText(R.string.common_no_thanks)
            buttonNegative.setOnClickListener { onNoThanksClicked(it) }
        }
    }
    override fun showRepeatRatingPrompt() {
        showRating(true)
    }

    // Fills the rating bar from 0 to 5 stars as a hint to the user
    private fun startRatingAnimation() {
        // Each onStart builds a fresh animator and overwrites the field. Over 500 ms at a linear
        // pace the int value goes 0 to 5; halfway the fraction 0.5 gives 2.5, which the int
        // evaluator turns into 2 stars.
        ratingAnimator = ValueAnimator.ofInt(0, 5).apply {
            addUpdateListener { animation ->
                binding.ratingBarFeedback.rating = (animation.animatedValue as Int).toFloat()
            }
            interpolator = LinearInterpolator()
            duration = 500
            start()
        }
    }

    private fun cancelRatingAnimation() {
        ratingAnimator.cancel()
    }

    override fun showFirstRatingPrompt() {
        showRating(false)
    }

    private fun showRating(removeRepeataTryAnotherTime: Boolean) {
        binding.apply {
            textFeedbackDialogTitle.setText(R.string.feedback_dialog_rating_title)
            textFeedbackDialogMessage.setText(R.string.feedback_dialog_rating_message)
            ratingBarFeedback.visibility = View.VISIBLE
            // Ratings set by the animation arrive with isUserInput false and are ignored. Only a
            // user touch stops the hint animation and reports the count, truncated by toInt, so
            // 3.5 becomes 3.
            ratingBarFeedback.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener {
                _,
                rating,
                isUserInput,
                ->
                if (isUserInput) {
                    cancelRatingAnimation()
                    presenter.onStarCountChanged(rating.toInt())
                }
            }

            // True comes from showRepeatRatingPrompt and false from showFirstRatingPrompt. Only the
            // repeat prompt shows the do-not-show-again box.
            if (removeRepeataTryAnotherTime) {
                checkBoxDoNotShowAgain.visibility = View.VISIBLE
                // Each click reports the checkbox state as it stands after the toggle.
                checkBoxDoNotShowAgain.setOnClickListener { onRepeatClicked(it) }
            } else {
                checkBoxDoNotShowAgain.visibility = View.GONE
            }

            buttonPositive.setText(R.string.common_continue)
            buttonPositive.setOnClickListener { onRatingContinueClicked(it) }

            buttonNegative.setText(R.string.common_not_now)
            buttonNegative.setOnClickListener { onRatingNotNowClicked(it) }
        }
    }

    override fun showFeedbackPrompt() {
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // Same reset as the Play Store prompt: the message, rating bar and checkbox are hidden and
        // both buttons get new text and listeners.
        binding.apply {
            textFeedbackDialogTitle.setText(R.string.feedback_dialog_feedback_title)
            textFeedbackDialogMessage.visibility = View.GONE
            ratingBarFeedback.visibility = View.GONE
            checkBoxDoNotShowAgain.visibility = View.GONE

            buttonPositive.setText(R.string.common_continue)
            buttonPositive.setOnClickListener { onFeedbackContinueClicked(it) }

            buttonNegative.setText(R.string.common_not_now)
            buttonNegative.setOnClickListener { onNotNowClicked(it) }
        }
    }

    override fun openPlayStore() {
        // Dismisses first. If the fragment has no activity, the store is not opened.
        dismiss()
        activity?.let { openPlayStore(it) }
    }

    override fun openFeedback() {
        // Navigation is requested before dismiss, while the fragment is still attached.
        navigator.navigateToAccountSection()
        dismiss()
    }

    /**
     * Not an override of FeedbackDialogView, so callers outside the presenter can close the dialog
     * without going through any prompt logic.
     */
    fun closeDialog() {
        dismiss()
    }

    private fun onNoThanksClicked(view: View) {
        handleNoThanks(view)
    }

    private fun onSureClicked(view: View) {
        handleSure(view)
    }

    private fun onNotNowClicked(view: View) {
        handleFeedbackNotNow(view)
    }

    private fun onRepeatClicked(view: View) {
        handleRepeat(view)
    }

    private fun onRatingContinueClicked(view: View) {
        handleRatingContinue(view)
    }

    private fun onRatingNotNowClicked(view: View) {
        handleRatingNotNow(view)
    }

    private fun onFeedbackContinueClicked(view: View) {
        handleFeedbackContinue(view)
    }

    private fun handleSure(view: View) {
        // Sure on the Play Store prompt is forwarded to presenter.onNotNow.
        presenter.onNotNow()
    }

    private fun handleNoThanks(view: View) {
        // No thanks, the feedback Not now, the rating Not now and back press all end in
        // onPrimaryAction.
        presenter.onPrimaryAction()
    }

    private fun handleFeedbackNotNow(view: View) {
        presenter.onPrimaryAction()
    }

    private fun handleRepeat(view: View) {
        // The checked state is read from the binding at click time, not tracked in a field.
        presenter.onRatedChanged(binding.checkBoxDoNotShowAgain.isChecked)
    }

    private fun handleRatingNotNow(view: View) {
        presenter.onPrimaryAction()
    }

    private fun handleRatingContinue(view: View) {
        // The star count has already reached the presenter through onStarCountChanged, so Continue
        // passes no value.
        presenter.onSubmitStars()
    }

    private fun handleFeedbackContinue(view: View) {
        // Continue on the feedback prompt calls presenter.onFeedbackDismissed; openFeedback is the
        // view callback that navigates.
        presenter.onFeedbackDismissed()
    }

    companion object
}
