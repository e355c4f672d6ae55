/*
 * Shows the Medicare payment plan likely-to-benefit dialog as Compose content inside a dialog
 * fragment, and turns one-shot events taken from the view model's state into navigation. onAttach
 * injects dependencies and then builds the analytics tracker and view-model factory, which the
 * lazy viewModel delegate reads on first access. The composables render the screen from the
 * collected state and send user intents to dispatchIntent. Any pending LikelyToBenefitEvent is
 * taken out of the state and passed to handleEvent. For opt-in links, a fragment lifecycle
 * callback is registered so that, after a fragment is destroyed, the last fragment in the watched
 * manager that implements DismissRequestListener, or the last such fragment among its children, is
 * told to dismiss.
 */
package com.fentero.patient.ui.ira

import account.balance.AccountBalanceViewModel
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.analytics.FeatureFlags
import app.analytics.MedicarePaymentPlanTracker
import dagger.Lazy
import javax.inject.Inject
import app.ui.host.AppBarPresenter
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.ui.ira.LikelyToBenefitEvent.CloseLikelyToBenefitDialog
import com.fentero.patient.ui.ira.LikelyToBenefitEvent.NavigateBack
import com.fentero.patient.ui.ira.LikelyToBenefitEvent.NavigateToAdditionalBenefits
import com.fentero.patient.ui.ira.LikelyToBenefitEvent.NavigateToContactUs
import com.fentero.patient.ui.ira.LikelyToBenefitEvent.OpenExternalLink
import com.fentero.patient.ui.ira.LikelyToBenefitEvent.OpenPhoneNumberDialer
import ui.dialogs.BaseDialogFragment
import app.navigation4.Navigator2
import app.ui.theme.MobilePatientAndroidTheme
import app.util.dialPhone
import app.ui.util.getActivityPresenter
import app.ui.util.openUrl
import app.common.SavedStateViewModelFactoryHolder

class MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment : BaseDialogFragment() {

    /**
     * Created on first access through the factory built in onAttach, so it must not be read before
     * onAttach has assigned that lateinit factory.
     */
    val viewModel: MedicarePrescriptionPlanViewModel by viewModels { createViewModelFactory(this) }

    /**
     * Assigned in onAttach rather than injected, from the injected account balance view model and
     * the screen-specific tracker.
     */
    lateinit var medicarePrescriptionPaymentPlanViewModelFactory: MedicarePrescriptionPlanViewModel.MedicarePrescriptionPlanViewModelFactory

    @Inject
    lateinit var dependencyHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Built in onAttach and bound to the likely-to-benefit modal analytics screen.
     */
    lateinit var medicarePrescriptionPlanAnalyticsTracker: MedicarePaymentPlanTracker

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    override fun onAttach(context: Context) {
        // Injection has to come first, because the tracker and factory built next read the
        // lateinit analyticsTracker and accountRepository fields.
        getActivityPresenter()
            ?.injectMedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment(this)
        medicarePrescriptionPlanAnalyticsTracker =
            MedicarePaymentPlanTracker(
                analyticsTracker,
                AnalyticsScreen.MEDICARE_PAYMENT_PLAN_LIKELY_TO_BENEFIT_MODAL,
            )
        medicarePrescriptionPaymentPlanViewModelFactory = MedicarePrescriptionPlanViewModel.MedicarePrescriptionPlanViewModelFactory(
            accountRepository,
            medicarePrescriptionPlanAnalyticsTracker,
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Ties disposal of the composition to the fragment's lifecycle rather than the view's, so
        // the content lives until the fragment is destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle),
        )
        composeView.setContent {
            renderScreen(
                this@MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment,
            )
        }
        return composeView
    }

    /**
     * Called during composition each time a consumed event appears; each branch maps one event to
     * a dialog, activity or navigator action.
     */
    fun handleEvent(event: LikelyToBenefitEvent) {
        when (event) {
            CloseLikelyToBenefitDialog -> dismiss()

            NavigateToContactUs -> {
            }

            is OpenExternalLink -> {
                // run makes the activity the receiver of openUrl; if no activity is attached, the
                // link is not opened.
                activity?.run {
                    openUrl(event.url)
                }
                // The lifecycle callback is registered before dismiss() so that it is already
                // listening when this dialog is destroyed.
                if (event.isOptInLink) {
                    popBackStackToParent()
                    dismiss()
                }
            }

            is NavigateToAdditionalBenefits -> {
                navigator.navigateToCoverages(
                    event.coverages,
                    event.defaultCoverageId,
                )
            }

            is OpenPhoneNumberDialer -> {
                activity?.run {
                    dialPhone(event.phoneNumber)
                }
            }

            NavigateBack -> {
            }
        }
    }

    /**
     * Chooses which manager to watch. If the parent is a NavHostFragment, or there is no parent,
     * it uses this dialog's own parentFragmentManager; otherwise it uses the parent's
     * parentFragmentManager. It does nothing while the fragment is not added.
     */
    fun popBackStackToParent() {
        if (isAdded) {
            val fragmentManager = if (parentFragment is NavHostFragment) {
                null
            } else {
                parentFragment?.parentFragmentManager
            } ?: parentFragmentManager

            // Once fired, notifies the topmost listening fragment that the dialog was dismissed.
            val listener = object : FragmentManager.FragmentLifecycleCallbacks() {
                // Runs for the first fragment destroyed under the watched manager, then
                // unregisters itself so it fires only once.
                override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    // Takes the last fragment that is neither a loading dialog nor this dialog. If
                    // that fragment is a listener, it is notified. Otherwise its child fragments
                    // are filtered the same way and the last listener among them is notified. If
                    // no fragment is found, nothing happens.
                    val fragmentToFind = fragmentManager.fragments.findLast { it !is LoadingDialogFragment && it != this@MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment }
                    if (fragmentToFind is DismissRequestListener) {
                        fragmentToFind.onDismissRequested()
                    } else {
                        fragmentToFind?.let {
                            (fragmentToFind.childFragmentManager.fragments).mapNotNull {
                                if (it !is LoadingDialogFragment && it != this@MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment) {
                                    it as? DismissRequestListener
                                } else {
                                    null
                                }
                            }.lastOrNull()?.let { dimissRequestListenerFragment ->
                                dimissRequestListenerFragment.onDismissRequested()
                            }
                        }
                    }
                }
            }
            // Passing true makes the callback recursive, so fragments destroyed in child managers
            // trigger it too.
            fragmentManager.registerFragmentLifecycleCallbacks(listener, true)
        }
    }

    /**
     * Implemented by the fragments that the callback in popBackStackToParent looks for;
     * onDismissRequested is called at most once per registration.
     */
    interface DismissRequestListener {
        fun onDismissRequested()
    }

    companion object {
        @Composable
        private fun renderScreen(screen: MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment) {
            // Collecting the state flow recomposes this function on each new state, which is when
            // the event check below runs again.
            val viewState = screen.viewModel.state.collectAsState()
            MobilePatientAndroidTheme {
                renderDialogChrome(screen, viewState)
            }

            // An event is handled only when getAndConsume() returns non-null. This runs during
            // composition, not in a side effect.
            (getViewState(viewState).consumableEvent.getAndConsume() as LikelyToBenefitEvent?)?.let { consumedEvent ->
                screen.handleEvent(consumedEvent)
            }
        }

        @Composable
        private fun renderDialogChrome(
            screen: MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment,
            viewState: State<MedicarePrescriptionPaymentPlanViewState>,
        ) {
            Surface(
                color = MaterialTheme.colors.surface,
            ) {
                renderActions(screen, viewState)
            }
        }

        @Composable
        private fun renderActions(
            screen: MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment,
            viewState: State<MedicarePrescriptionPaymentPlanViewState>,
        ) {
            val innerViewState = getViewState(viewState)
            // The dual-year feature flag is passed to the screen as userLeftAppToOptIn, and user
            // intents go to the view model's dispatchIntent.
            val showOptInLinks = screen.appFeatureFlags.isDualYearUseCaseEnabled()

            MedicarePrescriptionPaymentPlanLikelyToBenefitScreen(
                viewState = innerViewState,
                userLeftAppToOptIn = showOptInLinks,
                onIntent = screen.viewModel::dispatchIntent,
            )
        }

        /**
         * Reading State.value inside composition subscribes the caller, so it recomposes when the
         * state changes.
         */
        private fun getViewState(viewState: State<MedicarePrescriptionPaymentPlanViewState>) = viewState.value

        /**
         * Only reached from the viewModels delegate and wraps the factory assigned in onAttach.
         */
        private fun createViewModelFactory(screen: MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment) =
            SavedStateViewModelFactoryHolder(screen.medicarePrescriptionPaymentPlanViewModelFactory)
    }
}
