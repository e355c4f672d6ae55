/*
 * Shows a screen for an account that is already registered, with login and account-recovery
 * buttons that call an injected RegistrationBaseDialog presenter. The lifecycle matches the other
 * registration screens: injection in onAttach, inflation in onCreateView, listeners in
 * onViewCreated, presenter attach in onStart and detach in onDestroyView. The LoadingView
 * callbacks are split between two navigators.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.util.getActivityPresenter
import delegates.viewBinding as create
import app.navigation4.Navigator2 as AppNavigator
import app.registration.LoadingView
import app.registration.RegistrationBaseDialog
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.AlreadyRegisteredBinding as RegistrationAlreadyRegisteredFragmentBinding
import com.weltenia.medcopharmacy.R
import javax.inject.Inject

class RegistrationAlreadyRegisteredFragment : RegistrationFragment(), LoadingView {

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var presenter: RegistrationBaseDialog

    var binding by viewBinding<RegistrationAlreadyRegisteredFragmentBinding>()

    override fun onLoadStart() {
        // Loading starts through the app-level navigator but ends through registrationNavigator.
        appNavigator.showLoadingScreen()
    }

    override fun onLoadEnd() {
        registrationNavigator.completeLoading()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach. A null activity presenter leaves every injected lateinit
        // field unset.
        getActivityPresenter()?.injectRegistrationAlreadyRegisteredFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationAlreadyRegisteredFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()

        // Every onStart attaches this fragment again as the presenter's LoadingView.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login button calls onUnload and the account-recovery button calls onLoad.
        binding.buttonLogin.setOnClickListener {
            presenter.onUnload()
        }

        binding.buttonAccountRecovery.setOnClickListener {
            presenter.onLoad()
        }

        // Passes false as the second argument, while the other registration screens here use the
        // one-argument form.
        setupAppBar(R.string.registration_already_registered_title, false)
    }
}
