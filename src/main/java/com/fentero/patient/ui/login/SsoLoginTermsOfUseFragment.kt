/*
 * Shows the SSO terms-of-use screen with a switch and a login button, and passes every user action
 * to the injected presenter. The presenter calls back through the SsoLoginTermsOfUseView methods
 * to enable or disable the button, dismiss dialogs and route deep-link destinations. Lifecycle
 * order matters: inject in onAttach, initialize the presenter with the nav-arg deep link in
 * onCreate, build the binding in onCreateView, and wire listeners in onViewCreated. The view is
 * attached in onStart and detached in onDestroyView, so callbacks that touch the binding come from
 * the presenter only while a view exists.
 */
package com.fentero.patient.ui.login

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.fentero.patient.data.local.deeplink.DeepLink
import app.ui.binding.SsoLoginTermsOfUseBinding as SsoLoginTermsOfUseFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import app.navigation3.BoldTextFormatter
import javax.inject.Inject
import app.navigation4.DeepLinkHandler as DeepLinkRouter
import app.navigation4.Navigator2 as Navigator
import app.esi.login.SsoLoginTermsOfUseFragmentArgs
import termsofuse.SsoLoginTermsOfUseParams
import termsofuse.SsoLoginTermsOfUsePresenter
import termsofuse.SsoLoginTermsOfUseView
import app.ui.disable
import app.ui.enable

/** The fragment for rendering SSO Terms Of Use.  */
class SsoLoginTermsOfUseFragment : Fragment(), SsoLoginTermsOfUseView {
    @Inject
    lateinit var presenter: SsoLoginTermsOfUsePresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deepLinkRouter: DeepLinkRouter

    @Inject
    lateinit var dialogManager: DialogManager

    private val navArgs by navArgs<SsoLoginTermsOfUseFragmentArgs>()
    /**
     * Set in onCreateView; every method that reads binding needs a created view.
     */
    private var binding: SsoLoginTermsOfUseFragmentBinding by viewBinding()

    override fun enableLoginButton() {
        binding.buttonLogin.enable()
    }

    override fun disableLoginButton() {
        binding.buttonLogin.disable()
    }

    override fun navigateTo(destination: DeepLink.Destination) {
        deepLinkRouter.routeDestination(destination)
    }

    /**
     * Returns null when the fragment has no activity, which leaves the terms text empty.
     */
    private fun buildTermsMessage(): CharSequence? {
        val activity = activity ?: return null
        return BoldTextFormatter.formatWithLinks(
            context = activity,
            fullString = R.string.review_terms_of_use_agree_message,
            firstStringToBold = R.string.review_terms_of_use_link,
            clickListener = object : BoldTextFormatter.LinkClickListener {
                override fun onPrimaryClick() {
                    presenter.onTermsOfUseLinkClicked()
                }

                // toggle also fires the switch's checked-change listener set in onViewCreated, so
                // the presenter receives onTermsCheckedChanged with the same value from both
                // paths.
                override fun onSecondaryClick() {
                    binding.termsSwitch.toggle()
                    presenter.onTermsCheckedChanged(binding.termsSwitch.isChecked)
                }
            },
        )
    }

    override fun hideDialog() {
        dialogManager.dismissAllDialogs()
    }

    override fun onAttach(context: Context) {
        // Injection has to run before super.onAttach so the presenter is set by the time onCreate
        // initializes it. If getActivityPresenter() returns null, nothing is injected and the first
        // presenter access throws.
        getActivityPresenter()?.injectSsoLoginTermsOfUseFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so initialization must not depend on binding.
        presenter.initialize(SsoLoginTermsOfUseParams(navArgs.deepLink))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SsoLoginTermsOfUseFragmentBinding.inflate(inflater, container, false)
        // Stored in the property so methods outside onCreateView, such as presenter callbacks, can
        // reach the views.
        this.binding = binding

        return this.binding.root
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops presenter callbacks from reaching a binding
        // whose view is being destroyed.
        presenter.detachView()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart, after onViewCreated has set the text and listeners, so the
        // presenter's first callbacks find a complete view.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            termsMessageText.text = buildTermsMessage()
            // Without LinkMovementMethod, the clickable spans from buildTermsMessage do not
            // receive taps.
            termsMessageText.movementMethod = LinkMovementMethod.getInstance()

            termsSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.onTermsCheckedChanged(isChecked)
            }
            buttonLogin.setOnClickListener {
                presenter.onLoginClicked()
            }
        }

        // Back presses go through navigateBack, which navigates up with the same navigator used
        // elsewhere in the app.
        navigator.registerOnBackPressedCallback(this) { navigateBack() }
    }

    fun navigateBack() {
        navigator.navigateUp()
    }
}
