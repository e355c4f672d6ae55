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
import presentation.PresenterDialogFragment
import app.ui.util.FragmentHelper
import util.openPlayStore

/**
 * One dialog whose single layout is reused for three states: rating, feedback and the Play Store
 * prompt. The presenter picks the state through the show methods, and each method resets the
 * visibility, text and click listener of every shared view.
 */
class FeedbackDialogFragment : PresenterDialogFragment(), FeedbackDialogView {

    @Inject
    lateinit var presenter: FeedbackDialogPresenter

    @Inject
    lateinit var navigator: Navigator

    private var binding: FeedbackDialogFragmentBinding by viewBinding()
    private lateinit var ratingAnimator: ValueAnimator

    override fun onAttach(context: Context) {
        // Injection runs before anything below reads presenter or navigator. If no activity
        // presenter is found, both lateinit properties stay unset and the next line throws.
        FragmentHelper.getActivityPresenter(this)?.injectFeedbackDialogFragment(this)
        super.onAttach(context)
        // A back press goes through the presenter, the same as the dismiss buttons, instead of
        // closing the dialog directly.
        navigator.registerOnBackPressedCallback(this) { presenter.onDismissed() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // The animation runs on every start, so a dialog returning from the background replays the
        // fill from zero.
        startRatingAnimation()
    }

    override fun onStop() {
        // The animation stops before the dialog stops, so it no longer writes to the rating bar
        // while hidden.
        cancelRatingAnimation()
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showPlayStorePrompt() {
        // Announces the replaced content to accessibility services, because the dialog itself
        // stays open.
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        binding.apply {
            titleText.setText(R.string.feedback_dialog_play_store_title)
            messageText.visibility = View.GONE
            ratingBar.visibility = View.GONE
            doNotShowAgainCheckBox.visibility = View.GONE

            positiveButton.setText(R.string.common_sure)
            positiveButton.setOnClickListener { onSureClicked(it) }

            negativeButton.setText(R.string.common_no_thanks)
            negativeButton.setOnClickListener { onNoThanksClicked(it) }
        }
    }
    override fun showRatingPrompt() {
        showRating(true)
    }

    // Fills the rating bar from 0 to 5 stars as a hint to the user
    private fun startRatingAnimation() {
        // Counts 0 to 5 in whole steps over 500 ms with a linear interpolator, so one star is
        // added about every 100 ms.
        ratingAnimator = ValueAnimator.ofInt(0, 5).apply {
            addUpdateListener { animation ->
                binding.ratingBar.rating = (animation.animatedValue as Int).toFloat()
            }
            interpolator = LinearInterpolator()
            duration = 500
            start()
        }
    }

    private fun cancelRatingAnimation() {
        // Depends on startRatingAnimation having already run in onStart; before that, the lateinit
        // access throws.
        ratingAnimator.cancel()
    }

    override fun showRatingWithoutRepeat() {
        showRating(false)
    }

    private fun showRating(removeRepeataTryAnotherTime: Boolean) {
        binding.apply {
            titleText.setText(R.string.feedback_dialog_rating_title)
            messageText.setText(R.string.feedback_dialog_rating_message)
            ratingBar.visibility = View.VISIBLE
            // Ratings set by the animator arrive with isUserInput false and are ignored. Only a
            // touch reaches the presenter.
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener {
                _,
                rating,
                isUserInput,
                ->
                if (isUserInput) {
                    // Stops the fill so it cannot overwrite the star the user just picked.
                    cancelRatingAnimation()
                    // Truncates, so 3.5 becomes 3.
                    presenter.onRatingSelected(rating.toInt())
                }
            }

            // True comes from showRatingPrompt and false from showRatingWithoutRepeat. Only the
            // first shows the do-not-show-again box.
            if (removeRepeataTryAnotherTime) {
                doNotShowAgainCheckBox.visibility = View.VISIBLE
                doNotShowAgainCheckBox.setOnClickListener { onRepeatClicked(it) }
            } else {
                doNotShowAgainCheckBox.visibility = View.GONE
            }

            positiveButton.setText(R.string.common_continue)
            positiveButton.setOnClickListener { onRatingContinueClicked(it) }

            negativeButton.setText(R.string.common_not_now)
            negativeButton.setOnClickListener { onRatingNotNowClicked(it) }
        }
    }

    override fun showFeedbackPrompt() {
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        binding.apply {
            titleText.setText(R.string.feedback_dialog_feedback_title)
            messageText.visibility = View.GONE
            ratingBar.visibility = View.GONE
            doNotShowAgainCheckBox.visibility = View.GONE

            positiveButton.setText(R.string.common_continue)
            positiveButton.setOnClickListener { onFeedbackContinueClicked(it) }

            negativeButton.setText(R.string.common_not_now)
            negativeButton.setOnClickListener { onNotNowClicked(it) }
        }
    }

    override fun openPlayStore() {
        // The dialog closes before the store opens. If no activity is attached, it just closes.
        dismiss()
        activity?.openPlayStore()
    }

    override fun openStoreAndClose() {
        navigator.navigateToAccountSection()
        dismiss()
    }

    override fun closeDialog() {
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
        presenter.onPlayStoreAccepted()
    }

    private fun handleNoThanks(view: View) {
        presenter.onDismissed()
    }

    private fun handleFeedbackNotNow(view: View) {
        presenter.onDismissed()
    }

    private fun handleRepeat(view: View) {
        // Sends the box's current checked state on every click, so the presenter sees each toggle.
        presenter.onDoNotShowAgainClicked(binding.doNotShowAgainCheckBox.isChecked)
    }

    private fun handleRatingNotNow(view: View) {
        presenter.onDismissed()
    }

    private fun handleRatingContinue(view: View) {
        presenter.onRatingSubmitted()
    }

    private fun handleFeedbackContinue(view: View) {
        presenter.onFeedbackAccepted()
    }

    companion object
}
