/*
 * Runs the registration step where the user types a number into an edit field. Field edits, the
 * keyboard Go action, the Next button, accordion events and link taps are each forwarded to the
 * injected ZipPresenterBase. The presenter answers through the view and listener methods here,
 * which enable or disable Next, fill the field, open dialogs through dialogManager or move on
 * through registrationNavigator. onAttach must give the presenter its interactor before onStart
 * attaches the view. The view is detached again in onDestroyView.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import app.ui.util.linkifyText
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.ui.widget.AccordionView
import com.fentero.patient.data.local.registration.AlreadyRegisteredResponse
import app.ui.binding.RegistrationRxNumberBinding as RegistrationRxNumberFragmentBinding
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
import presentation.RegistrationRxNumberView
import app.registration.RxNumberRegistrationSource
import app.registration.ZipPresenterBase
import app.repository.RegistrationService
import com.dynatrace.android.callback.Callback as ClickTracer
import app.ui.util.FragmentHelper

class RegistrationRxNumberFragment : RegistrationFragment(), RegistrationRxNumberView,
    RegistrationSubmissionPresenter.RegistrationView, LoginView.LoginViewListener {
    /**
     * Assigned in onCreateView, and every view method below reads the layout through it, so none
     * of them may run before that point.
     */
    private var binding: RegistrationRxNumberFragmentBinding by viewBinding()

    @Inject
    internal lateinit var registrationRepository: RegistrationService

    @Inject
    internal lateinit var presenter: ZipPresenterBase

    @Inject
    internal lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Each attach builds a fresh interactor and RegistrationSubmissionPresenter. The registration data
     * comes from the cache keyed by this fragment and CACHE_KEY, with a new RegistrationCacheData
     * passed as the initial value.
     */
    override fun onAttach(context: Context) {
        // Inject Dagger Elements:
        FragmentHelper.getActivityPresenter(this)?.let {
            // Injection has to come before the cache lookup and interactor setup below, because
            // both read injected fields. If getActivityPresenter returns null, those lateinit
            // fields stay unset and the next read throws UninitializedPropertyAccessException.
            it.injectRegistrationRxNumberFragment(this)
        }

        // Attach View:
        super.onAttach(context)

        // Get registration data cache:
        val registrationData: Cache<RegistrationCacheData> = fragmentScopedCacheManager.getOrCreateCache(
            this,
            CACHE_KEY,
            RegistrationCacheData()
        )

        // Initialize Presenter Interactor:
        presenter.interactor = RxNumberRegistrationSource(
            registrationData,
            RegistrationSubmissionPresenter(
                this,
                registrationRepository,
                Moshi.Builder().build()
            ),
            getString(R.string.contact_us_default_number)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        // Inflate View Binding:
        RegistrationRxNumberFragmentBinding.inflate(inflater, container, false).also {
            // Stored before root is returned, so onViewCreated and the presenter callbacks can
            // reach the views.
            binding = it
        }.root

    /**
     * This detach pairs with attachView in onStart. Between onStop and onDestroyView the presenter
     * still holds this fragment.
     */
    override fun onDestroyView() {
        // Detach Presenter:
        presenter.detachView()

        // Detach View:
        super.onDestroyView()
    }

    /**
     * Attaching after super.onStart means the interactor set in onAttach already exists when the
     * presenter first sees the view.
     */
    override fun onStart() {
        // Attach View:
        super.onStart()

        // Attach Presenter:
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the Rx Number Field:
        binding.editRxNumber.setOnTextChangedInLifecycle(viewLifecycleOwner,
            ::onRxNumberChanged
        )
        // Only IME_ACTION_GO is handled here. It does the same as Next: it hides the keyboard and
        // calls presenter.onCancel.
        binding.editRxNumber.setOnEditorAction(EditorInfo.IME_ACTION_GO) { onRxNumberImeAction() }
        binding.editRxNumber.disableSelectionActionMode()

        // Bind the Next Button:
        binding.buttonNext.setOnClickListener(::onNextClicked)

        // Accordion Expand/Collapse:
        binding.layoutRxAccordionView.setOnExpandCollapseListener(object :
            AccordionView.OnExpandCollapseListener {
            // The expanded flag is ignored, so expanding and collapsing both end in
            // presenter.onBack.
            override fun onExpandedChanged(expanded: Boolean) {
                // Notify Presenter:
                presenter.onBack()
            }
        })
        binding.layoutRxAccordionView.setOnExpandableLayoutInflateListener(object : AccordionView.OnExpandableLayoutInflateListener {
            // Fires once the accordion's expandable part exists. showRegisterWithOtherForms looks
            // up its text view inside that part.
            override fun onInflated(view: View) {
                // Inflate Completed, notify Presenter:
                presenter.onNext()
            }
        })

        // Setup the Header:
        setupAppBar(R.string.registration_rx_number_title)
    }

    override fun showAccountError() {
        dialogManager.showAccountErrorDialog()
    }

    override fun showRetryPrompt() {
        // The retry prompt and the generic error open the same contact dialog and differ only by
        // flag: HIDE here, SHOW below.
        dialogManager.showContactInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE)
    }

    override fun showNextStep() {
        registrationNavigator.navigateToNextStep()
    }

    override fun onSignInSuccess() {
        registrationNavigator.navigateAfterSignIn()
    }

    override fun showGenericError() {
        dialogManager.showContactInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW)
    }

    override fun showAlreadyRegistered(alreadyRegisteredResponse: AlreadyRegisteredResponse) {
        // The response's email, first name and user id are passed in that order.
        registrationNavigator.navigateToAlreadyRegistered(
            alreadyRegisteredResponse.emailAddress,
            alreadyRegisteredResponse.firstName,
            alreadyRegisteredResponse.userId
        )
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun showFailure() {
        dialogManager.showFailureDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showSuccess() {
        dialogManager.showSuccessDialog()
    }

    override fun showFieldError() {
        dialogManager.showFieldErrorDialog()
    }

    override fun showVerification() {
        registrationNavigator.navigateToVerification()
    }

    override fun showRegisterWithOtherForms(phoneNumber: String) {
        // Get No Rx acopmmpanying view:
        val noRxText: TextView = binding.layoutRxAccordionView.findViewById(R.id.textNoRxContactUs)!!

        // Bind text:
        noRxText.text = noRxText.context.getString(
            R.string.registration_rx_number_register_with_other_forms,
            phoneNumber
        )

        // Every link tap ends in presenter.onSkip, whatever string the callback passes.
        noRxText.linkifyText { onRxNumberFocused(it) }
    }

    override fun showNextButton() {
        // Enable Button:
        binding.buttonNext.enable()
    }

    override fun hideNextButton() {
        // Disable Button:
        binding.buttonNext.disable()
    }

    override fun setRxNumber(rxNumber: String) {
        binding.editRxNumber.setText(rxNumber)
    }

    /**
     * Each change sends the field's full current text, not a delta, to presenter.onZipEntered.
     */
    private fun onRxNumberChanged(text: String) {
        // Notify Presenter:
        presenter.onZipEntered(text)
    }

    private fun onRxNumberImeAction() {
        // Hide the Keyboard:
        hideKeyboard()

        // Notify Presenter:
        presenter.onCancel()
    }

    private fun onNextClicked(view: View) {
        // Click tracing:
        ClickTracer.onClick_ENTER(view)
        // try/finally makes onClick_EXIT run even when onNextAction throws, so the trace stays
        // balanced while the exception still propagates.
        try {
            // Perform action:
            onNextAction(view)
        } finally {
            // Click tracing:
            ClickTracer.onClick_EXIT()
        }
    }

    /**
     * Has the same effect as the Go key: the keyboard is hidden first, then presenter.onCancel is
     * called.
     */
    private fun onNextAction(view: View) {
        // Hide the Keyboard:
        hideKeyboard()

        // Notify Presenter:
        presenter.onCancel()
    }

    private fun onRxNumberFocused(url: String) {
        // Notify Presenter:
        presenter.onSkip()
    }

    companion object {
        // Cache Key:
        private const val CACHE_KEY = "REGISTRATION_CACHE_KEY"
    }
}
