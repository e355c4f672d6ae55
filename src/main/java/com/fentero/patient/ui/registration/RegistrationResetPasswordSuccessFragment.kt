/*
 * Shows the confirmation screen reached after a password reset. It gives its presenter a
 * RegistrationPlaceholder interactor and routes the close icon, the close button and both dialog
 * dismissals into presenter calls. The presenter answers through onRefresh, which closes the whole
 * registration flow. The presenter is attached and the app bar's navigation hidden in onStart.
 * onStop reverses both.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.LoginSessionManager
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.ResetPasswordSuccessBinding as RegistrationResetPasswordSuccessFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import ui.dialogs.GenericWarningDialogFragment
import ui.dialogs.BaseNetworkUnavailableDialogFragment
import javax.inject.Inject
import app.registration.AddressPresenterBase
import app.registration.RefreshListener
import app.registration.RegistrationPlaceholder
import app.profile2.ProfileRepository

class RegistrationResetPasswordSuccessFragment : RegistrationFragment(), RefreshListener,
    GenericWarningDialogFragment.Listener, BaseNetworkUnavailableDialogFragment.Listener {

    @Inject
    lateinit var analytics: AccountBalanceViewModel

    @Inject
    lateinit var preferences: LoginSessionManager

    var binding: RegistrationResetPasswordSuccessFragmentBinding by viewBinding()

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var presenter: AddressPresenterBase

    @Inject
    lateinit var navigator: ProfileRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationResetPasswordSuccessFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onAttach(context: Context) {
        getActivityPresenter()?.injectRegistrationResetPasswordSuccessFragment(this)
        super.onAttach(context)
        // Set after injection, so the injected presenter already exists when its interactor is
        // assigned.
        presenter.interactor = RegistrationPlaceholder()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // The navigation stays hidden only while the fragment is started. onStop shows it again.
        appBar.hideNavigation()
    }
    override fun onRefresh() {
        // This is the only path in this file that leaves the screen, by closing registration
        // rather than going back a step.
        registrationNavigator.closeRegistration()
    }

    override fun onStop() {
        // Detaching before super.onStop stops presenter callbacks before the fragment finishes
        // stopping.
        presenter.detachView()
        super.onStop()
        appBar.showNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            iconClose.setOnClickListener {
                presenter.onContinueClicked()
            }
            // Both the icon and the button make the same presenter call, so they behave the same.
            buttonClose.setOnClickListener {
                presenter.onContinueClicked()
            }
            setupAppBar(R.string.registration_reset_password_page_title)
        }


    }

    override fun onGenericWarningDismissed() {
        // Both dialog listeners make the same back call, so dismissing either dialog has the same
        // effect.
        presenter.onBackClicked()
    }

    override fun onNetworkDialogDismissed() {
        presenter.onBackClicked()
    }
}
