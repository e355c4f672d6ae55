/*
 * Hosts the home screen as a Compose view and turns the view model's state into effects on the
 * host: the app bar title, the cart count, navigation, overlays and dialogs. Each composition
 * collects uiState, passes it to HomeScreen, consumes the one-shot interstitial and navigation
 * events, and applies the current dialog state. User intents go back through viewModel.onIntent.
 * Results from dialogs shown by dialogManager also return that way, arriving through
 * onFragmentResult under the request keys in the companion object. Dependencies are injected in
 * onAttach, so the injected fields and the formatter can only be used after attach.
 */
package com.fentero.patient.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics.EsiAnalyticsTracker
import app.navigation4.Navigator2 as AppNavigator
import app.navigation4.CartFabController
import app.navigation3.Tracker
import app.ui.compose.composeView
import app.ui.host.AppBarPresenter
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import com.fentero.core.data.local.cache.CommunicationPreferencesCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.core.data.remote.profile.Preferences
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.home.HomeNavigationEvent.*
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import pricing.CurrencyFormatter

/**
 * Acts as its own fragment result listener; each method that shows a dialog registers this for
 * that dialog's key first.
 */
class HomeFragment : Fragment(), FragmentResultListener {
    /**
     * Created lazily on first access, using the factory that ViewModelFactoryProvider builds for
     * this fragment.
     */
    val viewModel: HomeViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Held as a dagger Lazy, so the presenter is created on first use and the appBar getter gets
     * that same instance on later calls.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var hostHelper: Tracker

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var uiBuilder: EsiAnalyticsTracker

    /**
     * Built in onAttach from the context's resources with a fixed US locale; reading it before
     * attach throws UninitializedPropertyAccessException.
     */
    lateinit var formatter: CurrencyFormatter
    val appBar: AppBarPresenter get() = lazyAppBarHelper.get()

    @Inject
    lateinit var lazyCartHelper: Lazy<CartFabController>
    /**
     * Resolved through the Lazy on each access; it receives the counts posted by onCartAction.
     */
    private val cart: CartFabController get() = lazyCartHelper.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any
        // base-class attach work. If the activity presenter is null, nothing is injected and the
        // first use of an injected field throws.
        FragmentHelper.getActivityPresenter(this)?.injectHomeFragment(this)
        super.onAttach(context)
        formatter = CurrencyFormatter(context.resources, Locale.US)
        // The callback is tied to this fragment and turns a back press into a
        // DisplayLogOutConfirmation intent for the view model.
        navigator.registerOnBackPressedCallback(this) {
            viewModel.onIntent(HomeUiEvent.DisplayLogOutConfirmation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        homeContent()
    }

    @Composable
    private fun homeContent() {
        // Recomposes whenever uiState emits; state always holds the latest emitted value.
        val state by viewModel.uiState.collectAsState()
        MobilePatientAndroidTheme { cartContent(state) }
        // Keyed on the first name, so the app bar reset and title update run once on entry and
        // again only when the name changes, not on every recomposition.
        LaunchedEffect(state.userFirstName) {
            appBar.showNavigation()
            appBar.collapse()
            showWelcomeTitle(state.userFirstName)
        }
        // One-shot events are consumed once, the dialog state is applied on every composition
        state.interstitial.getAndConsume()?.let { showInterstitial(it as OverlayState) }
        state.navigationEvent.getAndConsume()?.let { handleEvent(it as HomeNavigationEvent) }
        // Runs on every composition, so an unchanged dialog state is applied again each time the
        // screen recomposes.
        showDialogState(state.dialogState)
    }

    @Composable
    private fun cartContent(state: HomeViewState) {
        HomeScreen(
            viewState = state,
            onIntent = viewModel::onIntent,
            onCobrandLogoHeightChange = { onCartAction(it.toInt()) }
        )
    }

    private fun onCartAction(count: Int) {
        cart.postCount(count)
    }

    /**
     * Maps each event to one navigator call, with these exceptions: NavigateToSavingsAdvisor opens
     * a dialog overlay, DisplayNewFeatureToast shows a toast, and OpenEmergencyMessageLink is
     * ignored here. NavigateToCommunicationPreferences caches its four values before it navigates.
     */
    fun handleEvent(event: HomeNavigationEvent) {
        when (event) {
            NavigateToOrders -> openProfile()
            is NavigateToOrderDetails -> openOrderDetails(event.orderDetails)
            NavigateToPrescriptions -> openSettings()
            is NavigateToPrescriptionDetails -> showPrescription(event.prescription)
            NavigateToSavingsAdvisor -> showDialogOverlay()
            NavigateToOpportunitiesList -> openCart()
            is NavigateToComparePrices -> openPrescriptionDetails(event.prescription)
            NavigateToRetailToMailEducation -> openOrderHistory()
            NavigateToPayABill -> setRefreshing()
            NavigateToRequestRx -> openHelpCenter()
            NavigateToAutomaticRefills -> openSupport()
            NavigateToSelbeToProducts -> openPreferences()
            NavigateToLogin -> openMenu()
            NavigateToNotificationPreferences -> openRefills()
            is NavigateToCommunicationPreferences -> saveCommunicationPreferences(
                event.email,
                event.voiceNumber,
                event.textNumber,
                event.preferences
            )

            DisplayNewFeatureToast -> showNewFeatureToast()
            is OpenEmergencyMessageLink -> Unit
        }
    }

    fun showCoverageDialog(coverages: List<Coverage>, defaultCoverageGroupId: String) {
        // The listener is bound to this fragment's lifecycle, and registering again under the same
        // key replaces the earlier listener, so repeated calls do not stack listeners.
        parentFragmentManager.setFragmentResultListener(COVERAGE_SELECTED_KEY, this, this)
        dialogManager.showCoverageDialog(defaultCoverageGroupId, coverages)
    }

    fun showDialogOverlay() {
        dialogManager.showDialogOverlay()
    }

    private fun showPrescription(prescription: Prescription) {
        navigator.navigateToPrescriptionRefill(prescription)
    }

    fun showInterstitial(state: OverlayState) {
        when (state) {
            OverlayState.WelcomeOverlay -> showWelcomeOverlay()
            is OverlayState.MultipleCoverage -> showCoverageDialog(
                state.coverages as List<Coverage>,
                state.defaultCoverageGroupId
            )
        }
    }

    fun showWelcomeOverlay() {
        parentFragmentManager.setFragmentResultListener(WELCOME_OVERLAY_DISMISSED_KEY, this, this)
        dialogManager.showWelcomeOverlay()
    }

    /**
     * Written as an expression, so the when must cover every DialogState. Only the three Covid
     * test kit states show anything; the rest return Unit.
     */
    fun showDialogState(state: DialogState) = when (state) {
        DialogState.CovidTestKitsPrompt -> showCovidTestKitsPrompt()
        DialogState.CovidTestKitsUnavailable -> showCovidTestKitsUnavailable()
        is DialogState.CovidTestKitsAvailable -> showCovidTestKitsAvailable(state.details)
        DialogState.None, DialogState.Loading, DialogState.Error, DialogState.NetworkError, DialogState.LogoutConfirmation -> Unit
    }

    fun showCovidTestKitsAvailable(
        availabilityDetails: CovidTestKitsAvailabilityDetails
    ) {
        // All three Covid test kit dialogs share one dismiss key, so dismissing any of them sends
        // DismissDialog.
        parentFragmentManager.setFragmentResultListener(
            COVID_TEST_KITS_DIALOG_DISMISSED_KEY,
            this,
            this
        )
        dialogManager.showCovidTestKitsAvailable(availabilityDetails)
    }

    fun showCovidTestKitsUnavailable() {
        parentFragmentManager.setFragmentResultListener(
            COVID_TEST_KITS_DIALOG_DISMISSED_KEY,
            this,
            this
        )
        dialogManager.showCovidTestKitsUnavailable()
    }

    fun showCovidTestKitsPrompt() {
        parentFragmentManager.setFragmentResultListener(
            COVID_TEST_KITS_DIALOG_DISMISSED_KEY,
            this,
            this
        )
        dialogManager.showCovidTestKitsPrompt()
    }

    /**
     * The result bundle is never read, only the key. Coverage selection and welcome dismissal both
     * clear the interstitial, and unlisted keys are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            COVERAGE_SELECTED_KEY, WELCOME_OVERLAY_DISMISSED_KEY ->
                viewModel.onIntent(HomeUiEvent.DismissInterstitial)

            COVID_TEST_KITS_DIALOG_DISMISSED_KEY ->
                viewModel.onIntent(HomeUiEvent.DismissDialog)
        }
    }

    fun showNewFeatureToast() {
        // The message is a literal string, not a string resource.
        Toast.makeText(requireContext(), "New feature clicked", Toast.LENGTH_SHORT).show()
    }

    fun showWelcomeTitle(firstName: String?) {
        // firstName may be null; it is passed to the format unchanged.
        val title = resources.getString(R.string.home_welcome_title, firstName)
        appBar.setTitle(title)
        appBar.prepareAnimation()
    }

    fun openMenu() {
        navigator.navigateBackToRefills(showConfirmationPopup = false)
    }

    fun openCart() {
        navigator.navigateToRefillHistory()
    }

    fun openPrescriptionDetails(prescription: Prescription) {
        navigator.navigateToPrescriptionInfo(prescription)
    }

    private fun openOrderDetails(orderDetails: OrderDetails) {
        navigator.navigateToOrderReorder(orderDetails)
    }

    fun openSupport() {
        navigator.navigateToRecentOrders()
    }

    fun openOrderHistory() {
        navigator.navigateToSavingsCards()
    }

    fun openProfile() {
        navigator.navigateToOrderList()
    }

    fun openPreferences() {
        navigator.navigateToOrderTrackingList()
    }

    fun openRefills() {
        navigator.navigateToReviews()
    }

    fun setRefreshing() {
        navigator.navigateToAutoRefillList(true)
    }

    fun openSettings() {
        navigator.navigateToOrderSetup()
    }

    fun openHelpCenter() {
        navigator.navigateToCatalog()
    }

    fun saveCommunicationPreferences(
        email: String?,
        voiceNumber: String?,
        textNumber: String?,
        preferences: Preferences
    ) {
        // The cache is scoped to this fragment under COMMUNICATION_PREFERENCES_CACHE_KEY and
        // written before navigation starts, so it already exists when navigateToPharmacyOptions
        // runs.
        fragmentScopedCacheManager.createCache(
            this,
            COMMUNICATION_PREFERENCES_CACHE_KEY,
            CommunicationPreferencesCacheData(email, voiceNumber, textNumber, preferences)
        )
        navigator.navigateToPharmacyOptions()
    }

    companion object {
        /**
         * Each key is used both when registering a listener and when dispatching in
         * onFragmentResult; changing it in only one place leaves that result unhandled.
         */
        private const val COVERAGE_SELECTED_KEY = "COVERAGE_SELECTED_KEY"
        private const val WELCOME_OVERLAY_DISMISSED_KEY = "WELCOME_OVERLAY_DISMISSED_KEY"
        private const val COVID_TEST_KITS_DIALOG_DISMISSED_KEY = "COVID_TEST_KITS_DIALOG_DISMISSED_KEY"
        private const val COMMUNICATION_PREFERENCES_CACHE_KEY = "COMMUNICATION_PREFERENCES_CACHE_KEY"
    }
}
