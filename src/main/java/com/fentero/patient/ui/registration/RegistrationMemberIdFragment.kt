/*
 * A registration screen that collects a member ID, sends the user's actions to an injected
 * presenter, and shows the presenter's callbacks as dialogs, navigation and next-button state.
 * onAttach first runs injection, then builds a fragment-scoped registration cache, a submission
 * presenter and the default contact number into an interactor that it assigns to the presenter.
 * The presenter gets the fragment as its view in onStart and drops it in onDestroyView. Text
 * edits, the keyboard action, the next button and the accordion all lead to presenter methods.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.fentero.core.ui.widget.AccordionView
import com.fentero.patient.data.local.registration.AlreadyRegisteredResponse
import com.fentero.patient.ui.login.LoginView
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.Moshi
import app.ui.binding.RegistrationMemberIdFragmentBinding
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.setOnEditorAction
import app.ui.setOnTextChangedInLifecycle
import app.registration.AbstractOptionPresenter
import app.registration.MemberIdInteractorImpl
import app.registration.ProgressView
import app.repository.RegistrationService
import app.ui.util.FragmentHelper
import app.ui.util.linkifyText

/*
Registration step where the user enters their member ID.
 */
class RegistrationMemberIdFragment : RegistrationFragment(), ProgressView,
    RegistrationSubmissionPresenter.RegistrationView, LoginView.LoginViewListener {

    /**
     * Set in onCreateView and read by every view callback below, so those callbacks need a live
     * view.
     */
    var binding: RegistrationMemberIdFragmentBinding by viewBinding()

    /**
     * These three are filled by the inject call in onAttach; as lateinit fields, reading any of
     * them before that call throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AbstractOptionPresenter
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var registrationRepository: RegistrationService

    override fun onAttach(context: Context) {
        // Injection must come before the reads below because it fills the lateinit fields; if
        // getActivityPresenter returns null, nothing is injected and the first read of
        // fragmentScopedCacheManager throws.
        FragmentHelper.getActivityPresenter(this)?.injectRegistrationMemberIdFragment(this)
        super.onAttach(context)

        val cacheData = RegistrationCacheData()
        // The cache is looked up under a fixed key scoped to this fragment, with the fresh
        // RegistrationCacheData given as the value for a newly created cache.
        val manager: Cache<RegistrationCacheData> = fragmentScopedCacheManager.getOrCreateCache(
            this,
            "REGISTRATION_CACHE_KEY",
            cacheData
        )

        val contactInfo = getString(R.string.contact_us_default_number)
        // The fragment itself is the submission presenter's view, and the presenter gets the
        // repository and a default Moshi instance.
        val passwordInteractor = RegistrationSubmissionPresenter(this, registrationRepository, Moshi.Builder().build())
        val interactor = MemberIdInteractorImpl(manager, passwordInteractor, contactInfo)
        // This runs on every attach, so the presenter always works with the cache and submission
        // presenter built for the current attachment.
        presenter.interactor = interactor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationMemberIdFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before the view is destroyed keeps presenter callbacks from reaching the
        // binding of a view that is going away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editMemberId.setOnTextChangedInLifecycle(viewLifecycleOwner) { onMemberIdChanged(it) }
        // The editor action with code 2 behaves the same as tapping the next button.
        binding.editMemberId.setOnEditorAction(2) { onMemberIdDone() }
        binding.editMemberId.disableSelectionActionMode()
        binding.buttonNext.setOnClickListener { onNextClick() }
        binding.memberIdAccordion.setOnExpandCollapseListener(object :
            AccordionView.OnExpandCollapseListener {
            override fun onExpandedChanged(expanded: Boolean) {
                // Every expand or collapse is reported to the presenter as a back click, whatever
                // the new state.
                presenter.onBackClicked()
            }
        })
        binding.memberIdAccordion.setOnExpandableLayoutInflateListener(object :
            AccordionView.OnExpandableLayoutInflateListener {
            override fun onInflated(view: View) {
                // Inflation of the accordion's expandable part is reported to the presenter as a
                // help click.
                presenter.onHelpClicked()
            }
        })
        setToolbarTitle(R.string.registration_member_id_title)
    }

    override fun showTitle(phoneNumber: String) {
        // The contact text lives inside the accordion's layout, and the non-null assertion throws
        // if the view is not found there.
        val callUs =
            binding.memberIdAccordion.findViewById<TextView>(R.id.textCantFindContactUs)!!
        callUs.text = callUs.context.getString(R.string.registration_member_id_call_us, phoneNumber)
        // Tapping a link in the text calls onCallUsClicked, which ignores the link value and calls
        // presenter.onSkip.
        callUs.linkifyText { onCallUsClicked(it) }
    }

    override fun showSubtitle(memberIds: String) {
        binding.editMemberId.setText(memberIds)
    }

    override fun showSuccess() {
        dialogManager.showSuccessDialog()
    }

    override fun showFailure() {
        dialogManager.showFailureDialog()
    }

    override fun showFieldError() {
        dialogManager.showFieldErrorDialog()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    /**
     * Spinner state is shown through the next button: showSpinner enables it and hideSpinner
     * disables it.
     */
    override fun showSpinner() {
        binding.buttonNext.enable()
    }

    override fun hideSpinner() {
        binding.buttonNext.disable()
    }

    override fun showVerification() {
        registrationNavigator.navigateToVerification()
    }

    override fun showAlreadyRegistered(response: AlreadyRegisteredResponse) {
        registrationNavigator.navigateToAlreadyRegistered(response.emailAddress, response.firstName, response.userId)
    }

    override fun showGenericError() {
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW)
    }

    override fun showAccountError() {
        dialogManager.showAccountErrorDialog()
    }

    override fun showRetryPrompt() {
        dialogManager.showCheckInfoDialog(RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE)
    }

    override fun showNextStep() {
        registrationNavigator.navigateToNextStep()
    }

    override fun onSignInSuccess() {
        registrationNavigator.navigateAfterSignIn()
    }

    private fun onMemberIdChanged(value: String) {
        presenter.onOptionSelected(value)
    }

    private fun onMemberIdDone() {
        hideKeyboard()
        presenter.onNextClicked()
    }

    /**
     * The button and the keyboard action take the same path: hide the keyboard, then ask the
     * presenter to go on.
     */
    private fun onNextClick() {
        hideKeyboard()
        presenter.onNextClicked()
    }

    private fun onCallUsClicked(it: String) {
        presenter.onSkip()
    }

}

// The layout's view ids under the names this screen uses.
private val RegistrationMemberIdFragmentBinding.buttonNext get() = nextButton
private val RegistrationMemberIdFragmentBinding.editMemberId get() = memberIdInput
