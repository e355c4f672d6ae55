/*
 * Registration step where the user enters a DBN in an edit field and submits it. onAttach gets or
 * creates the shared registration cache, so later steps can read it under the same key. It then
 * builds a RegistrationSubmissionPresenter for this fragment and wraps it, with the cache and a
 * contact number, in a MemberIdRegistrationSource that becomes the EmailPresenterBase interactor.
 * Text edits, the IME Go action, the Next button, accordion events and the linkified "can't find"
 * text all go to the presenter. Results come back through the EmailView methods, which update the
 * field, button and dialogs. Submission results come through the RegistrationView methods, which
 * move to another step through registrationNavigator or show a dialog through dialogManager.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.ui.widget.AccordionView
import com.fentero.patient.data.local.registration.AlreadyRegisteredResponse
import com.fentero.patient.ui.login.LoginView
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.Moshi
import app.ui.binding.RegistrationDbnBinding as RegistrationDbnFragmentBinding
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.setOnEditorAction
import app.ui.setOnTextChangedInLifecycle
import app.registration.EmailPresenterBase
import registration.EmailView
import app.registration.MemberIdRegistrationSource
import app.repository.RegistrationService
import app.ui.util.FragmentHelper
import app.ui.util.linkifyText
import javax.inject.Inject

/**
 * Implements both presenters' view interfaces plus LoginViewListener, so one instance receives
 * field updates, submission outcomes and sign-in success.
 */
class RegistrationDbnFragment : RegistrationFragment(),
    EmailView, RegistrationSubmissionPresenter.RegistrationView, LoginView.LoginViewListener {
    var binding: RegistrationDbnFragmentBinding by viewBinding()

    @Inject
    lateinit var presenter: EmailPresenterBase

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var registrationRepository: RegistrationService

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectRegistrationDbnFragment(this)

        super.onAttach(context)

        // The empty RegistrationCacheData is used only when no cache exists yet under this key for
        // this fragment.
        val cache = fragmentScopedCacheManager.getOrCreateCache(
            this,
            "REGISTRATION_CACHE_KEY",
            RegistrationCacheData()
        )

        // Passed into the interactor; showMessage later formats whatever number the presenter
        // sends into the accordion text.
        val phoneNumber = getString(R.string.tricare_contact_us_number)

        // A default Moshi with no custom adapters is built on every attach and handed to the
        // submission presenter.
        val moshi = Moshi.Builder().build()

        // This fragment is the RegistrationView, so results from RegistrationSubmissionPresenter arrive
        // through the handlers in the RegistrationView region below.
        val registrationPresenter = RegistrationSubmissionPresenter(this, registrationRepository, moshi)

        // Must run after injection, since the presenter, cache manager and repository are lateinit
        // fields that injection fills.
        presenter.interactor = MemberIdRegistrationSource(cache, registrationPresenter, phoneNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationDbnFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // As on the confirm-ID step, detach follows the view while attach follows onStart, so
        // attachView may run more than once per view.
        presenter.detachView()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is bound to viewLifecycleOwner, not the fragment, so it is registered
        // against each new view.
        binding.editDbn.setOnTextChangedInLifecycle(viewLifecycleOwner, ::onDbnTextChanged)

        // The Go key takes the same path as the Next button: hide the keyboard, then call
        // presenter.onCancel.
        binding.editDbn.setOnEditorAction(EditorInfo.IME_ACTION_GO, ::onDbnEditorAction)

        binding.editDbn.disableSelectionActionMode()

        binding.buttonNext.setOnClickListener(::onNextButtonClicked)

        // Any expand or collapse calls presenter.onBack; the expanded flag is ignored.
        binding.accordionView.setOnExpandCollapseListener(object :
            AccordionView.OnExpandCollapseListener {
            override fun onExpandedChanged(expanded: Boolean) {
                presenter.onBack()
            }
        })

        // Once the expandable layout exists, presenter.onNext runs. showMessage depends on that
        // layout, because it looks up textCantFindContactUs inside it.
        binding.accordionView.setOnExpandableLayoutInflateListener(object :
            AccordionView.OnExpandableLayoutInflateListener {
            override fun onInflated(expandableLayout: View) {
                presenter.onNext()
            }
        })

        showTitle(R.string.registration_dbn_title)
    }

    //region RegistrationView handler
    override fun showNextStep() {
        registrationNavigator.showNextStep()
    }

    override fun showVerification() {
        registrationNavigator.showVerificationStep()
    }

    override fun showAlreadyRegistered(response: AlreadyRegisteredResponse) {
        // Copies the three response fields into the navigator call so the next step can show them.
        registrationNavigator.showAlreadyRegisteredStep(
            emailAddress = response.emailAddress,
            firstName = response.firstName,
            userId = response.userId
        )
    }

    override fun showFailure() {
        dialogManager.showFailureDialog()
    }

    override fun showAccountError() {
        dialogManager.showAccountErrorDialog()
    }

    override fun showGenericError() {
        // The general error shows the check-info dialog with contact information; the retry prompt
        // below shows the same dialog with it hidden.
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW)
    }

    override fun showRetryPrompt() {
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE)
    }

    override fun onSignInSuccess() {
        registrationNavigator.showSignInSuccessStep()
    }
    //endregion

    //region UI State Handling
    override fun setDbn(dbn: String) {
        binding.editDbn.setText(dbn)
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showSuccess() {
        dialogManager.showSuccessDialog()
    }

    override fun enableNext() {
        binding.buttonNext.enable()
    }

    override fun disableNext() {
        binding.buttonNext.disable()
    }

    override fun showFieldError() {
        dialogManager.showFieldErrorDialog()
    }
    //endregion

    //region Message Handling
    override fun showMessage(phoneNumber: String) {
        val textCantFindContactUs =
            binding.accordionView.findViewById<TextView>(R.id.textCantFindContactUs)!!

        textCantFindContactUs.apply {
            text = context.getString(R.string.registration_dbn_call_us, phoneNumber)

            // The tapped text is passed in but ignored; a tap only calls presenter.onSkip.
            linkifyText {
                onCantFindClicked(it)
            }
        }
    }
    //endregion

    //region UI Event Handlers
    private fun onDbnTextChanged(dbn: String) {
        // Every change to the DBN text goes to the presenter's onEmailEntered, which then enables
        // or disables Next through enableNext and disableNext.
        this.presenter.onEmailEntered(dbn)
    }

    private fun onDbnEditorAction() {
        hideKeyboard()
        presenter.onCancel()
    }

    private fun onCantFindClicked(
		view: String
    ) {
        presenter.onSkip()
    }

    private fun onNextButtonClicked(v: View) {
        // The keyboard is hidden before the presenter acts, so it is gone before any loading or
        // result dialog appears.
        hideKeyboard()
        presenter.onCancel()
    }
    //endregion
}

// The layout's view ids under the names this screen uses.
private val RegistrationDbnFragmentBinding.buttonNext get() = nextButton
private val RegistrationDbnFragmentBinding.editDbn get() = dbnEditText
