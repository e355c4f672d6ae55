/*
 * Runs the registration step where the user chooses and confirms a password and accepts the terms.
 * Field edits, focus gains, switch changes and button clicks go to the injected presenter, and the
 * presenter's effects reach the screen through the OhiView overrides. onAttach has to inject
 * first, because the RegistrationViewModel given to the presenter as its interactor is built from
 * the injected services and a cache fetched or created under "REGISTRATION_CACHE_KEY". The
 * presenter is attached in onStart and detached in onDestroyView. The interactor's state is
 * written to the saved-instance Bundle and read back when the view state is restored.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import adobe.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.auth.LoginSessionManager
import account.balance.AccountBalanceViewModel
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import app.ui.binding.RegistrationSetPasswordBinding as RegistrationSetPasswordFragmentBinding
import com.google.android.material.textfield.TextInputLayout
import com.weltenia.medcopharmacy.R
import app.navigation3.ValidationResult
import app.ui.clearError
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.setErrorFromResource
import app.ui.setOnTextChangedInLifecycle
import app.ui.show
import javax.inject.Inject
import app.registration.DbnPresenterBase
import app.registration.OhiView
import app.registration.RegistrationViewModel
import app.profile2.ProfileRepository
import app.repository.RegistrationService
import app.ui.util.FragmentHelper
import app.ui.text.getThemeAttrData

class RegistrationSetPasswordFragment : RegistrationFragment(), OhiView {

    @Inject
    lateinit var registrationRepository: RegistrationService

    @Inject
    lateinit var settingsStore: ProfileRepository

    @Inject
    lateinit var dialogHelper: AccountBalanceViewModel

    @Inject
    lateinit var authRepository: LoginSessionManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    var binding: RegistrationSetPasswordFragmentBinding by viewBinding()

    /**
     * Receives the screen's UI events; its interactor is replaced on every onAttach.
     */
    @Inject
    lateinit var presenter: DbnPresenterBase

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Injection runs before super.onAttach and before any field is read:
     * fragmentScopedCacheManager and the services are lateinit and would throw
     * UninitializedPropertyAccessException if unset. When getActivityPresenter returns null, the
     * safe call skips injection.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectRegistrationSetPasswordFragment(this)
        super.onAttach(context)
        // An empty RegistrationCacheData is the fallback when nothing is stored under the key; the
        // SSN step uses the same key string.
        val cache = fragmentScopedCacheManager.getOrCreateCache(
            this,
            "REGISTRATION_CACHE_KEY",
            RegistrationCacheData()
        )
        // A re-attach builds a new interactor bound to the cache fetched just above, replacing any
        // earlier one.
        presenter.interactor = RegistrationViewModel(
            cache,
            registrationRepository,
            authRepository,
            analyticsTracker
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegistrationSetPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter is detached after the superclass has torn down the view; onStart attaches it
     * again when the fragment restarts.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Interactor state goes into the same Bundle that onViewStateRestored later reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.interactor.saveState(outState)
    }

    /**
     * Attaching in onStart means presenter callbacks can touch the binding only while the fragment
     * is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Text changes are observed through a listener tied to viewLifecycleOwner, so they stop
        // with the view rather than with the fragment.
        binding.editTextPassword.setOnTextChangedInLifecycle(viewLifecycleOwner) { s: String ->
            onPasswordChanged(
                s
            )
        }
        binding.editTextPassword.setOnFocusChangeListener { view: View?, isFocused: Boolean ->
            onPasswordFocusChanged(
                view!!,
                isFocused
            )
        }
        binding.editTextPassword.disableSelectionActionMode()
        binding.editConfirmPassword.setOnTextChangedInLifecycle(
            viewLifecycleOwner
        ) { s: String -> onConfirmPasswordChanged(s) }
        binding.editConfirmPassword.setOnFocusChangeListener { view: View?, isFocused: Boolean ->
            onConfirmPasswordFocusChanged(
                view!!,
                isFocused
            )
        }
        binding.editConfirmPassword.disableSelectionActionMode()
        // Tapping the label toggles the switch, which fires the checked-change listener below, so
        // label taps and direct switch taps reach the presenter the same way.
        binding.textPrivacyPolicyAndTouAgreement.setOnClickListener { v: View? ->
            onSwitchClick(
                v!!
            )
        }
        binding.switchPrivacyPolicyAndTouAgreement.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            onSwitchChecked(
                compoundButton!!,
                isChecked
            )
        }
        binding.buttonCreateAccount.setOnClickListener { v: View? -> onCreateAccountClick(v!!) }
        installAccessibilityDelegate()
        setToolbarTitle(R.string.registration_set_password_page_title)
    }

    private fun onPasswordChanged(password: String) {
        presenter.onPasswordChanged(password)
    }

    private fun onConfirmPasswordChanged(password: String) {
        presenter.onConfirmPasswordChanged(password)
    }

    fun onSwitchClick(view: View) {
        toggleSwitch(view)
    }

    fun onCreateAccountClick(view: View) {
        submitPasswords(view)
    }

    /**
     * Only gaining focus is handled; losing focus does nothing.
     */
    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            presenter.onPasswordFocused()
            scrollToPasswordFieldLater()
        }
    }

    /**
     * The presenter hears that the confirm field is focused and then that password entry is
     * finished, before the scroll is queued.
     */
    private fun onConfirmPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            presenter.onConfirmPasswordFocused()
            presenter.onPasswordEntryFinished()
            scrollToPasswordFieldLater()
        }
    }

    /**
     * Restoring only when a Bundle exists leaves the interactor untouched on a first creation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            presenter.interactor.restoreState(savedInstanceState)
        }
    }

    private fun toggleSwitch(view: View) {
        binding.switchPrivacyPolicyAndTouAgreement.toggle()
    }

    /**
     * Setting the state description to the switch's on or off label lets accessibility services
     * announce the new state before the presenter is told.
     */
    private fun onSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
        ViewCompat.setStateDescription(
            binding.switchPrivacyPolicyAndTouAgreement,
            if (isChecked) binding.switchPrivacyPolicyAndTouAgreement.textOn
            else binding.switchPrivacyPolicyAndTouAgreement.textOff
        )
        presenter.onAgreementChanged(isChecked)
    }

    /**
     * The keyboard is hidden before the presenter handles the click.
     */
    private fun submitPasswords(view: View) {
        hideKeyboard()
        presenter.onCreateAccountClicked()
    }

    /**
     * Posting runs the scroll later on the UI thread, after work already queued there, so the
     * positions it reads come from a finished layout.
     */
    private fun scrollToPasswordFieldLater() {
        binding.passwordScrollView.post { scrollToPasswordField() }
    }

    // Scrolls the divider into view first, then on to the bottom of the scroll view
    private fun scrollToPasswordField() {
        // offsetDescendantRectToMyCoords turns the divider's local rect into the scroll view's
        // content coordinates. For example, a divider 40px into a child placed at 300px gives
        // rect.top 340.
        val rect = Rect()
        binding.dividerLine.getDrawingRect(rect)
        binding.passwordScrollView.offsetDescendantRectToMyCoords(binding.dividerLine, rect)
        val ySize = rect.top
        binding.passwordScrollView.scrollTo(0, ySize)
        // This call right away replaces the first scroll target with the bottom edge of the scroll
        // view's only child. ScrollView.scrollTo clamps the value to the scrollable range, so the
        // result is the furthest possible scroll.
        binding.passwordScrollView.scrollTo(0, binding.passwordScrollView.getChildAt(0).bottom)
    }

    override fun onOhiSelected() {
        registrationNavigator.showOhiStep()
    }

    override fun onNext() {
        dialogManager.showRegistrationErrorDialog()
    }

    override fun onPrevious() {
        // Removes the password field's end icon.
        binding.inputPassword.endIconMode = TextInputLayout.END_ICON_NONE
    }

    override fun showOhiHelp() {
        binding.buttonCreateAccount.enable()
    }

    /**
     * Shows the invalid-password error and removes the end icon in the same step.
     */
    override fun hideLoading() {
        binding.inputPassword.setErrorFromResource(R.string.registration_set_password_invalid_password_error_text)
        binding.inputPassword.endIconMode = TextInputLayout.END_ICON_NONE
    }

    override fun showError(userEmail: String) {
        binding.textUserEmail.text = userEmail
    }

    /**
     * The check turns repeated calls into no-ops once the password toggle icon is set.
     */
    override fun onHelpClicked() {
        if (binding.inputPassword.endIconMode == TextInputLayout.END_ICON_NONE) {
            binding.inputPassword.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            binding.inputPassword.isEndIconVisible = true
        }
    }

    /**
     * The password field's rule list is refreshed from the rule results; setWarning does the same
     * for the confirm field.
     */
    override fun setError(result: ValidationResult) {
        binding.passwordRuleInformer.updateRules(result.ruleResults)
    }

    override fun clearForm() {
        dialogManager.showPasswordMismatchDialog()
    }

    override fun showConfirm() {
        showQuitDialog()
    }

    override fun onSkip() {
        registrationNavigator.navigateToYoureRegistered()
    }

    override fun setWarning(result: ValidationResult) {
        binding.confirmPasswordRuleInformer.updateRules(result.ruleResults)
    }

    override fun onCancel() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onBack() {
        dialogManager.showLoadingDialog()
    }

    override fun onRetry() {
        binding.confirmPasswordRuleInformer.show()
    }

    override fun onClose() {
        dialogManager.showGenericErrorDialog()
    }

    override fun onDone() {
        binding.passwordRuleInformer.show()
    }

    override fun showSpinner() {
        binding.buttonCreateAccount.disable()
    }

    /**
     * LinkMovementMethod has to be set so the ClickableSpans from buildTermsText receive taps;
     * without it they would only be drawn.
     */
    override fun hideSpinner() {
        binding.textPrivacyPolicyAndTouAgreement.text = buildTermsText()
        binding.textPrivacyPolicyAndTouAgreement.movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun onRefresh() {
        binding.inputPassword.clearError()
    }

    override fun showContent() {
        dialogManager.showErrorDialog()
    }

    override fun hideContent() {
        dialogManager.showAccountLockedDialog()
    }

    override fun openLink() {
        dialogManager.openTermsOfUseDialog()
    }

    /**
     * Each link substring is found case-insensitively from index 0, so a span covers only its
     * first match. Both substrings must occur in the agreement text, because indexOf returns -1
     * when they don't and setSpan rejects that range. For example, a match at 15 with length 12
     * gives a span over 15 until 27.
     */
    private fun buildTermsText(): CharSequence {
        val termsPrivacyHtml: Spannable =
            SpannableString(resources.getString(R.string.registration_set_password_agree_switch_text))

        val termsSubstring: String =
            resources.getString(R.string.registration_set_password_terms_text)
        termsPrivacyHtml.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Cancels the label's pending click, so its own listener, which toggles the
                // switch, does not also run for a link tap.
                widget.cancelPendingInputEvents()
                presenter.onLinkClicked()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)

                // The theme color is read only while an activity is present, since requireContext
                // throws once the fragment is detached. Without an activity, the underlined
                // default link styling from super stays.
                activity?.let {
                    val textLinkColor: Int =
                        requireContext().getThemeAttrData(R.attr.textLinkBase)

                    // color hyperlink
                    textPaint.color = textLinkColor
                    textPaint.isUnderlineText = false
                }
            }
        }, termsPrivacyHtml.toString().indexOf(termsSubstring, 0, true),
            termsPrivacyHtml.toString().indexOf(termsSubstring, 0, true)
                    + termsSubstring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyPolicySubstring: String =
            resources.getString(R.string.registration_set_password_privacy_policy_text)
        // Same styling as the terms span, but a click goes to onInfoClicked.
        termsPrivacyHtml.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.cancelPendingInputEvents()
                presenter.onInfoClicked()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)

                activity?.let {
                    val textLinkColor: Int =
                        requireContext().getThemeAttrData(R.attr.textLinkBase)

                    // color hyperlink
                    textPaint.color = textLinkColor
                    textPaint.isUnderlineText = false
                }
            }
        }, termsPrivacyHtml.toString().indexOf(privacyPolicySubstring, 0, true),
            termsPrivacyHtml.toString().indexOf(privacyPolicySubstring, 0, true)
                    + privacyPolicySubstring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return termsPrivacyHtml
    }

    /**
     * Gives the label an accessibility click action labelled with the toggle string. Its content
     * description is rebuilt on every node query, so the spoken text follows the switch's current
     * state.
     */
    fun installAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(
            binding.textPrivacyPolicyAndTouAgreement,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            host.getContext().getString(R.string.common_accessibility_action_toggle)
                        )
                    )
                    info.setContentDescription(switchAccessibilityText)
                }
            })
    }

    /**
     * A computed property, rebuilt on every read and never stored.
     */
    val switchAccessibilityText: String
        get() = buildSwitchAccessibilityText()

    /**
     * Joins the label text, the switch's current on or off text and the widget word with single
     * spaces. For example, "Agree", a checked switch with textOn "On" and the word "Switch" give
     * "Agree On Switch".
     */
    private fun buildSwitchAccessibilityText(): String {
        val sb = StringBuilder(binding.textPrivacyPolicyAndTouAgreement.text)
            .append(" ")
        val switchView: SwitchCompat = binding.switchPrivacyPolicyAndTouAgreement
        if (switchView.isChecked) {
            sb.append(switchView.textOn)
        } else {
            sb.append(switchView.textOff)
        }
        sb.append(" ").append(getString(R.string.common_accessibility_widget_switch))
        return sb.toString()
    }
}
