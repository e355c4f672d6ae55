/*
 * Shows the confirmation screen after fingerprint setup succeeds, where the Continue button and
 * the system back gesture both call the presenter's continueToApp. Injection runs in onAttach and
 * the binding is inflated in onCreateView. Listeners, the app bar and the back callback are set in
 * onViewCreated. The fragment attaches as the presenter's view in onStart and detaches in
 * onDestroyView, and the presenter calls navigateNext to leave through the deep-link router or the
 * navigator.
 */
package com.fentero.patient.ui.fingerprint

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import androidx.activity.OnBackPressedCallback
import app.ui.binding.FingerprintSuccessBinding as FingerprintSuccessFragmentBinding
import com.weltenia.medcopharmacy.R
import delegates.viewBinding
import delegates.viewBinding as lateRouterFactory
import app.fingerprint.BaseSetupSuccessPresenter
import app.fingerprint.FingerprintSetupSuccessFragmentArgs
import fingerprint.FingerprintSetupSuccessView
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.DeepLinkHandler
import app.navigation4.Navigator2
import dagger.Lazy

class FingerprintSetupSuccessFragment : Fragment(), FingerprintSetupSuccessView {

    @Inject
    lateinit var presenter: BaseSetupSuccessPresenter

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var deepLinkRouter: DeepLinkHandler

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * Assigned in onCreateView, and read only from onViewCreated onward.
     */
    private var binding by viewBinding<FingerprintSuccessFragmentBinding>()

    private val navArgs: FingerprintSetupSuccessFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // If the activity presenter lookup gives null, no field is injected, and the first read of
        // a lateinit field throws.
        FragmentHelper.getActivityPresenter(this)
            ?.injectFingerprintSetupSuccessFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FingerprintSuccessFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler names don't match their behaviour: Continue leads to continueToApp, the same
        // presenter call the back gesture makes.
        binding.buttonContinue.setOnClickListener(this::onBackClicked)

        appBar.run {
            showNavigation()
            reset()
            setupAppBar()
        }

        navigator.registerOnBackPressedCallback(this@FingerprintSetupSuccessFragment, ::onBackPressed)
    }

    private fun setupAppBar() {
        appBar.setTitle(getString(R.string.biometrics_setup_fingerprint_title))
        appBar.prepareAnimation()
    }

    private fun onBackClicked(v: View) {
        goBack()
    }

    private fun goBack() {
        presenter.continueToApp()
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        presenter.continueToApp()
    }

    /**
     * The navigator fallback runs when the deep link is null. It also runs when the routing call
     * returns null, since the elvis checks the value of let.
     */
    override fun navigateNext() {
        navArgs.deepLink?.let { deepLinkRouter.routeDestination(it.destination) }
            ?: run { navigator.navigateToDeepLinkOrHome(navArgs.deepLink) }
    }
}
