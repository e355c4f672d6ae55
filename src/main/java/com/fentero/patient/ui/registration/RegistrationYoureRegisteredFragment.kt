/*
 * Shows a screen that ignores back presses and pops to the registration graph when the presenter
 * submits. onAttach injects the repositories and the fragment-scoped cache manager. It then
 * fetches or creates the registration cache under a fixed key and passes all of them into a
 * RegistrationSessionResetter set as the presenter's interactor. The presenter is attached in
 * onStart and detached in onDestroyView. The close button calls onNextClicked, and the presenter
 * reports back through onSubmit.
 */
package com.fentero.patient.ui.registration

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.balance.AccountBalanceViewModel
import app.auth.LoginSessionManager
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.RegistrationCacheData
import com.weltenia.medcopharmacy.R
import app.ui.binding.RegisteredBinding as RegistrationYoureRegisteredFragmentBinding
import javax.inject.Inject
import app.registration.PresenterBase
import app.registration.RegistrationSessionResetter
import app.registration.SubmitListener
import app.profile2.ProfileRepository
import app.ui.util.getActivityPresenter
class RegistrationYoureRegisteredFragment : RegistrationFragment(), SubmitListener {

    @Inject
    lateinit var authRepository: LoginSessionManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var presenter: PresenterBase

    private var binding: RegistrationYoureRegisteredFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        getActivityPresenter()
            ?.injectRegistrationYoureRegisteredFragment(this)

        super.onAttach(context)

        // Scoped to this fragment, this returns the cached RegistrationCacheData stored under the
        // key, or the supplied default on first use; any code sharing this cache must use the same
        // key string.
        val registrationCache = fragmentScopedCacheManager.getOrCreateCache(
            scope = this,
            key = "REGISTRATION_CACHE_KEY",
            defaultValue = RegistrationCacheData()
        )

        presenter.interactor = RegistrationSessionResetter(
                authRepository = authRepository,
                profileRepository = profileRepository,
                accountRepository = accountRepository,
                registrationCache = registrationCache
            )
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the callback does nothing, leaving the page depends on the close button and
        // onSubmit.
        registrationNavigator.registerOnBackPressedCallback(this) {
            // Back presses are swallowed on this page
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegistrationYoureRegisteredFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, while the view still exists.
        presenter.detach()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnClickListener {
            presenter.onNextClicked()
        }

        setupAppBar(R.string.registration_youre_registered_page_title)
    }

    override fun onStart() {
        super.onStart()

        presenter.attach(this)
        // Runs after attach on every start, so the app bar cancel state is refreshed each time the
        // screen comes back.
        updateAppBarCancel()
    }

    override fun onStop() {
        super.onStop()

        // Resets the app bar that was set up in onViewCreated and onStart once this screen stops.
        appBar.initialize()
    }

    override fun onSubmit() {
        registrationNavigator.popToRegistrationGraph()
    }
}
