/*
 * Runs the intro screen where the user picks email or mobile verification, sending both button
 * taps to the injected presenter. The fragment is injected in onAttach, gives the presenter an
 * interactor built from repositories and navigation arguments in onViewCreated, and attaches
 * itself as the presenter's view in onStart. As the MfaCallbacks view, it turns presenter
 * callbacks into navigation, loading or error dialogs, or a published session-timeout event.
 */
package com.fentero.patient.ui.mfa

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import app.storage2.LocalStorage
import app.ui.binding.MfaIntroFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import emergency.EmergencyMessageRepository
import app.state.CartStateStore
import app.ui.util.FragmentHelper
import dagger.Lazy
import javax.inject.Inject
import app.auth.LoginSessionManager
import app.navigation4.Navigator2
import app.profile2.ProfileRepository
import app.common.SessionTimeoutTracker

class FactorIntroFragment : Fragment(), MfaCallbacks {

    @Inject
    lateinit var mainEventBus: CartStateStore

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Each read goes through the Lazy, so the presenter is created on first access rather than at
     * injection.
     */
    val appBar:AppBarPresenter
        get() = lazyAppBarHelper.get()

    private val navArgs: FactorIntroFragmentArgs by navArgs()
    private var binding: MfaIntroFragmentBinding by viewBinding()

    @Inject lateinit var authRepository: LoginSessionManager
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var accountRepository: AccountBalanceViewModel
    @Inject lateinit var contentRepository: EmergencyMessageRepository
    @Inject lateinit var authenticationManager: LocalStorage

    @Inject lateinit var presenter: BaseMfaPresenter
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var navigator: Navigator2

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If no activity presenter is returned, the call is
        // skipped and every lateinit field stays unset, so any later access throws.
        FragmentHelper.getActivityPresenter(this)
            ?.injectFactorIntroFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MfaIntroFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before the view is torn down stops presenter callbacks from reaching a
        // fragment with no view.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Because onStart follows onViewCreated, the interactor is already set when the presenter
        // gets its view.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBar.refresh()

        binding.buttonPrimary.setOnClickListener {
            presenter.onEmailSelected()
        }

        binding.buttonSecondary.setOnClickListener {
            presenter.onMobileSelected()
        }

        // This is rebuilt on every view creation, so a recreated view gets a new interactor built
        // from the current navigation arguments.
        presenter.interactor = DefaultVerificationInteractor(
            authRepository,
            profileRepository,
            accountRepository,
            contentRepository,
            authenticationManager,
            navArgs.emailAuthenticator,
            navArgs.smsAuthenticator,
            navArgs.name
        )
    }

    override fun showMethodSelected(
        emailAuthenticator: Authenticator.Email,
        smsAuthenticator: Authenticator.Sms?,
        name: String
    ) {
        navigator.navigateToAuthenticatorSetupEmail(emailAuthenticator, smsAuthenticator, name)
    }

    override fun onSubmit() {
        // Submitting only publishes the session-timeout event on the shared store; it does not
        // navigate.
        mainEventBus.publish(SessionTimeoutTracker.SessionTimeoutEvent)
    }

    override fun onResend() {
        // The loading dialog shown here is dismissed by onBack.
        dialogManager.showLoadingDialog()
    }

    override fun onBack() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onClose() {
        navigator.navigateUp()
    }

    override fun onRetry() {
        // Retry only shows the error dialog; it sends no request from here.
        dialogManager.showErrorDialog()
    }
}
