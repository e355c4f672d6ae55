/*
 * Runs the reminder step where the user chooses how the medication is named: full name, masked
 * name or a custom nickname, with an optional terms checkbox and a next or save button. In
 * onAttach the presenter gets a CachedReminderInteractor built from a fragment-scoped cache and
 * the edit-mode argument. In onStart the view is attached, the listeners are bound and the current
 * checkbox state is pushed. User input reaches the presenter through the companion extensions. The
 * presenter drives the screen back through the ReminderSetupView methods, which set texts, radio
 * choices, visibility, button state and navigation.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import com.fentero.core.data.local.cache.ReminderCacheData
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import dagger.Lazy
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.garraro.model.ReminderTemplate
import app.ui.binding.ReminderDisplayNameBinding as ReminderDisplayNameFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import delegates.viewBinding
import delegates.viewBinding as fragmentProperty
import app.ui.util.getActivityPresenter
import app.ui.text.getThemeAttrData
import app.ui.host.AppBarPresenter
import javax.inject.Inject
import app.navigation4.Navigator2
import app.reminder.ui.CachedReminderInteractor
import app.reminder.ui.ReminderDisplayNameFragmentArgs
import app.reminder.ui.ReminderDisplayNamePresenter
import app.reminder.ui.ReminderRefreshListener
import app.reminder.ui.ReminderSetupView
import transitions.RevealTransition
import app.ui.disableSelectionActionMode
import app.ui.setDebouncedClick
import app.ui.setOnTextChanged

class ReminderDisplayNameFragment : Fragment(),
    ReminderSetupView {

    companion object {
        /**
         * Packs the edit flag through the generated args class, so navArgs reads it back from the
         * same bundle.
         */
        fun newInstance(inEdit: Boolean) : ReminderDisplayNameFragment {
            return ReminderDisplayNameFragment().apply {
                arguments = ReminderDisplayNameFragmentArgs(isInEditMode = inEdit).toBundle()
            }
        }

        private fun ReminderDisplayNameFragment.onFirstOptionChanged(
            button: CompoundButton,
            checked: Boolean
        ) {
            // Radio listeners also fire when a button is unchecked. Only the newly checked option
            // calls the presenter, so switching options makes one call.
            if (checked) {
                presenter.onSave()
            }
        }

        private fun ReminderDisplayNameFragment.onSecondOptionChanged(
            button: CompoundButton,
            checked: Boolean
        ) {
            if (checked) {
                presenter.onCancel()
            }
        }

        private fun ReminderDisplayNameFragment.onCustomNameToggled(
            button: CompoundButton,
            checked: Boolean
        ) {
            // Sends the nickname already typed when the option is chosen, so the presenter has a
            // name even if the text is not edited again.
            if (checked) {
                presenter.onNameChanged(binding.editCustomNickname.text.toString())
            }
        }

        /**
         * Receives the whole current text on each change, not the typed delta.
         */
        private fun ReminderDisplayNameFragment.onNicknameChanged(it: String) {
            presenter.onNameChanged(it)
        }

        private fun ReminderDisplayNameFragment.onAgreeChanged(
            button: CompoundButton,
            checked: Boolean
        ) {
            // Every change, checked or unchecked, is forwarded, so the presenter always holds the
            // checkbox state.
            presenter.onActiveChanged(checked)
        }

        private fun ReminderDisplayNameFragment.onNextClicked() {
            presenter.onDelete()
        }
    }

    @Inject lateinit var presenter: ReminderDisplayNamePresenter

    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    @Inject lateinit var navigator: Navigator2

    @Inject lateinit var dialogManager: DialogManager

    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Reads the fragment arguments lazily. It is first used in onAttach, where the arguments from
     * newInstance are already set.
     */
    private val navArgs: ReminderDisplayNameFragmentArgs by navArgs()

    private var binding: ReminderDisplayNameFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        getActivityPresenter()?.injectReminderDisplayNameFragment(this)
        super.onAttach(context)
        // Must run after injection, because it needs both presenter and
        // fragmentScopedCacheManager, and it sets the interactor before onStart attaches the view.
        initPresenterCache()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReminderDisplayNameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Listeners are bound only after the saved view state has been restored, so restored
        // checks do not fire them on the first start. The next line therefore pushes the checkbox
        // state by hand to keep the presenter in sync.
        bindListeners()
        presenter.onActiveChanged(binding.checkBoxUsageTerms.isChecked)
    }

    private fun initPresenterCache() {
        // The cache is scoped to this fragment under a fixed key, and edit mode decides how the
        // interactor uses it.
        val cache = fragmentScopedCacheManager.getCache<ReminderCacheData>(this, "EDIT_REMINDER_CACHE_KEY")
        presenter.interactor = CachedReminderInteractor(cache, navArgs.isInEditMode)
    }

    private fun bindListeners() {
        binding.run {
            radioFullMedicationName.setOnCheckedChangeListener { button, checked -> onFirstOptionChanged(button, checked) }
            radioHiddenName.setOnCheckedChangeListener { button, checked -> onSecondOptionChanged(button, checked) }
            radioCustomNickname.setOnCheckedChangeListener { button, checked -> onCustomNameToggled(button, checked) }
            editCustomNickname.setOnTextChanged {
                onNicknameChanged(it)
            }
            editCustomNickname.disableSelectionActionMode()
            checkBoxUsageTerms.setOnCheckedChangeListener { button, checked -> onAgreeChanged(button, checked) }
            buttonNext.setDebouncedClick { onNextClicked() }
        }
    }

    private fun buildTermsText(): CharSequence {
        val agreeTerms = getString(R.string.dose_reminders_add_agree_terms)
        val usageTerms = getString(R.string.dose_reminders_add_usage_terms)

        val text = SpannableString("$agreeTerms $usageTerms")

        val agreeTermsSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // Tapping the agree text toggles the checkbox, which fires its listener and so
                // presenter.onActiveChanged.
                binding.checkBoxUsageTerms.isChecked = !binding.checkBoxUsageTerms.isChecked
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                // super has already set link color and underline. These are overridden only while
                // an activity is present to resolve the theme attribute.
                activity?.let {
                    ds.color = it.getThemeAttrData(R.attr.textBase)
                    ds.isUnderlineText = false
                }
            }
        }

        // The agree part ends right before the space that precedes the usage terms
        val startAgreeTermsIndex = text.toString().indexOf(usageTerms)
        text.setSpan(agreeTermsSpan, 0, startAgreeTermsIndex - 1, SPAN_EXCLUSIVE_EXCLUSIVE)

        val usageTermsSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // Tapping the usage terms link calls presenter.onRefresh.
                presenter.onRefresh()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                activity?.let {
                    ds.color = it.getThemeAttrData(R.attr.textLinkBase)
                    ds.isUnderlineText = false
                }
            }
        }

        val startUsageTermsIndex = text.toString().indexOf(usageTerms)
        text.setSpan(usageTermsSpan, startUsageTermsIndex, startUsageTermsIndex + usageTerms.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        return text
    }

    override fun showTemplate(reminderTemplate: ReminderTemplate) {
        // The medication names fill the format placeholders in the two radio labels.
        binding.radioFullMedicationName.text =
            getString(R.string.dose_reminders_full_name, reminderTemplate.medicationName)

        binding.radioHiddenName.text =
            getString(R.string.dose_reminders_hidden_name, reminderTemplate.maskedMedicationName)
    }

    override fun bindTemplate(reminderTemplate: ReminderTemplate) {
        binding.medicationHeader.textMedicationName.text = reminderTemplate.medicationName
        binding.medicationHeader.textMedicationStrength.text = reminderTemplate.medicationStrength
    }

    override fun showDaily() {
        binding.buttonNext.setText(R.string.common_next)
    }

    override fun showName(nickname: String) {
        // Once the listeners are bound, checking the radio first sends the old field text through
        // onCustomNameToggled, and setText then sends the new nickname through onNicknameChanged.
        binding.radioCustomNickname.isChecked = true
        binding.editCustomNickname.setText(nickname)
    }

    override fun showNameError() {
        // Checking this radio fires its listener once listeners are bound, which calls
        // presenter.onSave again.
        binding.radioFullMedicationName.isChecked = true
    }

    /**
     * If the parent fragment does not implement ReminderRefreshListener, the cast yields null and
     * the navigator's device settings route is used instead.
     */
    override fun hideNameError() {
        (parentFragment as? ReminderRefreshListener)?.onRefresh()
                ?: navigator.navigateToDeviceSettings(true)
    }

    override fun showTimes() {
        // Checking this radio fires onSecondOptionChanged, which calls presenter.onCancel.
        binding.radioHiddenName.isChecked = true
    }

    override fun showDays() {
        dialogManager.showNoticeDialog()
    }

    override fun showOptions() {
        appBar.setTitle(getString(R.string.dose_reminders_edit_display_name_title))
        binding.buttonNext.setText(R.string.common_save)
    }

    override fun showSummary() {
        // Animates only when the field is not already gone, and beginDelayedTransition on the root
        // animates the visibility change that follows.
        if (binding.editCustomNicknameLayout.visibility != View.GONE) {
            TransitionManager.beginDelayedTransition(view as ViewGroup)
            binding.editCustomNicknameLayout.visibility = View.GONE
        }
    }

    override fun hideSummary() {
        binding.textUsageTerms.text = buildTermsText()
        // LinkMovementMethod is needed for the ClickableSpans in the terms text to receive taps.
        binding.textUsageTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showReview() {
        binding.layoutUsageTerms.visibility = View.VISIBLE
    }

    override fun showFrequency() {
        binding.layoutUsageTerms.visibility = View.GONE
    }

    override fun hideReview() {
        // Reveals the field only when it is not already visible, so repeated calls do not restart
        // the transition or move focus again.
        if (binding.editCustomNicknameLayout.visibility != View.VISIBLE) {
            val transition = RevealTransition()
            // Moves accessibility and input focus to the nickname field once it has been revealed
            transition.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    binding.editCustomNickname.sendAccessibilityEvent(TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    binding.editCustomNickname.requestFocus()
                }
            })
            TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
            binding.editCustomNicknameLayout.visibility = View.VISIBLE
        }
    }

    override fun refresh() {
        // The presenter controls whether next or save can be tapped: refresh disables the button
        // and close enables it.
        binding.buttonNext.isEnabled = false
    }

    override fun close() {
        binding.buttonNext.isEnabled = true
    }

    override fun showLoading() {
        // showLoading leaves this screen by navigating back.
        navigator.navigateBack()
    }
}
