/*
 * Runs the DoD sponsor-ID registration step with a single SSN input. Edits go to an
 * SsnPresenterBase through onSsnEntered, and Next goes through onContinue. Its interactor, a
 * DodSponsorInteractorImpl set in onAttach, wraps the registration cache and a
 * RegistrationSubmissionPresenter that reports back to this fragment. The presenter answers
 * through MessageView calls that refill the field, toggle Next and open dialogs. The submission
 * presenter answers through RegistrationView calls that navigate or show error dialogs.
 */
package com.fentero.patient.ui.registration

import com.fentero.core.data.local.cache.RegistrationCacheData
import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.ui.widget.SsnSeparatedFieldsView
import com.fentero.patient.data.local.registration.AlreadyRegisteredResponse
import com.fentero.patient.ui.login.LoginView
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.Moshi
import app.ui.binding.RegistrationDodSponsorIdBinding as RegistrationDodSponsorIdFragmentBinding
import app.ui.disable
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.registration.DodSponsorInteractorImpl
import app.registration.MessageView
import app.registration.SsnPresenterBase
import app.repository.RegistrationService

/**
 * Sponsor variant of the DoD step. It has a single SSN input, and its outcomes come back from
 * RegistrationSubmissionPresenter through the callbacks here.
 */
class RegistrationDodSponsorIdFragment : RegistrationFragment(),
    MessageView,
    RegistrationSubmissionPresenter.RegistrationView,
    LoginView.LoginViewListener {

    @Inject lateinit var registrationRepository: RegistrationService
    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    @Inject lateinit var presenter: SsnPresenterBase
    private var binding: RegistrationDodSponsorIdFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection must come first, since the lateinit fields are read below; a null activity
        // presenter skips it, and the next read throws UninitializedPropertyAccessException.
        getActivityPresenter()?.injectRegistrationDodSponsorIdFragment(this)
        super.onAttach(context)
        // Same key as the family-ID and email steps, read with getCache, so no default data is
        // supplied here.
        val cache = fragmentScopedCacheManager.getCache<RegistrationCacheData>(this, "REGISTRATION_CACHE_KEY")
        val registrationPresenter =
            RegistrationSubmissionPresenter(this, registrationRepository, Moshi.Builder().build())
        // The interactor is replaced on every attach; it has to be set before onStart calls
        // attachView.
        presenter.interactor = DodSponsorInteractorImpl(cache, registrationPresenter)
    }

    override fun showVerification() = registrationNavigator.showSponsorIdVerification()

    override fun showAccountError() = dialogManager.showAccountErrorDialog()

    /**
     * showGenericError and showRetryPrompt both open the check-info dialog; only the
     * contact-information flag differs, SHOW here and HIDE below.
     */
    override fun showGenericError() =
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW)

    override fun showRetryPrompt() =
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE)

    override fun showNextStep() = registrationNavigator.showSponsorIdNextStep()

    override fun onSignInSuccess() = registrationNavigator.showLogin()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationDodSponsorIdFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detach runs before the superclass teardown, while attach repeats on every onStart, so a
        // stop and restart attaches again with no detach in between.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ssnFields.setOnSsnInputViewTextChange(
            object :
                SsnSeparatedFieldsView.OnSsnInputViewTextChangeListener {
                override fun onTextChanged(fullSsn: String?) {
                    // A null from the SSN view becomes an empty string before it reaches the
                    // presenter.
                    presenter.onSsnEntered(fullSsn.orEmpty())
                }
            }
        )
        binding.buttonNext.setOnClickListener { onNextClicked() }
        setToolbarTitle(R.string.registration_ssn_title)
    }

    private fun onNextClicked() {
        // Hiding the keyboard first means it is already down when onContinue leads to a dialog or
        // navigation.
        hideKeyboard()
        presenter.onContinue()
    }

    override fun showSuccess() {
        dialogManager.showSuccessDialog()
    }

    override fun showFailure() {
        dialogManager.showFailureDialog()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showFieldError() {
        dialogManager.showFieldErrorDialog()
    }

    // MessageView's spinner calls carry whether a full SSN was entered: Next follows them.
    override fun showSpinner() = enableNextButton()

    /**
     * showSpinner enables Next and hideSpinner disables it; the button keeps the state from the
     * presenter's latest call.
     */
    override fun hideSpinner() = disableNextButton()

    fun enableNextButton() {
        binding.buttonNext.enable()
    }

    fun disableNextButton() {
        binding.buttonNext.disable()
    }

    override fun showAlreadyRegistered(response: AlreadyRegisteredResponse) =
        registrationNavigator.showSponsorIdAlreadyRegistered(
            response.emailAddress,
            response.firstName, response.userId)

    /**
     * Fills the SSN input with the value the presenter passes; this is the only callback here that
     * writes into the field.
     */
    override fun showMessage(cachedSponsorId: String) {
        binding.ssnFields.setSsn(cachedSponsorId)
    }
}
