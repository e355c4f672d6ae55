/*
 * Runs the email step of registration. Text edits, the keyboard editor action, the Get Started
 * button and the login link all call into a StatePresenterBase. Its interactor is an
 * EmailAddressStore built in onAttach from the registration cache and the repository. The
 * presenter answers through OptionsView callbacks, which map onto a few surfaces: Get Started's
 * enabled state, one shared error banner, the loading dialog, the what's-next and info dialogs,
 * and navigation to login or the optional step.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.weltenia.medcopharmacy.R
import app.ui.binding.RegistrationEmailBinding as RegistrationEmailFragmentBinding
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.setOnEditorAction
import app.ui.setOnTextChangedInLifecycle
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation.RegistrationDirections
import app.registration.EmailAddressStore
import app.registration.OptionsView
import app.registration.StatePresenterBase
import app.repository.RegistrationService
import app.ui.text.linkify

class RegistrationEmailFragment : RegistrationFragment(), OptionsView {

    @Inject lateinit var registrationRepository: RegistrationService
    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    @Inject lateinit var presenter: StatePresenterBase
    private var binding: RegistrationEmailFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection precedes the lateinit reads below; if getActivityPresenter() returns null,
        // those reads throw UninitializedPropertyAccessException.
        getActivityPresenter()?.injectRegistrationEmailFragment(this)
        super.onAttach(context)
        // The DoD steps call getCache, but this step calls getOrCreateCache under the same key and
        // passes a fresh RegistrationCacheData as the default.
        val cache =
            fragmentScopedCacheManager.getOrCreateCache(
                this,
                "REGISTRATION_CACHE_KEY",
                RegistrationCacheData(),
            )
        // This interactor talks to the repository directly, without a RegistrationSubmissionPresenter.
        presenter.interactor = EmailAddressStore(cache, registrationRepository)
        
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationEmailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each edit goes to presenter.onStateEntered; the listener is registered with
        // viewLifecycleOwner rather than the fragment itself.
        binding.editEmailAddress.setOnTextChangedInLifecycle(viewLifecycleOwner) {
            presenter.onStateEntered(it)
        }
        // Editor action id 2 calls presenter.onBack, the same call the Get Started button makes,
        // so the keyboard action and the button start the same presenter path.
        binding.editEmailAddress.setOnEditorAction(2) {
            presenter.onBack()
        }
        binding.editEmailAddress.disableSelectionActionMode()
        binding.buttonGetStarted.setOnClickListener { onGetStartedClicked() }

        val haveAccountText = getString(R.string.registration_email_have_account_text)
        val loginButtonText = getString(R.string.registration_email_login_button_text)
        // The footer is the two strings joined by one space, and only the login-button text is
        // clickable. Its click calls the presenter's onNext, a different method from this
        // fragment's onNext callback, which dismisses the loading dialog.
        binding.textAlreadyHaveAnAccountMessage.text =
            "$haveAccountText $loginButtonText".linkify(requireContext(), loginButtonText) {
                presenter.onNext()
            }
        binding.textAlreadyHaveAnAccountMessage.movementMethod =
            LinkMovementMethod.getInstance() // lets the login link receive clicks
        setToolbarTitle(R.string.registration_email_title)
    }

    override fun showMessage(emailAddress: String) {
        binding.editEmailAddress.setText(emailAddress)
    }

    override fun onCancel() {
        val alreadyLinked = getString(R.string.registration_already_linked_message)
        val whatsNext = getString(R.string.registration_already_linked_whats_next)
        // Only the whatsNext part of the message becomes a link; the presenter answers it with the
        // what's-next dialog (hideLoading).
        binding.registrationError.setErrorMessage(
            alreadyLinked.linkify(binding.registrationError.context, whatsNext) {
                presenter.onCancel()
            },
        )
        binding.registrationError.show()
    }

    /**
     * This view callback opens the registration info dialog; it is separate from presenter.onBack,
     * which the button and editor action call.
     */
    override fun onBack() = dialogManager.showRegistrationInfoDialog()

    /**
     * showEmpty and onDone are the only calls in this fragment that change Get Started: this one
     * disables it and onDone enables it.
     */
    override fun showEmpty() = binding.buttonGetStarted.disable()

    private fun onGetStartedClicked() {
        presenter.onBack()
    }

    /**
     * onSelect shows the loading dialog, and onNext below dismisses it.
     */
    override fun onSelect() = dialogManager.showLoadingDialog()

    /**
     * showLoading (an email that fails validation) shows the validation message and onSkip (no
     * connection) the technical-issue message, both in the same banner. onRefresh hides it.
     */
    override fun showLoading() {
        binding.registrationError.setErrorMessage(
            getString(R.string.registration_validation_error_message)
        )
        binding.registrationError.show()
    }

    override fun onSkip() {
        binding.registrationError.setErrorMessage(getString(R.string.registration_technical_issue))
        binding.registrationError.show()
    }

    override fun onNext() = dialogManager.dismissLoadingDialog()

    /**
     * hideLoading dismisses nothing here; it navigates to the what's-next dialog.
     */
    override fun hideLoading() =
        dialogManager.navigate(dialogManager.findNavController(), RegistrationDirections.toShowRegistrationWhatsNextDialog())

    /**
     * onRetry leads to the login screen, and onClose leads to the optional step.
     */
    override fun onRetry() = registrationNavigator.showLogin()

    override fun onDone() = binding.buttonGetStarted.enable()

    override fun onClose() = registrationNavigator.navigateToOptionalStep()

    override fun onRefresh() = binding.registrationError.hide()
}
