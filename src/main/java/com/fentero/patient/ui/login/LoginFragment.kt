/*
 * Login screen that serves as the SsoView for an injected presenter. It builds an
 * SsoInteractorImpl from injected repositories and navigation arguments, turns input events into
 * presenter calls, and carries out the presenter's commands by toggling widgets, showing dialogs
 * through DialogManager, running a BiometricPrompt or navigating. Injection happens in onAttach.
 * The interactor is set in onViewCreated, the presenter is attached in onStart and detached in
 * onDestroyView, so the interactor is in place before the presenter first reaches this view. The
 * SsoView members near the end are mostly one-line aliases that route each presenter command to an
 * earlier member.
 */
package com.fentero.patient.ui.login

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import app.auth.LoginSessionManager
import app.common.FingerprintAuth
import app.common.PreferenceStore
import app.common.SessionTimeoutCallbacks
import app.core.error.ApiError
import dagger.Lazy
import androidx.core.graphics.drawable.DrawableCompat
import app.logging.Logger
import app.esi.login.SsoBasePresenter
import app.esi.login.SsoInteractorImpl
import app.esi.login.MultiFactorDirections
import app.navigation.ScreenDirections
import app.login.SsoView
import app.navigation4.Navigator2 as Navigator
import app.profile2.ProfileRepository
import app.session.PatientSessionStore
import app.storage2.LocalStorage
import app.ui.host.AppBarPresenter
import app.ui.clearError
import app.ui.disableSelectionActionMode
import app.ui.hideKeyboard
import app.ui.setOnFocusChange
import app.ui.setOnTextChanged
import app.ui.setOnViewClick
import app.ui.setErrorText
import app.ui.show
import app.ui.showToast
import app.ui.showValidState
import app.ui.util.FragmentHelper
import app.ui.text.getThemeAttrData
import account.balance.AccountBalanceViewModel
import app.ui.text.getTypeface
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogListener
import com.fentero.patient.data.local.deeplink.DeepLink
import app.ui.binding.LoginBinding as LoginFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment
import com.fentero.patient.ui.mfa.Authenticator
import com.fentero.patient.ui.webview.WebViewFragment
import com.google.android.material.textfield.TextInputLayout
import com.weltenia.medcopharmacy.R
import emergency.EmergencyMessageRepository
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import reminders.ReminderRepository

/**
 * Main login screen that allows the user to enter their Username/Password and sign in. There are
 * other login cases such as logging in using fingerprint authentication.
 */
class LoginFragment :
  Fragment(),
  SsoView,
  WebViewFragment.WebViewCallback,
  AlertDialogListener,
  TrappedUserDialogFragment.TrappedUserCallback {

  /**
   * Receives every user event from this screen and drives it back through SsoView calls; its
   * interactor is replaced on each onViewCreated.
   */
  @Inject
  lateinit var presenter: SsoBasePresenter

  @Inject
  lateinit var dialogManager: DialogManager

  /**
   * Wrapped in dagger Lazy so the app bar presenter is not created until appBarHelper is first
   * read.
   */
  @Inject
  lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var authRepository: LoginSessionManager

  /**
   * Handed only to the interactor; this fragment never reads it directly.
   */
  @Inject
  lateinit var fingerprintRepository: PatientSessionStore

  /**
   * Used by the interactor and also directly by showRefreshToken to build and initialise the
   * decrypt cipher.
   */
  @Inject
  lateinit var fingerprintUtilityCompat: FingerprintAuth

  @Inject
  lateinit var authenticationManager: LocalStorage

  @Inject
  lateinit var profileRepository: ProfileRepository

  @Inject
  lateinit var reminderRepository: ReminderRepository

  @Inject
  lateinit var accountRepository: AccountBalanceViewModel

  @Inject
  lateinit var contentRepository: EmergencyMessageRepository

  @Inject
  lateinit var sharedPreferencesManager: PreferenceStore

  /**
   * Passed to the interactor along with the other repositories; not used elsewhere in this
   * fragment.
   */
  @Inject
  lateinit var tokenTimer: SessionTimeoutCallbacks

  /** Biometric Prompt instance. */
  private var biometricPrompt: BiometricPrompt? = null

  /** Helper for bindings. */
  var binding: LoginFragmentBinding by viewBinding()

  /**
   * Each read goes through Lazy.get(), which creates the instance on the first read and returns
   * that same instance afterwards.
   */
  val appBarHelper: AppBarPresenter
    get() = lazyAppBarHelper.get()

  override fun onAttach(context: Context) {
    // Runs before super.onAttach so the injected fields are set before any later lifecycle step
    // reads them; if the helper returns null, nothing is injected and the first read of a lateinit
    // field throws.
    FragmentHelper.getActivityPresenter(this)?.injectLoginFragment(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Coming back from a saved state, sign out of the auth flow.
    if (savedInstanceState != null) {
      // Only a recreated fragment has a non-null saved state, so this runs on recreation and not
      // on first creation.
      navigator.signOutOfAuth()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment returns the root itself and the container
    // attaches it.
    binding = LoginFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // The prompt is cancelled and its reference dropped before the presenter is detached, while
    // the binding still exists.
    cancelBiometricAuth()
    presenter.detach()
    super.onDestroyView()
  }

  override fun onPause() {
    // Every dialog from DialogManager is closed whenever the screen pauses, so none carries over
    // to the next screen.
    dialogManager.dismissAllDialogs()
    super.onPause()
  }

  override fun onStart() {
    super.onStart()
    // Attaching here, after onViewCreated has assigned the interactor, means the presenter always
    // starts with an interactor in place.
    presenter.attach(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With an assertive live region, accessibility services announce the error banner's content as
    // soon as it changes.
    binding.loginErrorView.setAccessibilityLiveRegion(
      View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    )

    // Grab arguments so we know which login flow we're on.
    val loginArgs = arguments?.let {
      // When there are no arguments, the default LoginFragmentArgs is used, so the later flags and
      // deepLink take their defaults.
      LoginFragmentArgs.fromBundle(it)
    } ?: LoginFragmentArgs()

    // Create the interactor for this login flow and hand it to the presenter.
    val ssoInteractor = SsoInteractorImpl(
      authRepository,
      fingerprintRepository,
      fingerprintUtilityCompat,
      authenticationManager,
      profileRepository,
      reminderRepository,
      accountRepository,
      contentRepository,
      sharedPreferencesManager,
      tokenTimer,
      loginArgs.isSessionTimedOut,
      loginArgs.suppressBioAuthPrompt
    )

    presenter.interactor = ssoInteractor

    // Each flag is true only when its field already holds non-blank text at this point; an empty
    // username field gives isEmailCodeSent false.
    presenter.interactor.isEmailCodeSent = !binding.editTextUsername.text.isNullOrBlank()
    presenter.interactor.isSmsCodeSent = !binding.editTextPassword.text.isNullOrBlank()
    presenter.interactor.deepLink = loginArgs.deepLink
    // The check uses equality against a newly built prescriptions push link, so any other
    // destination or link type takes the else branch.
    if (presenter.interactor.deepLink == DeepLink.PushNotificationDeepLink(DeepLink.Destination.Prescriptions)) {

      // Only a prescriptions push notification deep link is kept; otherwise the deep link and
      // the flags are cleared from the arguments.
      arguments = loginArgs.toBundle()
    } else {
      // The interactor has already received the values, so this rewrite means a recreated fragment
      // reads no deepLink and both flags false: they take effect only once.
      arguments = loginArgs.copy(
        deepLink = null,
        suppressBioAuthPrompt = false,
        isSessionTimedOut = false
      ).toBundle()
    }

    with(binding.editTextUsername) {
      // Every keystroke reports both fields to the presenter through submitCredentials.
      setOnTextChanged {
        submitCredentials()
      }
      setOnFocusChange { hasFocus, _ ->
        presenter.onPasswordToggle(hasFocus)
      }
      // Returning false leaves the EditText to handle the touch as usual (focus, cursor);
      // performClick is called so accessibility services see the touch as a click.
      setOnTouchListener { _, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP) {
          presenter.onCancel()
        }
        performClick()
        return@setOnTouchListener false
      }

      // Applied to both fields, after their listeners are set.
      disableSelectionActionMode()
    }

    // Set custom font attributes.
    binding.inputPassword.typeface =
      view.context.getTypeface(R.font.aeonik_regular)

    with(binding.editTextPassword) {
      // Listen to user input and report the entered credentials.
      setOnTextChanged {
        submitCredentials()
      }

      // Allow the user to simply hit the IME action to submit a Login attempt.
      setOnEditorActionListener { _, actionId, _ ->
        handleImeSubmit(actionId)
      }

      // Report focus changes to the presenter.
      setOnFocusChange { hasFocus, _ ->
        presenter.onToggleRememberMe(hasFocus)
      }

      // Listen for user touches. A touch release notifies the presenter before the click.
      setOnTouchListener { _, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP) {
          presenter.onCancel()
        }
        performClick()
        return@setOnTouchListener false
      }

      disableSelectionActionMode()
    }

    // CompoundButton also calls this listener when isChecked is set in code and the state changes,
    // so checkStaySignedIn and uncheckStaySignedIn reach the presenter through here.
    binding.rememberUsernameSwitch.setOnCheckedChangeListener { _, isChecked ->
      onStaySignedInChanged(isChecked)
    }

    // Changes made by checkRememberMe and uncheckRememberMe reach onRememberMeChanged by the same
    // route.
    binding.fingerprintSwitch.setOnCheckedChangeListener { _, isChecked ->
      onRememberMeChanged(isChecked)
    }

    binding.loginButton.setOnClickListener {
      submitLoginForm()
    }

    with(binding.textHelp) {
      setOnViewClick {
        openHelp()
      }
    }

    with(binding.textRegisterNow) {
      setOnViewClick {
        startRegistration()
      }
    }

    with(binding.textLegalNotices) {
      setOnViewClick {
        openLegalNotices()
      }
    }

    // This button doubles as the progress indicator: showProgress and hideProgress toggle its
    // visibility.
    binding.bioAuthPromptButton.setOnClickListener {
      onLoginClicked()
    }

    // The tint color is read from the theme's backgroundTile attribute.
    DrawableCompat.setTint(
      binding.bioAuthPromptButton.background,
      binding.bioAuthPromptButton.context.getThemeAttrData(R.attr.backgroundTile)
    )

    // Reset the app bar for this screen.
    appBarHelper.showNavigation()
    // The app bar is shown with navigation, then restored, then reset, in that order.
    appBarHelper.restoreState()
    appBarHelper.reset()
  }

  override fun checkRememberMe() {
    binding.fingerprintSwitch.isChecked = true
  }

  override fun uncheckRememberMe() {
    binding.fingerprintSwitch.isChecked = false
  }

  override fun hideRememberMe() {
    binding.fingerprintSwitch.visibility = View.GONE
  }

  override fun showRememberMe() {
    binding.fingerprintSwitch.visibility = View.VISIBLE
  }

  override fun checkStaySignedIn() {
    binding.rememberUsernameSwitch.isChecked = true
  }

  override fun uncheckStaySignedIn() {
    binding.rememberUsernameSwitch.isChecked = false
  }

  override fun fillUsername(username: String) {
    binding.editTextUsername.setText(username)
  }

  /**
   * The content description wraps the version in a localized sentence so screen readers announce
   * it with context.
   */
  override fun setVersionText(version: String) {
    binding.appVersionText.text = version
    binding.appVersionText.contentDescription =
      binding.appVersionText.context.getString(
        R.string.common_accessibility_app_version, version
      )
  }

  /**
   * Unlike enableInputFields, this keeps the password toggle icon visible.
   */
  override fun clearInputErrors() {
    binding.inputUsername.clearError()
    binding.inputPassword.clearError()
    binding.inputPassword.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    binding.inputPassword.isEndIconVisible = true
  }

  /**
   * Same toggle mode as clearInputErrors, but the end icon is hidden.
   */
  override fun enableInputFields() {
    binding.inputUsername.showValidState()
    binding.inputPassword.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    binding.inputPassword.isEndIconVisible = false
    binding.inputPassword.showValidState()
  }

  override fun dismissNetworkDialog() {
    dialogManager.dismissNetwork()
  }

  /**
   * Returns without prompting when there is no crypto object or the fragment is not attached to an
   * activity.
   */
  override fun authenticateWithBiometrics(cryptoObject: BiometricPrompt.CryptoObject?) {
    val context = activity

    if (cryptoObject == null || context == null) {
      return
    }

    val biometricPromptTitle = context.getString(R.string.biometrics_prompt_title)
    val cancelLabel = context.getString(R.string.common_cancel)

    // Create PromptInfo
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
      .setTitle(biometricPromptTitle)
      .setNegativeButtonText(cancelLabel)
      .build()

    // Callbacks run on the main executor.
    val executor = context.mainExecutor

    // Callbacks are delivered on the main executor taken from the activity;
    // Context.getMainExecutor is available from API level 28.
    val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
      override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // The user-cancel, negative-button and system-cancel codes are ignored on purpose; any
        // other error shows a toast with the system error text.
        when (errorCode) {
          BiometricPrompt.ERROR_USER_CANCELED,
          BiometricPrompt.ERROR_NEGATIVE_BUTTON,
          BiometricPrompt.ERROR_CANCELED -> {
            // Ignore as the user canceled the action.
          }

          else -> {
            showToast("Error: $errString")
          }
        }
      }

      override fun onAuthenticationFailed() {
        // Nothing to do here.
      }

      // Only an authenticated cipher goes back to the presenter; a result without a cipher is
      // dropped.
      override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val cipher = result.cryptoObject?.cipher
        if (cipher != null) {
          presenter.onCipherReady(cipher)
        }
      }
    }

    // The prompt is stored so cancelBiometricAuth can cancel it later, including from
    // onDestroyView.
    biometricPrompt = BiometricPrompt(this, executor, authenticationCallback)
    biometricPrompt?.authenticate(promptInfo, cryptoObject)
  }

  override fun showProgress() {
    binding.bioAuthPromptButton.visibility = View.VISIBLE
  }

  override fun hideProgress() {
    binding.bioAuthPromptButton.visibility = View.GONE
    // EsiLoginPresenter ends every sign-in outcome here, after showLoading opened the loading dialog.
    dialogManager.dismissLoadingDialog()
  }

  override fun dismissAlertDialog() {
    // Opens the loading dialog; showLoading routes here.
    dialogManager.showLoadingDialog()
  }

  /**
   * The dialog cannot be cancelled, and onPositiveClick takes no action for BIO_AUTH_DIALOG_ID, so
   * closing it only dismisses it.
   */
  override fun showBiometricsChangedDialog() {
    val activity = activity
    if (activity != null) {
      val alertDialog = AlertDialogFragment.AlertDialogBuilder(activity).apply {
        setTitle(R.string.biometrics_security_change_title)
        setMessage(R.string.biometrics_security_change_fingerprint_message)
        setPositiveButton(R.string.common_close)
        setCancellable(false)
        setDialogId(BIO_AUTH_DIALOG_ID)
      }.build()

      dialogManager.show(parentFragmentManager, alertDialog)
    } else {
      Logger.log("Null activity upon showAlertDialog.")
    }
  }

  override fun showTokenExpiredDialog() {
    // All open dialogs are closed first so the token-expired dialog is the only one on screen.
    dialogManager.dismissAllDialogs()
    val activity = activity
    if (activity != null) {
      val alertDialog = AlertDialogFragment.AlertDialogBuilder(activity).apply {
        setTitle(R.string.login_token_expired_dialog_title)
        setMessage(R.string.login_token_expired_dialog_message)
        setPositiveButton(R.string.common_ok)
        setCancellable(false)
        setDialogId(TOKEN_EXPIRED_DIALOG_ID)
      }.build()

      dialogManager.show(parentFragmentManager, alertDialog)
    } else {
      Logger.log("Null activity upon showAlertDialog.")
    }
  }

  override fun hideKeyboard() {
    (this as Fragment).hideKeyboard()
  }

  override fun showFingerprintExpiredError() {
    showErrorBanner(
      R.string.login_error_title,
      R.string.login_bioauth_expired_fingerprint_error_message
    )
  }

  /**
   * Shows the error banner with the given title and message and disables the login button.
   */
  fun showErrorBanner(@StringRes title: Int, @StringRes message: Int) {
    // MainScope launches on the main dispatcher, which dispatches rather than running at once, so
    // the banner updates after the current call returns.
    MainScope().launch {
      TransitionManager.beginDelayedTransition(binding.loginLayout)
      val titleText = binding.loginErrorView.resources.getString(title)
      val messageText = binding.loginErrorView.resources.getString(message)
      binding.loginErrorView.setErrorTitle(titleText)
      binding.loginErrorView.setErrorMessage(messageText)
      binding.loginErrorView.visibility = View.VISIBLE
      binding.scrollContainer.smoothScrollTo(0, 0)
      // The button stays disabled until the presenter calls enableLoginButton, for example through
      // showSignInButton.
      binding.loginButton.isEnabled = false
    }
  }

  override fun hideErrorBanner() {
    // The delayed transition animates the banner as it collapses.
    TransitionManager.beginDelayedTransition(binding.loginLayout)
    binding.loginErrorView.visibility = View.GONE
  }

  override fun enableLoginButton() {
    binding.loginButton.isEnabled = true
  }

  override fun disableLoginButton() {
    binding.loginButton.isEnabled = false
  }

  override fun hideLoadingDialog() {
    dialogManager.dismissLoadingDialog()
  }

  override fun dismissLoadingDialog() {
    dialogManager.dismissLoadingDialog()
  }

  /**
   * The app bar is refreshed before navigating away.
   */
  override fun onLogoutComplete() {
    appBarHelper.refresh()
    navigator.navigateToAddressBook()
  }

  override fun showRegistrationSuccessDialog() {
    // Navigation is shown on the app bar even when no activity is available for the dialog.
    appBarHelper.showNavigation()

    val activity = activity
    if (activity != null) {
      val alertDialog = AlertDialogFragment.AlertDialogBuilder(activity).apply {
        setTitle(R.string.registration_success_dialog_title)
        setMessage(R.string.registration_success_dialog_message)
        setPositiveButton(R.string.common_close)
        setCancellable(false)
        setDialogId(REGISTRATION_SUCCESS_DIALOG_ID)
      }.build()

      dialogManager.show(parentFragmentManager, alertDialog)
    } else {
      Logger.log("Null activity upon showAlertDialog.")
    }
  }

  override fun dismissDialogs() {
    dialogManager.dismissAllDialogs()
  }

  override fun showAlert() {
    dialogManager.showNoticeDialog(this)
  }

  /** Clears the input fields' errors and the error banner. */
  override fun clearErrors() {
    // Both the field errors and the banner are cleared, in that order.
    clearInputErrors()
    hideErrorBanner()
  }

  override fun showEmergencyMessage(emergencyMessage: EmergencyMessage) {
    TransitionManager.beginDelayedTransition(binding.loginLayout)

    // A dismissed message is passed back to the presenter through onEmergencyMessage.
    binding.emergencyMessageHeader.setMessage(emergencyMessage)
    binding.emergencyMessageHeader.setOnDismissListener { message ->
      presenter.onEmergencyMessage(message)
    }

    // Clicked links are passed to the presenter and are not opened here.
    binding.emergencyMessageHeader.setOnLinkClickedListener { url ->
      presenter.onUrlClicked(url)
    }

    binding.emergencyMessageHeader.show()
  }

  /**
   * Attempt to log in to a user account.
   */
  fun onLoginClicked() {
    // Wired to bioAuthPromptButton.
    presenter.onSubmit()
  }

  /**
   * Opens the login help page.
   */
  fun openHelp() {
    // Wired to textHelp.
    presenter.onResend()
  }

  /**
   * Opens the registration flow.
   */
  fun startRegistration() {
    // Wired to textRegisterNow.
    presenter.onFingerprintPrompt()
  }

  /**
   * Opens the Legal Notices page.
   */
  fun openLegalNotices() {
    // Wired to textLegalNotices.
    presenter.onRetry()
  }

  override fun navigateToMfa(
    emailAuthenticator: Authenticator.Email,
    smsAuthenticator: Authenticator.Sms?,
    name: String
  ) {
    navigator.navigateToAuthenticatorByName(
      name,
      emailAuthenticator,
      smsAuthenticator
    )
  }

  override fun onPositiveClick(dialogId: Int) {
    when (dialogId) {
      // Only the token-expired dialog has a positive action; clicks from dialogs with any other id
      // are ignored.
      TOKEN_EXPIRED_DIALOG_ID -> presenter.onFingerprintError()
    }
  }

  override fun navigateToDashboard() {
    // Reached through showBiometricScreen; the true argument is passed to navigateToSetupOptions.
    navigator.navigateToSetupOptions(true)
  }

  override fun onCancelled() {
    // The cancelled callback is forwarded to presenter.onFingerprintSuccess.
    presenter.onFingerprintSuccess()
  }

  /** The trapped-user dialog closed on a chosen coverage: sign-in goes on to load the profile. */
  override fun onClosed() {
    presenter.onTermsAccepted()
  }

  override fun showCoverageSelection(coverages: List<Coverage>, defaultCoverageGroupId: String) {
    // The coverages and default group id are passed through to the navigator unchanged.
    navigator.navigateToCoverageDetails(coverages, defaultCoverageGroupId)
  }

  override fun navigateToHome() {
    navigator.navigateToMainGraph()
  }

  /**
   * showSavedState routes here only when its flag is true.
   */
  override fun showSessionDialog() {
    dialogManager.showSessionTimeout()
  }

  override fun openRegistration() {
    navigator.navigateToCheckoutSummary()
  }

  override fun navigateToMfaWithDeepLink(
    emailAuthenticator: Authenticator.Email,
    smsAuthenticator: Authenticator.Sms?,
    name: String,
    deepLink: DeepLink?
  ) {
    navigator.navigateToAuthenticatorVerification(
      emailAuthenticator,
      smsAuthenticator,
      name,
      deepLink
    )
  }

  override fun navigateToAuthenticatorEntry(
    emailAuthenticator: Authenticator.Email,
    smsAuthenticator: Authenticator.Sms?,
    name: String
  ) {
    navigator.navigateToAuthenticatorSummary(
      emailAuthenticator,
      smsAuthenticator,
      name
    )
  }

  override fun showError(error: ApiError) {
    Logger.log("Generic error: $error")
    dialogManager.showGenericErrorDialog()
  }

  override fun showGenericError() {
    showErrorBanner(
      R.string.login_error_title,
      R.string.login_error_detail
    )
  }

  override fun onTermsAccepted() {
    presenter.onTermsAccepted()
  }

  /**
   * Report the current username and password input to the presenter.
   */
  fun submitCredentials() {
    // The raw text is sent without trimming, unlike submitLoginForm, which trims the username.
    presenter.onCredentialsEntered(
      binding.editTextUsername.text.toString(),
      binding.editTextPassword.text.toString()
    )
  }

  /**
   * Set the value of the Stay Signed In preference.
   */
  fun onStaySignedInChanged(isChecked: Boolean) {
    // Checked calls presenter.onStart; unchecked calls presenter.onSmsSelected.
    if (isChecked) {
      presenter.onStart()
    } else {
      presenter.onSmsSelected()
    }
  }

  /**
   * Set the value of the Remember Me preference.
   */
  fun onRememberMeChanged(isChecked: Boolean) {
    // Checked calls presenter.onStop; unchecked calls presenter.onEmailSelected.
    if (isChecked) {
      presenter.onStop()
    } else {
      presenter.onEmailSelected()
    }
  }

  /**
   * Trigger a login using the username and password from the input fields.
   */
  private fun submitLoginForm() {
    // The username is trimmed and the password is sent as typed, so a trailing space in the
    // username is dropped but one in the password is kept.
    presenter.onAuthResult(
      binding.inputUsername.editText?.text.toString().trim(),
      binding.inputPassword.editText?.text.toString()
    )
  }

  override fun cancelBiometricAuth() {
    // The reference is cleared so a second call does nothing more and the released prompt is not
    // kept.
    biometricPrompt?.cancelAuthentication()
    biometricPrompt = null
  }

  fun handleImeSubmit(actionId: Int): Boolean {
    // The action is consumed only for IME_ACTION_GO while the view exists and the login button is
    // enabled; any other action, for example Done, returns false and keeps its default handling.
    if (view != null && actionId == EditorInfo.IME_ACTION_GO) {
      if (binding.loginButton.isEnabled) {
        presenter.onAuthResult(
          binding.inputUsername.editText?.text.toString().trim(),
          binding.inputPassword.editText?.text.toString()
        )
        return true
      }
    }

    return false
  }

  // SsoView under the names EsiLoginPresenter calls, each on this screen's member that does the job.

  override fun showSsoProgress() = hideKeyboard()

  /**
   * Each alias below forwards a presenter command to the member named on its right.
   */
  override fun hideSsoProgress() = disableLoginButton()

  override fun showSsoOptions() {
    // Hides the same button that showProgress reveals.
    binding.bioAuthPromptButton.visibility = View.GONE
  }

  /**
   * Shows the loading dialog; hideProgress later dismisses it.
   */
  override fun showLoading() = dismissAlertDialog()

  override fun showEnterCredentials() = uncheckRememberMe()

  override fun showSignInForm() = uncheckStaySignedIn()

  /**
   * Opens the general contact-us screen rather than a dialog.
   */
  override fun showForgotUsername() = navigator.navigateToGeneralContactUs()

  override fun showPasswordPrompt() = showBiometricsChangedDialog()

  override fun showPasswordHelp() {
    // The legal notices dialog is opened through the navigation controller held by DialogManager.
    dialogManager.navigate(dialogManager.findNavController(), ScreenDirections.showLegalNoticesDialog())
  }

  override fun showSavedState(initialState: Boolean) {
    // Only a true flag shows the session-timeout dialog; false does nothing.
    if (initialState) {
      showSessionDialog()
    }
  }

  override fun showSessionExpired() = showTokenExpiredDialog()

  override fun showSavedUsername() = checkStaySignedIn()

  override fun hideUsername() = uncheckStaySignedIn()

  override fun showSavedSession() = checkStaySignedIn()

  override fun showBiometricSignIn() = showRememberMe()

  override fun showPasswordSignIn() = hideRememberMe()

  override fun showBiometricSetup() = checkRememberMe()

  override fun showBiometricScreen() = navigateToDashboard()

  override fun showNoConnection() {
    dialogManager.showNetworkErrorDialog(this)
  }

  /** Opens the biometric prompt on a decrypt cipher for the stored key [refreshToken] names. */
  override fun showRefreshToken(refreshToken: String?) {
    // A null token leaves the screen unchanged and shows no prompt.
    if (refreshToken == null) {
      return
    }
    val cipher = fingerprintUtilityCompat.createCipher()
    // If initCipherWithKey returns false, the biometrics-changed dialog is shown instead of the
    // prompt; if it returns true, a successful prompt passes the cipher to
    // presenter.onCipherReady.
    if (fingerprintUtilityCompat.initCipherWithKey(cipher, Cipher.DECRYPT_MODE, refreshToken)) {
      authenticateWithBiometrics(BiometricPrompt.CryptoObject(cipher))
    } else {
      showBiometricsChangedDialog()
    }
  }

  override fun showSignInButton() = enableLoginButton()

  override fun hideSignInButton() = disableLoginButton()

  /**
   * The SMS authenticator is non-null here but nullable in navigateToMfa, so it passes through
   * unchanged.
   */
  override fun showEmailEnroll(
    emailAuthenticator: Authenticator.Email,
    smsAuthenticator: Authenticator.Sms,
    name: String
  ) = navigateToMfa(emailAuthenticator, smsAuthenticator, name)

  override fun showEnrollmentStatus(
    emailAuthenticator: Authenticator.Email,
    smsAuthenticator: Authenticator.Sms?,
    name: String
  ) = navigateToAuthenticatorEntry(emailAuthenticator, smsAuthenticator, name)

  override fun showAccountLocked() {
    // The locked-account screen is opened through the multi-factor directions.
    dialogManager.navigate(dialogManager.findNavController(), MultiFactorDirections.toAccountLocked())
  }

  override fun showBiometricFailure() = showFingerprintExpiredError()

  override fun showInvalidCredentials() = showGenericError()

  override fun showLoginFailed() {
    // Marks the password field with the login error title, unlike showInvalidCredentials, which
    // shows the banner.
    binding.inputPassword.setErrorText(getString(R.string.login_error_title))
  }

  override fun showNetworkError() {
    dialogManager.showNetworkErrorDialog(this)
  }

  override fun showConflictError() = showAlert()

  /**
   * The ids are distinct so onPositiveClick can tell these dialogs apart.
   */
  companion object {
    private const val TOKEN_EXPIRED_DIALOG_ID = 1
    private const val REGISTRATION_SUCCESS_DIALOG_ID = 2
    private const val BIO_AUTH_DIALOG_ID = 3
  }
}
