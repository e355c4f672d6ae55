/*
 * Screen where the user picks email or mobile for two-step verification before going on to
 * authenticator setup. Navigation arguments seed a CodeOptionsStateHolder, which is handed to the
 * injected presenter as its interactor. The presenter is attached in onStart and detached in
 * onDestroyView. Between those two calls, it reaches back through the MfaListView overrides, which
 * toggle views, drive the loading and error dialogs, publish a session-timeout event or navigate
 * to setup with the chosen authenticator.
 */
package com.fentero.patient.ui.mfa

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import dagger.Lazy
import app.auth.LoginSessionManager
import app.common.SessionTimeoutTracker
import app.ui.util.getActivityPresenter
import app.navigation4.Navigator2
import app.state.CartStateStore
import app.storage2.LocalStorage
import app.text.toTitleCase
import app.ui.enable
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.host.AppBarPresenter
import app.ui.makeInvisible
import app.ui.show
import app.ui.binding.TwoStepVerificationCodeOptionsBinding as TwoStepVerificationCodeOptionsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import javax.inject.Inject

class TwoStepVerificationCodeOptionsFragment :
    Fragment(), MfaListView {
    private var binding: TwoStepVerificationCodeOptionsFragmentBinding by viewBinding()

    private val navArgs by navArgs<TwoStepVerificationCodeOptionsFragmentArgs>()

    /**
     * Built in onViewCreated from the navigation arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var twoStepVerificationCodeOptionsInteractor: CodeOptionsStateHolder

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var authenticationManager: LocalStorage

    @Inject
    lateinit var mainEventBus: CartStateStore

    @Inject
    lateinit var presenter: FactorSetupPresenterBase

    @Inject
    lateinit var analyticsTracker: LoginSessionManager

    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Resolves the Lazy on each access; dagger's Lazy returns the same instance after the first
     * get.
     */
    private val appBarView: AppBarPresenter
        get() = lazyAppBarHelper.get()

    @Inject
    lateinit var dialogManager: DialogManager

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are filled before any later
        // lifecycle step reads them.
        getActivityPresenter()?.injectTwoStepVerificationCodeOptionsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoStepVerificationCodeOptionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        twoStepVerificationCodeOptionsInteractor = CodeOptionsStateHolder(
            navArgs.emailAuthenticator,
            navArgs.smsAuthenticator,
            navArgs.name,
            authenticationManager
        )

        // The presenter gets its interactor here, before onStart attaches it, because onStart
        // always follows onViewCreated.
        presenter.interactor = twoStepVerificationCodeOptionsInteractor

        appBarView.showNavigation()
        appBarView.clearMenu()
        appBarView.prepareAnimation()
        appBarView.setTitle(getString(R.string.account_settings_two_step_verification))

        binding.apply {
            // LinkMovementMethod makes the links in textInfo respond to clicks.
            textInfo.movementMethod = LinkMovementMethod.getInstance()
            layoutMobile.setOnClickListener { onMobileLayoutClick()}
            layoutEmail.setOnClickListener { onEmailLayoutClick()}
            buttonSendCode.setOnClickListener { onSendCodeClick()}
        }

    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Each of the following callbacks changes one view's visibility, enabled state or text, as its
     * body shows.
     */
    override fun showEmpty() {
        binding.imageCheckText.show()
    }

    override fun showNoMethods() {
        binding.layoutEmail.hide()
    }

    override fun onLaterClicked() {
        binding.imageCheckEmail.makeInvisible()
    }

    override fun onNext() {
        binding.imageCheckText.makeInvisible()
    }

    override fun onCancel() {
        binding.imageCheckEmail.show()
    }

    override fun onRetry() {
        binding.buttonSendCode.enable()
    }

    override fun onBack() {
        binding.layoutMobile.show()
    }

    override fun showHelp() {
        binding.layoutEmail.show()
    }

    override fun showLoadingIndicator() {
        binding.layoutMobile.hide()
    }

    override fun hideProgress() {
        binding.textTitle.text = getString(R.string.mfa_login_welcome_back)
    }

    /**
     * The name is lowercased before toTitleCase and added after a comma and a space to the
     * welcome-back text.
     */
    override fun showSubtitle(name:String) {
        binding.textTitle.text = getString(R.string.mfa_login_welcome_back) + ", " + name.lowercase().toTitleCase()
    }

    override fun showError(mobileNumber: String) {
        binding.textMobile.text = mobileNumber
    }

    override fun showTitle(email: String) {
        binding.textEmailAddress.text = email
    }

    override fun showMethodsList(
        emailAuthenticator: Authenticator.Email,
        smsAuthenticator: Authenticator.Sms?,
        name: String
    ) {
        hideKeyboard()
        // The email authenticator is passed both as the email argument and as the selected one.
        navigator.navigateToAuthenticatorSetup(
            emailAuthenticator,
            smsAuthenticator,
            emailAuthenticator,
            name
        )
    }

    override fun showMethodDetails(
        emailAuthenticator: Authenticator.Email,
        smsAuthenticator: Authenticator.Sms,
        name: String
    ) {
        hideKeyboard()
        // Here the SMS authenticator is the selected one; smsAuthenticator is non-null in this
        // callback, unlike in showMethodsList.
        navigator.navigateToAuthenticatorSetup(
            emailAuthenticator,
            smsAuthenticator,
            smsAuthenticator,
            name
        )
    }

    /**
     * This no-argument onCreate is the MfaListView callback, not the Fragment lifecycle method,
     * which takes a Bundle; it shows the loading dialog.
     */
    override fun onCreate() {
        dialogManager.showLoadingDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onSessionTimeout() {
         // Publishes the shared timeout event on the injected CartStateStore rather than handling
         // it in this screen.
         mainEventBus.publish(SessionTimeoutTracker.SessionTimeoutEvent)
    }

    /**
     * Clicks on the send-code button, the email row and the mobile row call showFactorSelection,
     * startEnrollment and onSetupResult on the presenter, respectively.
     */
    private fun onSendCodeClick() {
        presenter.showFactorSelection()
    }

    private fun onEmailLayoutClick() {
        presenter.startEnrollment()
    }

    private fun onMobileLayoutClick() {
        presenter.onSetupResult()
    }
}
