/*
 * Runs the screen where a user enters a one-time verification code, as the view half of a
 * presenter pair. The presenter calls the MfaView overrides here to change texts, visibility,
 * dialogs and navigation, and this class sends taps and typed text back to it. onAttach injects
 * the dependencies, onViewCreated builds and seeds the interactor from navigation arguments and
 * injected stores, onStart attaches the view, and onDestroyView resets the app bar and detaches.
 * Dismissing the generic warning signs the user out, and the coverage picker's close or cancel
 * either resumes profile loading or clears interactor state.
 */
package com.fentero.patient.ui.mfa

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import app.auth.LoginSessionManager
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.FactorVerificationFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.common.BiometricCipherManager
import app.common.PreferenceStore
import app.common.SessionTimeoutCallbacks
import emergency.EmergencyMessageRepository
import dagger.Lazy
import ui.dialogs.GenericWarningDialogFragment
import app.core.error.ApiError
import com.fentero.core.data.remote.account.Coverage
import app.ui.disable
import app.ui.enable
import app.ui.hide
import app.ui.setOnTextChangedInLifecycle
import app.ui.show
import app.ui.showSnackbar
import app.text.toTitleCase
import app.ui.text.linkify
import app.ui.util.getActivityPresenter
import app.ui.util.linkifyText
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.logging.Logger
import app.navigation4.Navigator2
import app.profile2.ProfileRepository
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment
import reminders.ReminderRepository
import app.session.PatientSessionStore
import app.state.CartStateStore
import app.storage2.LocalStorage

class FactorVerificationFragment : Fragment(), MfaView, GenericWarningDialogFragment.Listener,
    TrappedUserDialogFragment.TrappedUserCallback {

    /**
     * Must be a FactorVerificationPresenter whenever onClosed runs, because that method casts it
     * and any other VerificationPresenterBase would throw ClassCastException.
     */
    @Inject
    lateinit var presenter: VerificationPresenterBase

    /**
     * Dagger Lazy defers creating the app bar presenter until appBarController is first read;
     * later get calls return that same instance.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    @Inject
    lateinit var authRepository: LoginSessionManager

    @Inject
    lateinit var contentRepository: EmergencyMessageRepository

    @Inject
    lateinit var fingerprintRepository: PatientSessionStore

    @Inject
    lateinit var fingerprintUtility: BiometricCipherManager

    @Inject
    lateinit var authenticationManager: LocalStorage

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var reminderRepository: ReminderRepository

    @Inject
    lateinit var tokenTimer: SessionTimeoutCallbacks

    @Inject
    lateinit var sharedPreferencesManager: PreferenceStore

    /**
     * Receives only the token refresh event published by postRefreshEvent.
     */
    @Inject
    lateinit var mainEventBus: CartStateStore

    private val navArgs by navArgs<FactorVerificationFragmentArgs>()

    private var binding: FactorVerificationFragmentBinding by viewBinding()

    private val appBarController: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every lateinit field is set before later
        // callbacks; if getActivityPresenter returns null the safe call skips injection and the
        // first field access throws UninitializedPropertyAccessException.
        getActivityPresenter()?.injectFactorVerificationFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FactorVerificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun onDestroyView() {
        // Resets the app bar configured in setupActionBar, then detaches the presenter so its
        // calls stop reaching views that are being destroyed.
        appBarController.initialize()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onSuccess() {
        binding.textTitle.setText(getString(R.string.mfa_login_welcome_back))
        hideRememberDevice()
    }

    /**
     * Method to hide switch and description about remember device, when it is required
     */
    private fun hideRememberDevice() {
        binding.switchRememberDevice.hide()
        binding.textRememberDeviceInfo.hide()
    }

    override fun disableSubmit() {
        binding.textNeedHelp.hide()
        binding.textNeedHelpNumber.hide()
    }

    override fun dismissDialog() {
        hideRememberDevice()
        binding.textTitle.setText(getText(R.string.mfa_confirmation_text_title_text))
    }

    override fun enableSubmit() {
        binding.buttonPrimary.enable()
    }

    override fun onStart() {
        super.onStart()
        // Attached here but detached only in onDestroyView, so the presenter can still call this
        // view after onStop until the view is destroyed.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interactor is rebuilt each time the view is created and must be assigned before the
        // seeding calls below, which all go through it.
        presenter.interactor = MfaInteractorImpl(
                navArgs.emailAuthenticator,
                navArgs.smsAuthenticator,
                navArgs.selectedAuthenticator,
                navArgs.name,
                navArgs.deepLink,
                accountRepository,
                authRepository,
                contentRepository,
                fingerprintRepository,
                fingerprintUtility,
                authenticationManager,
                profileRepository,
                reminderRepository,
                tokenTimer,
                sharedPreferencesManager
            )
        
        // Seeds the interactor with the intro flag, the challenge id from the arguments and the
        // current time as the start of the resend timer.
        presenter.interactor.setLoading(navArgs.isFromIntro)
        presenter.interactor.showErrorMessage(navArgs.challengeId)
        presenter.interactor.setResendTimer(System.currentTimeMillis())
        setupActionBar()
        /* Disabling primary button */
        binding.buttonPrimary.disable()
        // The button passes the field's text to presenter.onCodeEntered, while each text change
        // below goes to presenter.onFactorChosen, so typing and submitting reach two different
        // presenter entry points.
        binding.buttonPrimary.setOnClickListener { submitCode() }
        // Bound to viewLifecycleOwner so the listener follows the view's lifecycle rather than the
        // fragment's.
        binding.editTextCode.setOnTextChangedInLifecycle(viewLifecycleOwner) { onCodeEntered(it) }
        binding.textGetATextMessageInstead.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Tapping this underlined text asks the presenter to resend the code.
        binding.textGetATextMessageInstead.setOnClickListener { onHelpRequested() }
        // Clickable spans in textSendNewCode only respond to taps when LinkMovementMethod is set.
        binding.textSendNewCode.movementMethod = LinkMovementMethod.getInstance()
        // The help number is formatted into the string resource, then linkifyText is applied to
        // the finished text.
        binding.textNeedHelpNumber.text = getString(R.string.mfa_login_help_number, "(800) 555-0100")
        binding.textNeedHelpNumber.linkifyText()
    }

    private fun submitCode() {
        presenter.onCodeEntered(binding.editTextCode.text.toString())
    }

    override fun showVerifyError() {
        // Despite the name, this leaves the screen for account settings instead of showing an
        // error in place.
        navigator.navigateToAccountSettingsAlt()
    }

    override fun showTimeout() {
        binding.textNeedHelp.show()
        binding.textNeedHelpNumber.show()
    }

    override fun navigateBack() {
        navigator.navigateToDeepLinkHome(navArgs.deepLink)
    }

    override fun onGenericWarningDismissed() {
        navigator.signOutAndGoHome(true)
    }

    override fun clearInputs() {
        binding.textErrorMessage.hide()
    }

    override fun showLockout() {
        binding.textGetAMessage.show()
        binding.textGetAMessageDescription.show()
    }

    override fun showCodeEntry() {
        navigator.navigateToPromotions()
    }

    override fun navigateToHome() {
        navigator.navigateToMainGraph()
    }

    override fun navigateToLogin() {
        // MainScope runs on the main dispatcher, so the back-stack pop happens on the UI thread
        // whatever thread the presenter calls from.
        MainScope().launch {
            navigator.popBackStackTo(R.id.loginFragment)
        }
    }

    override fun postRefreshEvent() {
        mainEventBus.publish(SessionTimeoutCallbacks.TokenRefreshEvent)
    }

    override fun showBanner(error: ApiError) {
        // The error argument is ignored; passing this fragment as listener means dismissing the
        // warning reaches onGenericWarningDismissed, which signs out and goes home.
        dialogManager.showGenericWarning(this@FactorVerificationFragment)
    }

    override fun hideBanner() {
        binding.textGetATextMessageInstead.show()
    }

    override fun showAuthenticators(
        coverages: List<Coverage>,
        defaultCoverageGroupId: String
    ) {
        navigator.navigateToCoverageDetails(coverages, defaultCoverageGroupId)
    }

    /** The coverage picker closed on a chosen coverage: sign-in goes on to load the profile, as after the code. */
    override fun onClosed() = (presenter as FactorVerificationPresenter).fetchProfile()

    /** The coverage picker cancelled: the half-finished sign-in is signed out, as at the login screen. */
    override fun onCancelled() = presenter.interactor.clearState()

    override fun showEmailCodeSent() {
        binding.textGetATextMessageInstead.hide()
    }

    override fun showSmsCodeSent() {
        MainScope().launch {
            // Despite the name, this shows the incorrect-code error text, launched on the main
            // dispatcher so the view is touched on the UI thread.
            binding.textErrorMessage.text = getString(R.string.mfa_verify_error_incorrect)
            binding.textErrorMessage.show()
        }
    }

    override fun showMessage(mobileNumber: String?) {
        hideRememberDevice()
        binding.textEnterCode.text =
            requireContext().resources.getString(R.string.mfa_setup_email_confirmation, mobileNumber)
    }

    override fun showEmailError(email: String?) {
        binding.textEnterCode.text = getString(R.string.mfa_setup_email_confirmation, email)
    }

    override fun showSmsEntry(smsAuthenticator: Authenticator.Sms, name: String?) {
        // Order matters here. showPhoneError sets the title and showMessage sets the confirmation
        // text with the phone number. showSelectedAuthenticator switches the resend prompt to its
        // SMS wording.
        showTimeout()
        // A null name becomes an empty string, so the title then ends with a comma and space and
        // nothing after.
        showPhoneError(name ?: "")
        showMessage(smsAuthenticator.factorType.phoneNumber)
        showSelectedAuthenticator(smsAuthenticator)
        // Hides the switch-to-text option, since the code already goes by text message.
        showEmailCodeSent()
    }

    override fun showSelectedAuthenticator(authenticator: Authenticator) {
        updateResendText(authenticator)
    }

    /* Updates the resend-code prompt for the selected authenticator */
    private fun updateResendText(authenticator: Authenticator) {

        // The when has no else branch, so it must cover every Authenticator subtype; adding a
        // subtype needs a branch here. The chosen question, a space and the send-new-code phrase
        // are joined, and that phrase is what linkify receives.
        binding.textSendNewCode.text = (
            getString(
                when (authenticator) {
                    is Authenticator.Email -> R.string.mfa_confirmation_resend_code_question
                    is Authenticator.Sms -> R.string.mfa_confirmation_resend_code_question_sms
                }
            ) + " " + getString(R.string.mfa_confirmation_send_new_code)
        ).linkify(requireContext(), getString(R.string.mfa_confirmation_send_new_code)) {
            // Tapping the send-new-code phrase passes the current time to the presenter's
            // countdown handler.
            presenter.onCountdownTick(System.currentTimeMillis())
        }
    }

    override fun updateAuthenticator(
        authenticator: Authenticator,
        shouldSetupBiometric: Boolean,
        isTextConfigured: Boolean
    ) {
        // Adds the login-flow and intro flags from the navigation arguments to the presenter's
        // values, so the success dialog knows which flow it ends.
        dialogManager.showVerificationSuccess(
            authenticator,
            shouldSetupBiometric,
            isTextConfigured,
            navArgs.isLoginFlow,
            navArgs.isFromIntro
        )
    }

    override fun showResendError() {
        hideRememberDevice()
        binding.textTitle.text = getText(R.string.mfa_confirmation_email_title_text)
    }

    override fun navigateNext() {
        // Disables submit again, the same state the button starts in from onViewCreated.
        binding.buttonPrimary.disable()
    }

    override fun showPhoneError(name: String) {
        // Lowercasing with Locale.ROOT keeps device locale rules, such as Turkish dotted and
        // dotless I, from changing letters before toTitleCase runs.
        binding.textTitle.text = getString(R.string.mfa_login_welcome_back) + ", " + name.lowercase(
            Locale.ROOT
        ).toTitleCase()
        hideRememberDevice()
    }

    private fun setupActionBar() {
        // Calls run in order, so navigation is shown and then hidden again, leaving it hidden,
        // while the listener registered last still calls presenter.onScreenStarted.
        appBarController.apply {
            showNavigation()
            clearMenu()
            prepareAnimation()

            setTitle(getString(R.string.account_settings_two_step_verification))
            hideNavigation()
            setNavigationListener { onRetryRequested() }
        }
    }

    private fun onRetryRequested() {
        presenter.onScreenStarted()
    }

    private fun onCodeEntered(code: String) {
        presenter.onFactorChosen(code)
    }

    private fun onHelpRequested() {
        presenter.onResendRequested()
    }

    override fun showProgress() {
        MainScope().launch {
            // Runs on the main dispatcher, since a snackbar must be shown from the UI thread.
            showSnackbar(R.string.mfa_code_resent)
        }
    }

    override fun showRetryCount(secondsLeft: Int) {
        // The presenter's retry countdown is shown as a blocking alert rather than inline text.
        showResendTimer(secondsLeft)
    }

    /**
     * Show the alert dialog box.
     */
    private fun showResendTimer(secondsLeft: Int) {
        // Make the app bar visible.
        appBarController.showNavigation()
        val activity = activity
        // activity is null once the fragment is detached; the method then logs and returns without
        // showing a dialog.
        if (activity == null) {
            Logger.error("Null activity upon showAlertDialog.")
            return
        }

        // The dialog cannot be cancelled by back press or outside tap, only through OK; with
        // secondsLeft 45 the string "45" fills the timer message.
        dialogManager.showDialog(
            parentFragmentManager,
            AlertDialogFragment.AlertDialogBuilder(activity)
                .setMessage(getString(R.string.mfa_resend_code_timer_text, secondsLeft.toString()))
                .setPositiveButton(R.string.common_ok)
                .setCancellable(false)
                .setDialogId(1)
                .build()
        )
    }
}
