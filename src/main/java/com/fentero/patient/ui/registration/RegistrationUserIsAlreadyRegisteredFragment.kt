/*
 * Shows an existing-account screen fed by navigation arguments. It hands the email, first name and
 * user id to an injected presenter through an interactor, then renders whatever the presenter
 * calls back with. Injection runs first in onAttach, so the lateinit presenter is set before the
 * interactor is assigned to it. The presenter is attached in onStart and detached in
 * onDestroyView. It drives the screen through the view callbacks: dismissal pops to the
 * registration graph, clearFields goes to the user-id step, and showNextStep and showConfirm show
 * or hide the email group.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.RegistrationAlreadyRegisteredBinding as RegistrationUserIsAlreadyRegisteredFragmentBinding
import java.util.Locale
import javax.inject.Inject
import app.registration.AddressErrorView
import app.registration.ContactPresenterBase
import app.registration.RegistrationUserIsAlreadyRegisteredFragmentArgs
import presentation.UserIsAlreadyRegisteredInteractor
import app.ui.text.capitalize
import app.ui.text.linkify
import app.ui.util.getActivityPresenter
import app.ui.hide
import app.ui.show

class RegistrationUserIsAlreadyRegisteredFragment : RegistrationFragment(), AddressErrorView {

    @Inject
    lateinit var presenter: ContactPresenterBase

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    // Navigation arguments
    private val args: RegistrationUserIsAlreadyRegisteredFragmentArgs by navArgs()

    /**
     * Set in onCreateView; every later view access in this class goes through it.
     */
    private var binding: RegistrationUserIsAlreadyRegisteredFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        getActivityPresenter()
            ?.injectRegistrationUserIsAlreadyRegisteredFragment(this)

        super.onAttach(context)

        // Built from the navigation arguments at attach time, so it reflects the arguments this
        // fragment was opened with.
        presenter.interactor = UserIsAlreadyRegisteredInteractor(
                args.emailAddress,
                args.firstName,
                args.userId
            )
        
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationUserIsAlreadyRegisteredFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonResetPassword.setOnClickListener {
            presenter.onConfirmClicked()
        }

        // LinkMovementMethod is what lets the clickable span set below respond to taps.
        binding.textRegistrationAlreadyRegisteredDescription.movementMethod = LinkMovementMethod.getInstance()
        // Only the login-link text inside the sub-header becomes clickable, and tapping it calls
        // presenter.onCancelClicked.
        binding.textRegistrationAlreadyRegisteredDescription.text = getString(R.string.registration_user_is_already_registered_sub_header).linkify(
            requireContext(),
            getString(R.string.registration_user_is_already_registered_login_link)
        ) {presenter.onCancelClicked() }

        setupAppBar(R.string.registration_user_is_already_registered_title, true)
    }

    override fun showAddressError(firstName: String?, userId: String?, emailAddress: String?) {
        // The first name is lowercased and then passed through capitalize with the default locale;
        // a null name puts an empty string into the welcome message.
        binding.textRegistrationAlreadyRegisteredHeader.text = getString(
            R.string.registration_user_is_already_registered_welcome_message,
            firstName?.lowercase()?.capitalize(Locale.getDefault()).orEmpty()
        )
        // userId and emailAddress may be null; a TextView given null text shows nothing.
        binding.textUsernameValue.text = userId
        binding.textUserEmail.text = emailAddress
    }

    override fun onDismiss() {
        registrationNavigator.popToRegistrationGraph()
    }

    override fun showNextStep() {
        binding.groupEmail.show()
    }

    override fun clearFields() {
        // A null userId argument is passed on as an empty string.
        registrationNavigator.navigateToUserIdStep(args.userId.orEmpty())
    }

    override fun showConfirm() {
        binding.groupEmail.hide()
    }
}
