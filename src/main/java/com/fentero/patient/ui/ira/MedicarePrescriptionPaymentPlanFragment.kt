/*
 * Hosts the Medicare prescription payment plan screen as Compose content inside a Fragment.
 * onAttach injects dependencies and then builds the analytics tracker and view model factory from
 * them; the viewModels delegate reads that factory on first access. onCreateView collects the view
 * model's state into the screen composable and forwards user intents to dispatchIntent. After
 * rendering, it takes any pending one-time event from the state and turns it into a navigation,
 * browser or dialer action. onResume dispatches a returning-user check on every resume, and
 * onViewCreated configures the app bar.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.ui.host.AppBarPresenter
import com.weltenia.medcopharmacy.R
import app.analytics.FeatureFlags as AppFeatureFlags
import app.analytics.MedicarePaymentPlanTracker as MedicarePrescriptionPlanAnalyticsTracker
import dagger.Lazy
import ui.dialogs.GenericWarningDialogFragment
import app.ui.util.getActivityPresenter
import app.ui.util.openUrl
import app.util.dialPhone
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.ui.theme.MobilePatientAndroidTheme as PatientAppTheme
import app.common.SavedStateViewModelFactoryHolder as SimpleViewModelFactory

class MedicarePrescriptionPaymentPlanFragment : Fragment(), GenericWarningDialogFragment.Listener {

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var appFeatureFlags: AppFeatureFlags

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    lateinit var medicarePrescriptionPlanAnalyticsTracker: MedicarePrescriptionPlanAnalyticsTracker

    lateinit var medicarePrescriptionPaymentPlanViewModelFactory: MedicarePrescriptionPlanViewModel.MedicarePrescriptionPlanViewModelFactory

    /**
     * The factory lambda runs only when viewModel is first read, which happens during composition,
     * after onAttach has assigned medicarePrescriptionPaymentPlanViewModelFactory; reading
     * viewModel before onAttach would hit an uninitialized lateinit.
     */
    private val viewModel: MedicarePrescriptionPlanViewModel by viewModels {
        SimpleViewModelFactory(
            medicarePrescriptionPaymentPlanViewModelFactory,
        )
    }

    /**
     * AppBarPresenter is resolved only on first use, in setupAppBar.
     */
    val appBarController: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        getActivityPresenter()?.injectMedicarePrescriptionPaymentPlanFragment(this)
        // The tracker and factory are built from the injected fields, so they must come after
        // injection. If getActivityPresenter() returns null, reading accountRepository here throws.
        medicarePrescriptionPlanAnalyticsTracker = MedicarePrescriptionPlanAnalyticsTracker(
            analyticsTracker,
            AnalyticsScreen.MEDICARE_PAYMENT_PLAN_HUB,
        )
        // The factory receives the tracker instance built just above, so the view model reports
        // under the MEDICARE_PAYMENT_PLAN_HUB screen.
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
        return content {
            // collectAsState recomposes this block on every new state, so the screen and the event
            // handling below run again for each emission.
            val state by viewModel.state.collectAsState()
            PatientAppTheme {
                Surface(color = MaterialTheme.colors.background) {
                    MedicarePrescriptionPaymentPlanScreen(
                        viewState = state,
                        isMultiYearEnabled = appFeatureFlags.isDualYearUseCaseEnabled(),
                        onIntent = viewModel::dispatchIntent,
                    )
                }
            }
            // Handles a pending one-time event once per composition.
            (state.consumableEvent.getAndConsume() as LikelyToBenefitEvent?)?.let { handleEvent(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display and each return from a browser, dialer
        // or another screen opened by handleEvent.
        viewModel.dispatchIntent(IraEvent.CheckIfUserIsReturningFromOptingIn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the title and back button are reapplied whenever the view
        // is rebuilt; the app bar presenter is first resolved here.
        setupAppBar()
    }

    private fun setupAppBar() {
        // The menu is cleared first so items set by a previous screen do not remain, and
        // invalidate is called only after the back button and title are set.
        appBarController.clearMenu()
        appBarController.showBackButton()
        appBarController.setTitle(
            title = getString(R.string.medicare_plan_title),
        )
        appBarController.invalidate()
    }

    /**
     * Handles event.
     *
     * @param event The event to handle.
     */
    private fun handleEvent(event: LikelyToBenefitEvent) {
        // The when is used as an expression through run, so the compiler requires a branch for
        // every event type; adding a new event type fails to compile until it is handled here.
        when (event) {
            is LikelyToBenefitEvent.OpenExternalLink -> {
                // The link is skipped if the fragment is no longer attached to an activity.
                activity?.openUrl(event.url)
            }
            is LikelyToBenefitEvent.NavigateToAdditionalBenefits -> {
                navigator.navigateToCoverages(
                    event.coverages,
                    event.defaultCoverageId,
                )
            }
            is LikelyToBenefitEvent.OpenPhoneNumberDialer -> {
                activity?.dialPhone(event.phoneNumber)
            }
            LikelyToBenefitEvent.NavigateToContactUs -> {
                navigator.navigateToContactUs()
            }
            LikelyToBenefitEvent.NavigateBack -> {
                navigator.navigateUp()
            }
            // Closing the dialog needs no fragment action; the event is consumed and ignored.
            LikelyToBenefitEvent.CloseLikelyToBenefitDialog -> Unit
        }.run {
            Unit
        }
    }

    /**
     * Dismissing the generic warning leaves this screen, just as the NavigateBack event does.
     */
    override fun onGenericWarningDismissed() {
        navigator.navigateUp()
    }
}
