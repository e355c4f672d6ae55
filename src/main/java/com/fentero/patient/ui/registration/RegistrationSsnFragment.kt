/*
 * Runs the registration step that collects an SSN. Edits, the Next button, the IME Go action and
 * accordion toggles go to an injected presenter. onAttach injects dependencies, then builds a
 * RegistrationSubmissionPresenter that reports back to this fragment and wraps it, with the
 * registration cache, in the SsnRegistrationInteractor given to the presenter. The presenter is
 * attached in onStart and detached in onDestroyView. The remaining overrides map callbacks onto
 * the dialog manager, the registration navigator, the Next button's enabled state and the SSN
 * field's text.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.ui.widget.AccordionView
import com.fentero.patient.data.local.registration.AlreadyRegisteredResponse
import app.ui.binding.RegistrationSsnBinding as RegistrationSsnFragmentBinding
import com.fentero.patient.ui.login.LoginView
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.Moshi
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.setOnEditorAction
import app.ui.setOnTextChangedInLifecycle
import javax.inject.Inject
import app.registration.ResetPasswordView
import app.registration.RxNumberPresenterBase
import app.registration.SsnRegistrationInteractor
import app.repository.RegistrationService
import app.ui.util.FragmentHelper

/**
 * This one fragment serves as the view for the presenter, for RegistrationSubmissionPresenter and as a
 * login listener.
 */
class RegistrationSsnFragment() : RegistrationFragment(), ResetPasswordView,
    RegistrationSubmissionPresenter.RegistrationView, LoginView.LoginViewListener {

    @Inject
    lateinit var registrationRepository: RegistrationService

    @Inject
    lateinit var presenter: RxNumberPresenterBase

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    var binding: RegistrationSsnFragmentBinding by viewBinding()

    /**
     * Injection must come first, since fragmentScopedCacheManager, registrationRepository and
     * presenter are lateinit and are read right after.
     */
    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectRegistrationSsnFragment(this)
        super.onAttach(context)
        // Uses the same cache key string as the set-password step, with an empty
        // RegistrationCacheData as the fallback.
        val cache = fragmentScopedCacheManager.getOrCreateCache(
            this,
            "REGISTRATION_CACHE_KEY",
            RegistrationCacheData()
        )
        // A new Moshi with only default adapters is built on every attach and handed to
        // RegistrationSubmissionPresenter.
        val moshi = Moshi.Builder().build()
        val erxPresenter =
            RegistrationSubmissionPresenter(this@RegistrationSsnFragment, registrationRepository, moshi)
        // RegistrationSubmissionPresenter reports back to this fragment, and the interactor combines it
        // with the cache.
        presenter.interactor = SsnRegistrationInteractor(cache, erxPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RegistrationSsnFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Here the presenter is detached before the superclass tears the view down, the reverse of the
     * set-password step.
     */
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
        // The listener is tied to viewLifecycleOwner, so it ends with the view.
        binding.editSsn.setOnTextChangedInLifecycle(
            viewLifecycleOwner
        ) { s: String -> onSsnChanged(s) }
        binding.buttonNext.setOnClickListener { v: View? -> onNextClick(v!!) }
        // The IME Go action follows the Next button's path: the keyboard is hidden, then
        // onNextClicked runs.
        binding.editSsn.setOnEditorAction(EditorInfo.IME_ACTION_GO) { onSsnImeAction() }
        binding.editSsn.disableSelectionActionMode()
        // The presenter learns only that a toggle happened; the expanded flag is not passed on.
        binding.layoutDesignatedSexAccordionView.setOnExpandCollapseListener(object :
            AccordionView.OnExpandCollapseListener {
            override fun onExpandedChanged(_isExpanded: Boolean) {
                presenter.onAccordionToggled()
            }
        })
        setToolbarTitle(R.string.registration_ssn_title)
    }

    private fun onSsnChanged(ssn: String) {
        presenter.onSsnChanged(ssn)
    }

    fun onNextClick(v: View) {
        submitSsn(v)
    }

    private fun submitSsn(view: View) {
        hideKeyboard()
        presenter.onNextClicked()
    }

    private fun onSsnImeAction() {
        hideKeyboard()
        presenter.onNextClicked()
    }

    override fun showAccountError() {
        dialogManager.showAccountErrorDialog()
    }

    /**
     * Opens the check-info dialog; showGenericError opens the same dialog, differing only in the
     * ContactInformationFlag passed.
     */
    override fun showRetryPrompt() {
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE)
    }

    override fun showNextStep() {
        registrationNavigator.showNextStep()
    }

    override fun onSignInSuccess() {
        registrationNavigator.showSignIn()
    }

    override fun showGenericError() {
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW)
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    /**
     * Passes the response's email address, first name and user id to the navigator.
     */
    override fun showAlreadyRegistered(response: AlreadyRegisteredResponse) {
        registrationNavigator.showAlreadyRegistered(
            response.emailAddress,
            response.firstName,
            response.userId
        )
    }

    override fun showFailure() {
        dialogManager.showRequestFailedDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showSuccess() {
        dialogManager.showSuccessDialog()
    }

    /**
     * onSubmit and onCancel are the only methods here that change whether the Next button is
     * enabled.
     */
    override fun onSubmit() {
        binding.buttonNext.enable()
    }

    override fun onCancel() {
        binding.buttonNext.disable()
    }

    override fun showFieldError() {
        dialogManager.showInvalidSsnDialog()
    }

    /**
     * Writes the given value into the SSN field.
     */
    override fun showMessage(ssn: String) {
        binding.editSsn.setText(ssn)
    }

    override fun showVerification() {
        registrationNavigator.showVerification()
    }
}
