/*
 * Runs the DoD family-ID registration step. Two SSN inputs feed an AbstractInputPresenter, whose
 * interactor is a DodInfoStore built in onAttach from the registration cache and a
 * RegistrationSubmissionPresenter that reports back to this fragment. Results return through two
 * channels: ValidationView calls refill fields, toggle Next and open dialogs, and RegistrationView
 * calls navigate or show error dialogs. onAttach installs the interactor before onStart attaches
 * the presenter.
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
import app.ui.binding.RegistrationDodFamilyIdFragmentBinding
import app.ui.disable
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.registration.AbstractInputPresenter
import app.registration.DodInfoStore
import app.registration.ValidationView
import app.repository.RegistrationService

/**
 * Second DoD step. RegistrationSubmissionPresenter reports its outcomes back through the RegistrationView
 * callbacks below, and the input presenter drives the SSN fields and the Next button.
 */
class RegistrationDodFamilyIdFragment : RegistrationFragment(), ValidationView,
    RegistrationSubmissionPresenter.RegistrationView, LoginView.LoginViewListener {

    @Inject lateinit var registrationRepository: RegistrationService
    @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    @Inject lateinit var presenter: AbstractInputPresenter

    private var binding: RegistrationDodFamilyIdFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs first because the lateinit fields are read just below; if
        // getActivityPresenter() returns null the call is skipped and the first read throws
        // UninitializedPropertyAccessException.
        getActivityPresenter()?.injectRegistrationDodFamilyIdFragment(
            this
        )
        super.onAttach(context)
        // Uses the same "REGISTRATION_CACHE_KEY" string as the sponsor and email steps, but
        // through getCache, so no default data is supplied here.
        val cache = fragmentScopedCacheManager.getCache<RegistrationCacheData>(this, "REGISTRATION_CACHE_KEY")
        // Every attach creates a new Moshi instance and a new submission presenter, with this
        // fragment as the RegistrationView that receives their outcomes.
        val registrationPresenter = RegistrationSubmissionPresenter(this, registrationRepository, Moshi.Builder().build())
        presenter.interactor = DodInfoStore(cache, registrationPresenter)
    }

    override fun showVerification() {
        registrationNavigator.showFamilyIdVerification()
    }

    override fun showAccountError() {
        dialogManager.showAccountErrorDialog()
    }

    override fun showGenericError() {
        // showGenericError and showRetryPrompt open the same check-info dialog and differ only in
        // the ContactInformationFlag: SHOW here and HIDE below.
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW)
    }

    override fun showRetryPrompt() {
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE)
    }

    override fun showNextStep() {
        registrationNavigator.showFamilyIdNextStep()
    }

    override fun onSignInSuccess() {
        registrationNavigator.showLogin()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationDodFamilyIdFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detach runs before the superclass teardown. Attach runs on every onStart, so a stop and
        // restart attaches again without a detach in between.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sponsor field passes its raw nullable value to onTextChanged, while the
        // family-member field below passes onHintChanged an empty string in place of null.
        binding.layoutSponsorSsnFields.setOnSsnInputViewTextChange(
            object :
                SsnSeparatedFieldsView.OnSsnInputViewTextChangeListener {
                override fun onTextChanged(fullSsn: String?) {
                    presenter.onTextChanged(fullSsn)
                }
            }
        )
        binding.layoutFamilyMemberSsnFields.setOnSsnInputViewTextChange(
            object :
                SsnSeparatedFieldsView.OnSsnInputViewTextChangeListener {
                override fun onTextChanged(fullSsn: String?) {
                    presenter.onHintChanged(fullSsn.orEmpty())
                }
            }
        )
        binding.buttonNext.setOnClickListener { onNextClicked() }
        setToolbarTitle(R.string.registration_ssn_title)
    }

    private fun onNextClicked() {
        // The keyboard is hidden before the presenter runs, so it is already down when any dialog
        // or navigation follows.
        hideKeyboard()
        presenter.onNextClicked()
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

    /**
     * The one-argument callbacks write back into the inputs. showFieldError fills the
     * family-member field, which reports to onHintChanged. showFieldWarning fills the sponsor
     * field, which reports to onTextChanged. The no-argument showFieldError opens a dialog
     * instead.
     */
    override fun showFieldError(ssn: String) {
        binding.layoutFamilyMemberSsnFields.setSsn(ssn)
    }

    override fun showFieldWarning(ssn: String) {
        binding.layoutSponsorSsnFields.setSsn(ssn)
    }

    override fun showFieldError() {
        dialogManager.showFieldErrorDialog()
    }

    override fun showAlreadyRegistered(response: AlreadyRegisteredResponse) =
        registrationNavigator.showFamilyIdAlreadyRegistered(response.emailAddress,
            response.firstName, response.userId)

    // ValidationView's calls carry whether both SSNs are complete: Next follows them.
    override fun clearErrors() = enableNextButton()

    /**
     * clearErrors enables Next and focusField disables it, so the button keeps whichever state the
     * latest call set.
     */
    override fun focusField() = disableNextButton()

    fun enableNextButton() {
        binding.buttonNext.enable()
    }

    fun disableNextButton() {
        binding.buttonNext.disable()
    }
}
