/*
 * Shows the screen where a new password is typed twice and saved, passing each keystroke, focus
 * change and click to the injected presenter and drawing the presenter's callbacks back onto the
 * layout. In onAttach the fragment injects itself, then builds a ResetPasswordInteractor from a
 * fragment-scoped cache, the registration service and the userId navigation argument, and gives it
 * to the presenter. The presenter is attached in onStart and detached in onDestroyView. The
 * interactor's state goes through the saved-instance Bundle in onSaveInstanceState and comes back
 * in onViewStateRestored.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.auth.LoginSessionManager
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import app.ui.binding.RegistrationResetPasswordFragmentBinding
import com.google.android.material.textfield.TextInputLayout
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import app.ui.clearError
import app.ui.disable
import app.ui.disableSelectionActionMode
import app.ui.enable
import app.ui.hideKeyboard
import app.ui.setErrorFromResource
import app.ui.setOnTextChangedInLifecycle
import app.ui.show
import javax.inject.Inject
import app.registration.ContactFormView
import app.registration.EmailAddressPresenterBase
import app.registration.RegistrationResetPasswordFragmentArgs
import app.registration.ResetPasswordInteractor
import app.profile2.ProfileRepository
import app.repository.RegistrationService
import app.navigation3.ValidationResult

class RegistrationResetPasswordFragment : RegistrationFragment(), ContactFormView {
    @Inject
    lateinit var analytics: AccountBalanceViewModel

    @Inject
    lateinit var preferences: LoginSessionManager
    val args: RegistrationResetPasswordFragmentArgs by navArgs()

    var binding: RegistrationResetPasswordFragmentBinding by viewBinding()

    @Inject
    lateinit var presenter: EmailAddressPresenterBase

    @Inject
    lateinit var navigator: ProfileRepository

    @Inject
    lateinit var registrationRepository: RegistrationService

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegistrationResetPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection runs first because the lateinit fragmentScopedCacheManager and
        // registrationRepository are read further down this method and would throw if still unset.
        getActivityPresenter()?.injectRegistrationResetPasswordFragment(this)
        super.onAttach(context)
        // The cache is scoped to this fragment under a fixed key, and a new RegistrationCacheData
        // is supplied as its starting value.
        val resetPasswordCache: Cache<RegistrationCacheData> = fragmentScopedCacheManager.getOrCreateCache(
            this,
            "REGISTRATION_CACHE_KEY",
            RegistrationCacheData()
        )
        presenter.interactor = ResetPasswordInteractor(
            resetPasswordCache,
            registrationRepository,
            args.userId.orEmpty()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter stays attached from onStart until the view is destroyed, so its callbacks
        // may reach the binding throughout that span.
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The interactor writes into the same Bundle that onViewStateRestored later hands back to
        // restoreState.
        presenter.interactor.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The listener is registered against the view's lifecycle owner, not the fragment's,
            // so it is tied to this view instance.
            editTextPassword.setOnTextChangedInLifecycle(viewLifecycleOwner) {
                presenter.onPasswordChanged(it)
            }
            // Only gaining focus is handled here. Losing focus on this field sends nothing from
            // this listener.
            editTextPassword.setOnFocusChangeListener { _, b -> if (b) {
                presenter.onPasswordFocused()
                scheduleScrollToField()
            } }
            editTextPassword.disableSelectionActionMode()
            editConfirmPassword.setOnTextChangedInLifecycle(viewLifecycleOwner) {
                presenter.onConfirmPasswordChanged(it)
            }
            editConfirmPassword.setOnFocusChangeListener { _, b -> if (b) {
                presenter.onConfirmPasswordFocused()
                // Focusing the confirm field is the only place that reports the password field as
                // left. Moving focus anywhere else sends no such signal.
                presenter.onPasswordFocusLeft()
                scheduleScrollToField()
            } }
            editConfirmPassword.disableSelectionActionMode()
            buttonSavePassword.setOnClickListener {
                // The keyboard is closed before the presenter handles the save.
                hideKeyboard()
                presenter.onSavePasswordClicked()
            }
            setupAppBar(R.string.registration_reset_password_page_title)
        }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a first creation the Bundle is null, so there is no interactor state to restore.
        savedInstanceState ?: return

        presenter.interactor.restoreState(savedInstanceState)
    }
    override fun onRefresh() {
        binding.apply {
            inputPassword.clearError()
            // This restores the show/hide toggle that hideLoading replaces with END_ICON_NONE
            // while the error is shown.
            inputPassword.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
    }

    override fun onClose() {
        binding.apply {
            buttonSavePassword.disable()
        }
    }

    override fun onContinue() {
        registrationNavigator.showResetPasswordSuccess()
    }

    override fun onClear() {
        binding.apply {
            confirmPasswordRuleInformer.show()
        }
    }

    override fun onSkip() {
        binding.apply {
            passwordRuleInformer.show()
        }
    }

    override fun onRetry() {
        binding.apply {
            buttonSavePassword.enable()
        }
    }

    override fun onCancel() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onDismiss() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showProgress() {
        dialogManager.showGenericErrorDialog()
    }

    override fun showCompleted() {
        dialogManager.dismissLoadingDialog()
    }

    override fun hideLoading() {
        binding.apply {
            // The error text and the removed end icon stay until onRefresh clears them.
            inputPassword.setErrorFromResource(R.string.registration_set_password_invalid_password_error_text)
            inputPassword.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    override fun showWarning(userEmail: String) {
        binding.apply {
            this.userEmail.setText(userEmail)
        }
    }

    override fun setErrorModel(result: ValidationResult) {
            // Rules for the first password field go to passwordRuleInformer. setWarningModel sends
            // the confirm field's rules to the other informer.
            binding.passwordRuleInformer.updateRules(result.rules)
    }

    override fun setWarningModel(result: ValidationResult) {
            binding.confirmPasswordRuleInformer.updateRules(result.rules)
    }


    fun scheduleScrollToField() {
        // post queues the scroll on the view's message queue, so it runs after the focus-change
        // callback that scheduled it has returned.
        binding.passwordScrollView.post {
            scrollToFocusedField()
        }
    }

    // Brings the password section into view, then scrolls down to the bottom of the scroll view
    private fun scrollToFocusedField() {
        val r = Rect()
        binding.passwordContainer.getDrawingRect(r)
        // getDrawingRect gives the container's bounds in its own coordinates. This call shifts
        // them into the scroll view's content coordinates, so a container 300px down the content
        // gives r.top = 300.
        binding.passwordScrollView.offsetDescendantRectToMyCoords(binding.passwordContainer, r)
        val y = r.top
        binding.passwordScrollView.scrollTo(0, y)
        // bottom is the scroll view's bottom edge in its parent's coordinates, not its content
        // height. ScrollView clamps the value to its scroll range, and this call sets the final
        // position.
        binding.passwordScrollView.scrollTo(0, binding.passwordScrollView.bottom)

    }
}

// The layout's view ids under the names this screen uses.
private val RegistrationResetPasswordFragmentBinding.editTextPassword get() = passwordInput
private val RegistrationResetPasswordFragmentBinding.editConfirmPassword get() = confirmPasswordInput
private val RegistrationResetPasswordFragmentBinding.buttonSavePassword get() = savePasswordButton
private val RegistrationResetPasswordFragmentBinding.inputPassword get() = passwordLayout
