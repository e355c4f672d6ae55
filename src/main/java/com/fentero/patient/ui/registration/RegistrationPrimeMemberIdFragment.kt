/*
 * A registration screen where the user enters a prime member id. On attach, the activity presenter
 * injects it. It then gets a fragment-scoped registration cache and gives the injected
 * PrimeMemberPresenterBase a new RegistrationMemberInfo interactor, built around a
 * RegistrationSubmissionPresenter that reports back to this fragment. Text changes, the IME Go
 * action, the next button, accordion events and the contact link are all forwarded to that
 * presenter. The presenter is attached in onStart and detached in onDestroyView. The remaining
 * overrides are view callbacks that turn results into dialogManager dialogs, registrationNavigator
 * routes, or changes to the id field and the next button.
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
import com.dynatrace.android.callback.Callback as ClickCallback
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.setOnEditorAction
import app.ui.setOnTextChangedInLifecycle
import app.ui.util.getActivityPresenter
import app.ui.util.linkifyText
import javax.inject.Inject
import app.repository.RegistrationService
import app.ui.binding.PrimeMemberIdFragmentBinding as RegistrationPrimeMemberIdFragmentBinding
import app.registration.PrimeMemberPresenterBase
import app.registration.RegistrationMemberInfo
import app.registration.ScreenView

class RegistrationPrimeMemberIdFragment : RegistrationFragment(), ScreenView,
    RegistrationSubmissionPresenter.RegistrationView,
    LoginView.LoginViewListener {
    var binding: RegistrationPrimeMemberIdFragmentBinding by viewBinding()

    @Inject
    lateinit var presenter: PrimeMemberPresenterBase

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var registrationRepository: RegistrationService

    override fun onAttach(context: Context) {
        // The lines below read injected fields, so they depend on this call having run first.
        getActivityPresenter()?.injectRegistrationPrimeMemberIdFragment(this)
        super.onAttach(context)

        val cache =
            fragmentScopedCacheManager.getOrCreateCache(this, "REGISTRATION_CACHE_KEY", RegistrationCacheData())
        // This runs after super.onAttach, so the fragment has a context for resources.
        val contactUsNumber = getString(R.string.registration_prime_member_contact_us_number)
        val moshi: Moshi = Moshi.Builder().build()
        // A new Moshi, RegistrationSubmissionPresenter and interactor are built on every attach, replacing
        // whatever the presenter held before.
        val registrationPresenter = RegistrationSubmissionPresenter(this, registrationRepository, moshi)
        // The interactor is set in onAttach, which precedes onStart, so the presenter already has
        // it when attach(this) runs.
        presenter.interactor = RegistrationMemberInfo(cache, registrationPresenter, contactUsNumber)
        
    }

    override fun showAccountError() {
        dialogManager.showAccountErrorDialog()
    }

    override fun showFieldError() {
        dialogManager.showFieldErrorDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = RegistrationPrimeMemberIdFragmentBinding.inflate(inflater, container, false).run {
        binding = this
        binding.root
    }

    override fun onDestroyView() {
        // This pairs with attach in onStart and releases the view while the binding's views still
        // exist.
        presenter.detach()
        super.onDestroyView()
    }

    override fun showVerification() {
        registrationNavigator.navigateToVerification()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.editPrimeMemberId.run {
            setOnTextChangedInLifecycle(viewLifecycleOwner) {
                // Every text change passes the current text to the presenter.
                presenter.onPrimeMemberIdEntered(it)
            }

            setOnEditorAction(EditorInfo.IME_ACTION_GO) {
                // The Go key does what the next button does: it hides the keyboard, then calls
                // onCancel.
                hideKeyboard()
                presenter.onCancel()
            }

            // Selection action mode is turned off for the member id field.
            disableSelectionActionMode()
        }

        // Clicks are wrapped in enter/exit callbacks for tracing
        binding.buttonNext.setOnClickListener { clickedView ->
            ClickCallback.onClick_ENTER(clickedView)
            try {
                hideKeyboard()
                presenter.onCancel()
            } finally {
                // The finally block keeps the exit callback balanced with the enter even if
                // onCancel throws.
                ClickCallback.onClick_EXIT()
            }
        }

        with(binding) {
            primeMemberIdAccordion
                .setOnExpandCollapseListener(object : AccordionView.OnExpandCollapseListener {
                    override fun onExpandedChanged(expanded: Boolean) {
                        // Both expanding and collapsing call onBack, because the expanded value is
                        // ignored.
                        presenter.onBack()
                    }
                })

            primeMemberIdAccordion.setOnExpandableLayoutInflateListener(
                object :
                    AccordionView.OnExpandableLayoutInflateListener {
                    override fun onInflated(contentView: View) {
                        // This fires once the accordion's content is inflated; contentView is not
                        // used.
                        presenter.onNext()
                    }
                }
            )
        }

        setAppBarTitle(R.string.registration_prime_member_id_title)
    }

    override fun showTitle(phoneNumber: String) {
        // This requires the accordion content holding textCantFindContactUs to be present, or the
        // !! throws a NullPointerException.
        binding.primeMemberIdAccordion.findViewById<TextView>(R.id.textCantFindContactUs)!!.apply {
            // The phone number is substituted into the call-us string resource.
            text = context.getString(
                R.string.registration_prime_member_id_call_us,
                phoneNumber
            )

            // Tapping the linkified text calls onSkip.
            linkifyText {
                presenter.onSkip()
            }
        }
    }

    override fun showSubtitle(primeMemberId: String) {
        binding.editPrimeMemberId.setText(primeMemberId)
    }

    override fun showSpinner() {
        // The "spinner" here is only the next button's disabled state; hideSpinner enables it
        // again.
        binding.buttonNext.disable()
    }

    override fun hideSpinner() {
        binding.buttonNext.enable()
    }

    override fun showLoading() {
        // The loading state uses a separate dialog, independent of the next button's state.
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showFailure() {
        dialogManager.showFailureDialog()
    }

    override fun showSuccess() {
        dialogManager.showSuccessDialog()
    }

    override fun showAlreadyRegistered(response: AlreadyRegisteredResponse) {
        // Only the email, first name and user id from the response are passed on.
        registrationNavigator.navigateToAlreadyRegistered(
            response.emailAddress,
            response.firstName,
            response.userId
        )
    }

    override fun showRetryPrompt() {
        // The retry prompt and the generic error open the same dialog and differ only in this
        // flag: HIDE here, SHOW below.
        dialogManager.showContactInfoDialog(
            RegistrationCheckInfoDialogFragment.ContactInformationFlag.HIDE
        )
    }

    override fun showGenericError() {
        dialogManager.showContactInfoDialog(
            RegistrationCheckInfoDialogFragment.ContactInformationFlag.SHOW
        )
    }

    override fun showNextStep() {
        registrationNavigator.navigateToNextStep()
    }

    override fun onSignInSuccess() {
        // This is the LoginViewListener callback, and it sends the user to sign-in.
        registrationNavigator.navigateToSignIn()
    }
}

// The layout's view ids under the names this screen uses.
private val RegistrationPrimeMemberIdFragmentBinding.buttonNext get() = nextButton
private val RegistrationPrimeMemberIdFragmentBinding.editPrimeMemberId get() = primeMemberIdEditText
