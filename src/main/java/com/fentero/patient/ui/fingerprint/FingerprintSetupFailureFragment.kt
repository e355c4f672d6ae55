/*
 * Shows the screen reached after fingerprint setup fails, where the Continue button and the system
 * back gesture both call the presenter's goBack. The fragment is injected in onAttach, inflates
 * its binding in onCreateView, and wires the button, app bar and back callback in onViewCreated.
 * It then attaches as the presenter's view in onStart and detaches when its view is destroyed. The
 * presenter calls navigateNext to leave through the deep-link router or the navigator.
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
import app.ui.binding.FingerprintFailureBinding as FingerprintFailureFragmentBinding
import com.weltenia.medcopharmacy.R
import delegates.viewBinding
import delegates.viewBinding as lateRouterFactory
import app.fingerprint.BaseSetupFailurePresenter
import app.fingerprint.FingerprintSetupFailureFragmentArgs
import fingerprint.FingerprintSetupFailureView
import app.ui.util.FragmentHelper
import javax.inject.Inject
import app.navigation4.DeepLinkHandler
import app.navigation4.Navigator2
import dagger.Lazy

class FingerprintSetupFailureFragment : Fragment(), FingerprintSetupFailureView {

    @Inject
    lateinit var presenter: BaseSetupFailurePresenter

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var deepLinkRouter: DeepLinkHandler

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Each read goes through the Dagger Lazy, so the app bar presenter is created on first use and
     * the same instance comes back on later reads.
     */
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    private var binding by viewBinding<FingerprintFailureFragmentBinding>()

    private val navArgs: FingerprintSetupFailureFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection has to finish before any injected field is read. If the activity presenter
        // lookup gives null, nothing is injected, and the first read of a lateinit field throws.
        FragmentHelper.getActivityPresenter(this)
            ?.injectFingerprintSetupFailureFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FingerprintFailureFragmentBinding.inflate(inflater, container, false)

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

        // The retry handler and the back callback end in the same presenter call, goBack.
        binding.buttonContinue.setOnClickListener(this::onRetryClicked)

        appBar.run {
            showNavigation()
            reset()
            setupAppBar()
        }

        navigator.registerOnBackPressedCallback(this@FingerprintSetupFailureFragment, ::onBackPressed)
    }

    private fun setupAppBar() {
        appBar.setTitle(getString(R.string.biometrics_setup_fingerprint_title))
        appBar.prepareAnimation()
    }

    private fun onRetryClicked(v: View) {
        retry()
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        presenter.goBack()
    }

    fun retry() {
        presenter.goBack()
    }

    /**
     * A non-null deep link goes to the router with its destination. The navigator fallback runs
     * when the deep link is null. It also runs when the routing call returns null, because the
     * elvis tests the result of let.
     */
    override fun navigateNext() {
        navArgs.deepLink?.let { deepLinkRouter.routeDestination(it.destination) }
            ?: run { navigator.navigateToDeepLinkOrHome(navArgs.deepLink) }
    }
}
