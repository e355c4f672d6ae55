/*
 * Drives the home dashboard: it turns streams from the profile, account, order, prescription,
 * content and cart sources into one HomeViewState held in a StateStore and exposed as uiState. The
 * init block launches one collector per stream in viewModelScope; each collector calls show and
 * hide helpers that write into the tiles map, and updateTiles republishes the non-null entries as
 * dashboardTiles. Overlays wait in messageQueue so only its head is in interstitial, while dialogs
 * and navigation events are further fields of the same state. UI input enters through onIntent,
 * and remote requests show a loading dialog that their ResultCallback later replaces. All state
 * changes after construction go through updateUiState.
 */
package com.fentero.patient.ui.home

import account.balance.AccountBalanceViewModel
import app.analytics.FeatureFlags
import app.analytics.CheckoutActions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LoginSessionManager
import app.callbacks.ResultCallback
import app.carousel2.CarouselController
import cart2.CartRepository
import app.updates.AccountBalanceUpdater
import app.updates.CashActionRequiredUpdater
import app.updates.CashActionRequiredUpdater.CashActionStatus
import app.updates.EmergencyMessageHandler
import app.updates.OpportunitiesListUpdater
import app.updates.ProductDetailsViewState
import app.updates.OrderListUpdater
import app.updates.PrescriptionActionsUpdater
import app.updates.RefreshingUpdater
import colors.badgeTextColor
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.patient.data.local.CarouselComponent
import com.fentero.patient.notification.push.PushNotificationManager
import com.fentero.patient.ui.home.carousel.CarouselData
import com.weltenia.medcopharmacy.R
import app.common.UIEvent
import app.common.PreferenceStore
import dashboard.LoadingState
import app.home.dashboard.OrderDetailsDashboardSection
import app.home.dashboard.DashboardBadge
import app.home.dashboard.filterParcelable
import app.home.dashboard.filterSome
import app.core.error.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import emergency.EmergencyMessageRepository
import app.selbeto.callbacks.ProductCallbackRegistrar
import app.core.error.ApiError
import app.text.toTitleCase
import pricing.CurrencyFormatter
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.orders.OrderRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.result.None
import app.result.Some
import app.result.toOption
import app.refill.hasSavingsOpportunity
import app.refill.totalAnnualSavings
import store.StateStoreImpl
import store.StateStore
import app.ui.text.getThemeAttrData
import app.cart.usecase.PrescriptionCartRepository

/**
 * Dependencies marked internal stay reachable, within the module, from the collector objects that
 * init hands this ViewModel to; the private ones are reachable only from this class.
 * esiAnalyticsTracker gets one call when the screen loads and one per tracked user action.
 */
class HomeViewModel(
    private val esiAnalyticsTracker: CheckoutActions,
    internal val appFeatureFlags: FeatureFlags,
    internal val profileRepository: ProfileRepository,
    internal val accountRepository: AccountBalanceViewModel,
    private val getPrescriptionsUseCase: PrescriptionCartRepository,
    internal val prescriptionRepository: PrescriptionManager,
    internal val orderRepository: OrderRepository,
    internal val contentRepository: EmergencyMessageRepository,
    private val sharedPreferencesManager: PreferenceStore,
    internal val carouselRepository: CarouselController,
    private val covidTestKitsRepository: ProductCallbackRegistrar,
    internal val pushNotificationManager: PushNotificationManager,
    internal val cartRepository: CartRepository,
    internal val authRepository: LoginSessionManager
) : ViewModel() {
    /**
     * Created in init with the initial state and viewModelScope; every later change goes through
     * updateUiState.
     */
    private val stateStore: StateStore<HomeViewState>
    /**
     * Shares stateStore.flow while the UI collects it; its starting value is the store's initial
     * state, so a collector sees a full HomeViewState at once, and with no collector its value
     * stays at the last one it received.
     */
    val uiState: StateFlow<HomeViewState>

    // Tiles by id; a null value means the tile is hidden.
    private val tiles = mutableMapOf<String, SingleItemData?>()
    /**
     * Overlays waiting to be shown, oldest first; the head is the one in interstitial, and only
     * the update lambdas of enqueueMessage and clearMessage change it.
     */
    private val messageQueue = ArrayDeque<OverlayState>()

    init {
        // Read synchronously from the logged-in member at creation; a missing member or preferred
        // name leaves firstName null.
        val firstName = profileRepository.getLoggedInMember()?.preferredName?.first
        // A null first name becomes an empty string; lowercasing first gives toTitleCase the same
        // input whatever casing the source used.
        val name = (firstName ?: "").lowercase().toTitleCase()
        // For a coBrandUrl B the logo URL is B/logo.jpg. A null coBrandUrl becomes None, and map
        // leaves it that way.
        val logoUrl = profileRepository.getProfile()?.coBrandUrl.toOption().map<String, String> { "$it/logo.jpg" }

        // The screen starts in Skeleton; that ends when the refreshing collector reports false or
        // when the five-second timer at the end of init fires, and a refresh reported by that
        // collector meanwhile does not replace it.
        val initialState = HomeViewState(userFirstName = name, loadingState = LoadingState.Skeleton, cobrandLogoUrl = logoUrl)
        // stateStore has to exist before uiState and before any collector below reaches it through
        // updateUiState.
        stateStore = StateStoreImpl(initialState, viewModelScope)
        uiState = stateStore.flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), stateStore.value)
        // Tracked once for each ViewModel instance.
        esiAnalyticsTracker.trackHomeLoaded()

        viewModelScope.launch {
            // Null profile states are filtered out, so ProfileStateCollector only sees a present
            // profile.
            profileRepository.profileStateFlow.filterNotNull().collect(ProfileStateCollector(this@HomeViewModel))
        }
        // Each launch below collects one stream in its own coroutine; they run side by side, so
        // the launch order does not decide which stream updates the state first.
        viewModelScope.launch {
            accountRepository.balanceFlow.collect(
                AccountBalanceUpdater { result ->
                    if (result is Some) {
                        // Only a balance above zero arrives as Some. Any other result hides the
                        // tile.
                        showPayABillTile(result.value.accountBalance)
                    } else {
                        hidePayABillTile()
                    }
                }
            )
        }
        viewModelScope.launch {
            // Each message the handler passes on replaces whatever emergency message the state
            // held; dismissEmergencyMessage clears it.
            contentRepository.messagesFlow.collect(
                EmergencyMessageHandler(esiAnalyticsTracker, sharedPreferencesManager) { message ->
                    showEmergencyMessage(message)
                }
            )
        }
        viewModelScope.launch {
            orderRepository.orderListFlow.collect(
                OrderListUpdater { orders ->
                    if (orders.isNotEmpty()) {
                        // Hiding before showing means the in-between tile list holds neither
                        // orders entry rather than both. Example: three orders arrive, so the
                        // generic orders tile goes, the status section lists the three and all
                        // three are tracked.
                        hideOrdersTile()
                        showOrderStatusSection(orders)
                        esiAnalyticsTracker.trackOrders(orders)
                    } else {
                        // An empty list swaps back: the section goes and the generic orders tile
                        // returns, in its old list position if it was shown before.
                        hideOrderStatusSection()
                        showOrdersTile()
                    }
                }
            )
        }
        viewModelScope.launch {
            // Only Some results change the tiles; a None leaves both tiles as they were. The two
            // flags are independent, so both tiles, one or neither can be on the dashboard.
            prescriptionRepository.getCacheFlow().collect(
                PrescriptionActionsUpdater(appFeatureFlags) { result ->
                    if (result is Some) {
                        val actions = result.value
                        val actionRequired = actions.consentRequired
                        val savingsAdvisor = actions.savingsAdvisor
                        if (actionRequired) {
                            showActionRequiredTile()
                        } else {
                            hideActionRequiredTile()
                        }
                        if (savingsAdvisor) {
                            showSavingsAdvisorTile()
                        } else {
                            hideSavingsAdvisorTile()
                        }
                    }
                }
            )
        }
        viewModelScope.launch {
            // combine waits until the prescription cache and a non-null profile have each emitted
            // once, then re-emits the latest pair whenever either changes; the updater is given
            // those pairs and calls back with a state.
            combine(
                prescriptionRepository.getCacheFlow(),
                profileRepository.profileStateFlow.filterNotNull()
            ) { prescriptions, profile -> prescriptions to profile }.collect(
                OpportunitiesListUpdater { state ->
                    when (state) {
                        // Disabled removes the retail-to-mail tile entirely.
                        ProductDetailsViewState.Disabled -> hideRetailToMailTile()
                        // Loading adds a placeholder only when no retail-to-mail tile exists yet;
                        // see showOpportunitiesLoadingTile.
                        ProductDetailsViewState.Loading -> showOpportunitiesLoadingTile()
                        is ProductDetailsViewState.LoadState -> {
                            val prescriptions = state.list
                            val withSavings = prescriptions.hasSavingsOpportunity()
                            // The list size picks the tile: 0 gives the no-opportunities tile, 1
                            // the single compare-prices tile, 2 or more the list tile, and for 1
                            // or more hasSavingsOpportunity picks savings or convenience wording.
                            // Example: two prescriptions with a savings opportunity show the list
                            // tile titled with their totalAnnualSavings.
                            when (prescriptions.size) {
                                0 -> showNoOpportunitiesTile()
                                1 -> if (withSavings) {
                                    // With one prescription, that prescription is carried into the
                                    // tile and its click event.
                                    showComparePricesSavingsTile(prescriptions.first())
                                } else {
                                    showComparePricesConvenienceTile(prescriptions.first())
                                }
                                else -> if (withSavings) {
                                    showOpportunitiesListSavingsTile(prescriptions)
                                } else {
                                    showOpportunitiesListConvenienceTile()
                                }
                            }
                        }
                    }
                }
            )
        }
        viewModelScope.launch {
            // Some values are unwrapped from the prescription cache and passed through
            // filterParcelable, and distinctUntilChanged drops a list equal to the previous one,
            // so an unchanged list does not rebuild the cash tile.
            val cashPrescriptions = (SomeValueFlow(prescriptionRepository.getCacheFlow().filterSome()) as Flow<Outcome<*>>).filterParcelable().distinctUntilChanged() as Flow<List<*>>
            // Orders take the same path as prescriptions.
            val cashOrders = (SecondSomeValueFlow(orderRepository.orderListFlow.filterSome()) as Flow<Outcome<*>>).filterParcelable().distinctUntilChanged() as Flow<List<*>>
            // combine emits once both lists have a value and then on each change of either; the
            // collector below is cast to take them as a pair of lists.
            combine(cashPrescriptions, cashOrders, ZipListsMapper()).collect(
                CashActionRequiredUpdater { state ->
                    when (state) {
                        // Every status but NoActionRequired writes the same
                        // CASH_ACTION_REQUIRED_TILE_ID slot, so at most one cash message is on the
                        // dashboard and a new status replaces the previous one.
                        CashActionStatus.AllOrdersCancelled -> showAllCashOrdersCancelledTile()
                        CashActionStatus.MultiplePrescriptionsNotCovered -> showMultipleCashPrescriptionsNotCoveredTile()
                        // NoActionRequired clears that slot.
                        CashActionStatus.NoActionRequired -> hideCashActionRequiredTile()
                        is CashActionStatus.SingleOrderCancelled -> showSingleCashOrderCancelledTile(state.prescription)
                        is CashActionStatus.SinglePrescriptionNotCovered -> showSingleCashPrescriptionNotCoveredTile(state.prescription)
                    }
                } as FlowCollector<Pair<List<*>, List<*>>>
            )
        }
        // The prescriptions tile is added unconditionally, and no code in this class removes it.
        showPrescriptionListTile()

        // The flag is checked once, here; the tile changes later only if showSelbeToTile or
        // hideSelbeToTile is called again.
        if (appFeatureFlags.isOtcEnabled()) {
            // The new-badge flag decides only whether the tile gets the "new" badge.
            showSelbeToTile(appFeatureFlags.isOtcNewBadgeEnabled())
        } else {
            // With the feature off the slot is set to null, which keeps the key in the map but
            // leaves the tile out of dashboardTiles.
            hideSelbeToTile()
        }

        viewModelScope.launch {
            // These collectors receive the ViewModel itself and act through its members, each in
            // its own coroutine like the others.
            profileRepository.profileStateFlow.filterNotNull().collect(ProfileFeatureCollector(this@HomeViewModel))
        }
        // Like the prescriptions tile, the automatic refill tile is added unconditionally and
        // nothing in this class hides it.
        showAutomaticRefillTile()
        viewModelScope.launch {
            // The balance flow feeds two collectors: the pay-a-bill updater above and this one.
            accountRepository.balanceFlow.collect(ConnectionChangeCollector(this@HomeViewModel))
        }
        viewModelScope.launch {
            cartRepository.cartItemsChanged.collect(CartStateCollector(this@HomeViewModel))
        }
        viewModelScope.launch {
            // The emergency messages flow also has a second collector, fed through NoneFlagFlow.
            NoneFlagFlow(contentRepository.messagesFlow).collect(PushPermissionCollector(this@HomeViewModel))
        }
        viewModelScope.launch {
            // The order and prescription streams each feed one more collector that is given the
            // ViewModel.
            orderRepository.orderListFlow.collect(RefreshRequestCollector(this@HomeViewModel))
        }
        viewModelScope.launch {
            prescriptionRepository.getCacheFlow().collect(ReloadRequestCollector(this@HomeViewModel))
        }
        // Toggles the refresh indicator; while the skeleton is shown it stays.
        viewModelScope.launch {
            // combine emits once all three wrapped flows have emitted and then on each change of
            // any; CombineFlagsMapper merges their three values into what RefreshingUpdater reads
            // as one isRefreshing flag.
            combine(
                NoneFlagFlow(accountRepository.balanceFlow),
                SecondNoneFlagFlow(prescriptionRepository.getCacheFlow()),
                ThirdNoneFlagFlow(orderRepository.orderListFlow),
                CombineFlagsMapper()
            ).collect(
                RefreshingUpdater { isRefreshing ->
                    if (isRefreshing) {
                        // Example: from None or Refresh, true gives Refresh; from Skeleton, true
                        // leaves Skeleton, so the first load keeps its placeholder look.
                        updateUiState { currentState ->
                            if (currentState.loadingState != LoadingState.Skeleton) {
                                currentState.copy(loadingState = LoadingState.Refresh)
                            } else {
                                currentState
                            }
                        }
                    } else {
                        // false always gives None, including from Skeleton, which ends the first
                        // load.
                        updateUiState { it.copy(loadingState = LoadingState.None) }
                    }
                }
            )
        }
        viewModelScope.launch {
            // Runs only when the profile reports unlinked multiple coverage.
            if (profileRepository.hasUnlinkedMultipleCoverage()) {
                // If either the coverage list or the default group id is missing, the coroutine
                // returns here, so no overlay is queued and no profile id is saved.
                val coverages = accountRepository.coverages?.coverages ?: return@launch
                val defaultCoverageGroupId = accountRepository.coverages?.defaultCoverageGroupId ?: return@launch
                showCoverageSelection(coverages, defaultCoverageGroupId)
                profileRepository.getProfileId()?.let(sharedPreferencesManager::addDefaultCoverageSelectedProfile)
            }
        }
        viewModelScope.launch {
            // The welcome overlay uses the same queue as the coverage overlay, so if both are
            // queued they appear one after the other, never together.
            if (sharedPreferencesManager.isWelcomeOverlayShown()) {
                showPreferencePromptMessage()
            }
        }
        viewModelScope.launch {
            // Five seconds after creation the loading state is set to None whatever the
            // repositories have reported, so the skeleton does not depend on the refreshing flag
            // ever turning false.
            delay(5000L)
            updateUiState { it.copy(loadingState = LoadingState.None) }
        }
    }

    /**
     * Maps each HomeUiEvent to one handler; events that carry data pass it on unchanged. Some
     * events use handlers under other names, such as NavigateToLogin confirming the dialog and
     * DisplayLogOutConfirmation opening the logout dialog.
     */
    fun onIntent(intent: HomeUiEvent) {
        when (intent) {
            HomeUiEvent.RefreshDashboard -> refreshHome()
            // Dismissing the interstitial advances the overlay queue rather than only hiding the
            // current overlay.
            HomeUiEvent.DismissInterstitial -> clearMessage()
            HomeUiEvent.DismissDialog -> dismissDialog()
            is HomeUiEvent.DismissEmergencyMessage -> dismissEmergencyMessage(intent.emergencyMessage)
            is HomeUiEvent.ActivateEmergencyMessageUrl -> onLinkClicked(intent.url)
            is HomeUiEvent.ActivateCarouselCard -> onCarouselItemClicked(intent.card)
            is HomeUiEvent.RemoveCarouselCard -> dismissCarouselItem(intent.card)
            HomeUiEvent.RemoveCobrandLogo -> clearCobrandLogo()
            HomeUiEvent.NavigateToOrders -> onOrdersClicked()
            is HomeUiEvent.RequestOrderDetailsAndNavigate -> onOrderSelected(intent.order, intent.position)
            HomeUiEvent.NavigateToPrescriptions -> onPrescriptionsClicked()
            is HomeUiEvent.NavigateToPrescriptionDetails -> onCashPrescriptionClicked(intent.prescription)
            HomeUiEvent.NavigateToActionRequired -> onActionRequiredClicked()
            HomeUiEvent.NavigateToSavingsAdvisor -> onSavingsAdvisorClicked()
            HomeUiEvent.NavigateToOpportunitiesList -> onOpportunitiesClicked()
            is HomeUiEvent.NavigateToComparePrices -> onComparePricesClicked(intent.prescription)
            // NavigateToRetailToMailEducation is served by the no-opportunities handler.
            HomeUiEvent.NavigateToRetailToMailEducation -> onNoOpportunitiesClicked()
            HomeUiEvent.NavigateToPayABill -> onPayBillClicked()
            HomeUiEvent.NavigateToRequestRx -> onRequestRxClicked()
            HomeUiEvent.NavigateToAutomaticRefills -> onAutomaticRefillClicked()
            HomeUiEvent.NavigateToSelbeToProducts -> onSelbeToClicked()
            HomeUiEvent.NavigateToLogin -> onDialogConfirmed()
            HomeUiEvent.DisplayLogOutConfirmation -> showInfoDialog()
            // The kits dialog is reached only through a remote availability check.
            HomeUiEvent.DisplayCovidTestKitsDialog -> checkCovidTestKitsAvailability()
        }
    }

    fun onCarouselItemClicked(item: CarouselData) {
        // Matches the card's id against CarouselComponent ids; a card whose id matches none of the
        // three is ignored.
        when (item.id) {
            CarouselComponent.GET_NOTIFICATIONS.id -> onNotificationOpened()
            CarouselComponent.NEW_FEATURE.id -> onFeaturesOpened()
            // Go paperless fetches communication preferences first and navigates only once they
            // arrive.
            CarouselComponent.GO_PAPERLESS.id -> loadCommunicationPreferences()
        }
    }

    //*******************
    // State
    //*******************

    private fun updateTiles(action: (MutableMap<String, SingleItemData?>) -> Unit) {
        // The local val is the same map as the field, so action changes the shared tiles map in
        // place.
        val tiles = tiles
        action(tiles)
        // mutableMapOf keeps keys in first-insertion order, and a hidden tile keeps its key with a
        // null value, so dashboardTiles lists visible tiles in the order their ids were first
        // written, shown or hidden. Example: prescriptions, then automatic refill, then orders
        // gives that order; hiding and re-showing orders keeps it third.
        val data = tiles.values.filterNotNull()
        // The whole list is republished on every call, even when action left the map unchanged.
        updateUiState { it.copy(dashboardTiles = data) }
    }

    internal fun updateUiState(updateAction: (HomeViewState) -> HomeViewState) {
        // Every state change in this class funnels through here; updateAction gets the store's
        // current value inside stateStore.update, so it must build its result from that argument,
        // not from a state captured earlier.
        viewModelScope.launch {
            stateStore.update { updateAction(it) }
        }
    }

    /**
     * The refresh indicator is set at once, before any repository reports. The refreshing
     * collector clears it later. The members are read again for each call.
     */
    fun refreshHome() {
        // Refresh is set straight away so the indicator shows before any repository reports;
        // unlike the refreshing collector, this replaces Skeleton too.
        updateUiState { it.copy(loadingState = LoadingState.Refresh) }
        accountRepository.forceReload()
        // Orders and prescriptions are refreshed for the member list; the balance reload takes no
        // members.
        orderRepository.refreshOrders(profileRepository.getMembers())
        prescriptionRepository.refreshPrescriptions(profileRepository.getMembers())
    }

    fun clearCobrandLogo() {
        // Nothing else in this class sets the logo URL again after init, so once cleared it stays
        // None.
        updateUiState { it.copy(cobrandLogoUrl = None) }
    }

    private fun showEmergencyMessage(emergencyMessage: EmergencyMessage) {
        // A new message replaces the previous one; the state holds one emergency message at a
        // time.
        updateUiState { it.copy(emergencyMessage = Some(emergencyMessage)) }
    }

    fun dismissEmergencyMessage(emergencyMessage: EmergencyMessage) {
        esiAnalyticsTracker.trackEmergency()
        // The message's version is stored as the last dismissed id before the message leaves the
        // state.
        sharedPreferencesManager.saveLastEmergencyMessageDismissedId(emergencyMessage.version)
        updateUiState { it.copy(emergencyMessage = None) }
    }

    fun dismissCarouselItem(data: CarouselData) {
        viewModelScope.launch {
            // dismissItem suspends and returns the remaining items, which replace carouselData
            // whole.
            val items = carouselRepository.dismissItem(data)
            updateUiState { it.copy(carouselData = items) }
        }
    }

    //*****************************
    // Messages
    //*****************************

    // Only the head of the queue is shown; the next one follows when it is dismissed.
    fun enqueueMessage(message: OverlayState) {
        // The emptiness check and the add both run inside the update lambda. Example: with an
        // empty queue, enqueuing A shows A; enqueuing B then gives the queue [A, B] and the state
        // stays on A until clearMessage.
        updateUiState { currentState ->
            val wasEmpty = messageQueue.isEmpty()
            messageQueue.add(message)
            if (wasEmpty) {
                currentState.copy(interstitial = UIEvent.of(message))
            } else {
                currentState
            }
        }
    }

    fun clearMessage() {
        updateUiState { currentState ->
            messageQueue.poll()
            // Example: the queue [A, B] becomes [B] and B is shown; the queue [B] becomes empty
            // and an empty UIEvent replaces it.
            val next = messageQueue.peek()
            if (next != null) {
                currentState.copy(interstitial = UIEvent.of(next))
            } else {
                currentState.copy(interstitial = UIEvent())
            }
        }
    }

    private fun showCoverageSelection(coverages: List<Coverage>, defaultCoverageGroupId: String) {
        // Goes into the overlay queue, so it waits while another overlay is up.
        enqueueMessage(OverlayState.MultipleCoverage(coverages, defaultCoverageGroupId))
        profileRepository.getProfileId()?.let(sharedPreferencesManager::addDefaultCoverageSelectedProfile)
    }

    private fun showPreferencePromptMessage() {
        enqueueMessage(OverlayState.WelcomeOverlay)
    }

    //*****************************
    // Dialogs
    //*****************************

    fun dismissDialog() {
        // dialogState holds one dialog at a time; every show below replaces whatever dialog was
        // set, and None closes it.
        updateUiState { it.copy(dialogState = DialogState.None) }
    }

    fun showLoadingDialog() {
        // Shown before each remote request; that request's callback replaces it with an error
        // dialog, a result dialog, or None plus navigation.
        updateUiState { it.copy(dialogState = DialogState.Loading) }
    }

    private fun showErrorDialog() {
        updateUiState { it.copy(dialogState = DialogState.Error) }
    }

    private fun showNetworkErrorDialog() {
        updateUiState { it.copy(dialogState = DialogState.NetworkError) }
    }

    fun showInfoDialog() {
        updateUiState { it.copy(dialogState = DialogState.LogoutConfirmation) }
    }

    //*****************************
    // Navigation
    //*****************************

    fun onNotificationOpened() {
        // Navigation is a state field wrapped in UIEvent.of; this handler and onFeaturesOpened
        // send no analytics, unlike most handlers below.
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToNotificationPreferences)) }
    }

    fun onFeaturesOpened() {
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.DisplayNewFeatureToast)) }
    }

    fun onOpportunitiesClicked() {
        // Opportunities, no-opportunities and compare-prices clicks all record the same
        // retail-to-mail event and differ only in destination.
        esiAnalyticsTracker.trackRetailToMailClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToOpportunitiesList)) }
    }

    fun onOrdersClicked() {
        esiAnalyticsTracker.trackOrdersClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToOrders)) }
    }

    fun onSelbeToClicked() {
        esiAnalyticsTracker.trackSelbeToClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToSelbeToProducts)) }
    }

    fun onPayBillClicked() {
        esiAnalyticsTracker.trackPayBillClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToPayABill)) }
    }

    fun onCashPrescriptionClicked(prescription: Prescription) {
        // Records the same event as the prescriptions tile but opens that prescription's details.
        esiAnalyticsTracker.trackPrescriptionsClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToPrescriptionDetails(prescription))) }
    }

    fun onPrescriptionsClicked() {
        esiAnalyticsTracker.trackPrescriptionsClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToPrescriptions)) }
    }

    fun onRequestRxClicked() {
        esiAnalyticsTracker.trackRequestRxClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToRequestRx)) }
    }

    fun onNoOpportunitiesClicked() {
        esiAnalyticsTracker.trackRetailToMailClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToRetailToMailEducation)) }
    }

    fun onSavingsAdvisorClicked() {
        esiAnalyticsTracker.trackSavingsAdvisorClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToSavingsAdvisor)) }
    }

    fun onLinkClicked(url: String) {
        esiAnalyticsTracker.trackLinkClicked(url)
        // The URL is tracked and passed to the navigation event as given.
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.OpenEmergencyMessageLink(url))) }
    }

    fun onActionRequiredClicked() {
        esiAnalyticsTracker.trackActionRequiredClicked()
        // Goes to the prescriptions list, the same destination as onPrescriptionsClicked, but
        // tracked as an action-required click.
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToPrescriptions)) }
    }

    fun onAutomaticRefillClicked() {
        esiAnalyticsTracker.trackAutomaticRefillClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToAutomaticRefills)) }
    }

    fun onComparePricesClicked(prescription: Prescription) {
        esiAnalyticsTracker.trackRetailToMailClicked()
        updateUiState { it.copy(navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToComparePrices(prescription))) }
    }

    fun onDialogConfirmed() {
        // Closing the dialog and navigating to login happen in one copy, so no state is published
        // with only one of the two changes.
        updateUiState {
            it.copy(
                dialogState = DialogState.None,
                navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToLogin)
            )
        }
    }

    //*****************************
    // Remote requests
    //*****************************

    fun loadCommunicationPreferences() {
        // The loading dialog appears before the request, and each callback outcome replaces it.
        showLoadingDialog()
        profileRepository.fetchPersonPreferences(object : ResultCallback<CommunicationPreferencesResponse>() {
            override fun onError(error: ApiError) {
                // An API error shows the generic error dialog and a lost connection the network
                // one; neither navigates.
                showErrorDialog()
            }

            override fun onNoConnection() {
                showNetworkErrorDialog()
            }

            override fun onValue(result: CommunicationPreferencesResponse) {
                // On success the dialog closes and the four fields from the response travel with
                // the navigation event.
                updateUiState {
                    it.copy(
                        dialogState = DialogState.None,
                        navigationEvent = UIEvent.of(
                            HomeNavigationEvent.NavigateToCommunicationPreferences(
                                result.email,
                                result.voiceNumber,
                                result.textNumber,
                                result.preferences
                            )
                        )
                    )
                }
            }
        })
    }

    fun onOrderSelected(order: Order, index: Int) {
        // The position in the orders section is tracked with the order before any request is made.
        esiAnalyticsTracker.trackOrderSelected(order, index)
        showLoadingDialog()
        // Details are looked up by the order's invoice, rx and pharmacy numbers.
        orderRepository.fetchOrderDetailsByOrderNumber(order.invoiceNumber, order.rxNumber, order.pharmacyNumber, object : ResultCallback<OrderDetails>() {
            override fun onError(error: ApiError) {
                // A failed lookup, whether an API error or no connection, closes the loading
                // dialog and falls back to the orders list instead of showing an error.
                updateUiState {
                    it.copy(dialogState = DialogState.None, navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToOrders))
                }
            }

            override fun onNoConnection() {
                updateUiState {
                    it.copy(dialogState = DialogState.None, navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToOrders))
                }
            }

            override fun onValue(result: OrderDetails) {
                // Success closes the dialog and navigates with the fetched details.
                updateUiState {
                    it.copy(
                        dialogState = DialogState.None,
                        navigationEvent = UIEvent.of(HomeNavigationEvent.NavigateToOrderDetails(result))
                    )
                }
            }
        })
    }

    fun checkCovidTestKitsAvailability() {
        showLoadingDialog()
        covidTestKitsRepository.registerCallback(object : ResultCallback<CovidTestKitsAvailabilityDetails?>() {
            override fun onError(error: ApiError) {
                // Error code 4026 is treated as the unavailable case and returns before the
                // generic error dialog; any other code gets the generic one.
                if (error.errorCode == 4026) {
                    updateUiState { it.copy(dialogState = DialogState.CovidTestKitsUnavailable) }
                    return
                }
                showErrorDialog()
            }

            override fun onNoConnection() {
                showNetworkErrorDialog()
            }

            override fun onValue(result: CovidTestKitsAvailabilityDetails?) {
                // Kits are summed over all members; a null result or a null member list sums to 0.
                // Example: members with 0 and 2 kits give 2, so the available dialog shows.
                var availableKits = 0
                for (member in result?.availableKitDetails.orEmpty()) {
                    availableKits += member.availableKits
                }
                // availableKits above 0 already means result had members and so is non-null; the
                // explicit check lets result be passed as non-null to CovidTestKitsAvailable.
                if (availableKits > 0 && result != null) {
                    esiAnalyticsTracker.trackCovidTestKitsAvailable()
                    updateUiState { it.copy(dialogState = DialogState.CovidTestKitsAvailable(result)) }
                    return
                }
                // A total of zero, including from an empty or missing list, gives the unavailable
                // dialog.
                updateUiState { it.copy(dialogState = DialogState.CovidTestKitsUnavailable) }
            }
        })
    }

    //*****************************
    // Hidden tiles
    //*****************************

    private fun hideActionRequiredTile() {
        // Each hide writes null for its id rather than removing the key, so the tile leaves
        // dashboardTiles but keeps its place for a later show; hiding an id never shown still
        // records the key with null.
        updateTiles { tiles -> tiles[ACTION_REQUIRED_TILE_ID] = null }
    }

    private fun hideCashActionRequiredTile() {
        // Clears whichever of the four cash messages held the slot.
        updateTiles { tiles -> tiles[CASH_ACTION_REQUIRED_TILE_ID] = null }
    }

    fun hideCovidTestKitsTile() {
        updateTiles { tiles -> tiles[COVID_TEST_KITS_TILE_ID] = null }
    }

    private fun hideOrderStatusSection() {
        updateTiles { tiles -> tiles[ORDERS_STATUS_SECTION_ID] = null }
    }

    private fun hideOrdersTile() {
        updateTiles { tiles -> tiles[ORDERS_TILE_ID] = null }
    }

    fun hideSelbeToTile() {
        updateTiles { tiles -> tiles[OVER_THE_COUNTER_TILE_ID] = null }
    }

    private fun hidePayABillTile() {
        updateTiles { tiles -> tiles[PAY_A_BILL_TILE_ID] = null }
    }

    fun hideRequestRxTile() {
        updateTiles { tiles -> tiles[REQUEST_RX_TILE_ID] = null }
    }

    private fun hideRetailToMailTile() {
        updateTiles { tiles -> tiles[RETAIL_TO_MAIL_TILE_ID] = null }
    }

    private fun hideSavingsAdvisorTile() {
        updateTiles { tiles -> tiles[SAVINGS_ADVISOR_TILE_ID] = null }
    }

    //*****************************
    // Shown tiles
    //*****************************

    private fun showOrderStatusSection(orders: List<Order>) {
        // Each show stores a SingleItemData whose lambda builds the content when the UI composes
        // it, so resources, theme colours and strings come from that composition's context, not
        // from when the tile was stored. This section keeps only the top and bottom of the given
        // padding.
        updateTiles { tiles ->
            tiles[ORDERS_STATUS_SECTION_ID] = SingleItemData(SingleItemData.Priority.MEDIUM, ORDERS_STATUS_SECTION_ID) { paddingValues ->
                OrderDetailsDashboardSection(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                    orders = orders,
                    onTileClick = { index, order -> onIntent(HomeUiEvent.RequestOrderDetailsAndNavigate(order, index)) }
                )
            }
        }
    }

    private fun showOrdersTile() {
        updateTiles { tiles ->
            tiles[ORDERS_TILE_ID] = SingleItemData(SingleItemData.Priority.MEDIUM, ORDERS_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                // Tiles of this shape all use DashboardTile and differ in colour attribute, image,
                // strings, click event and priority.
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundOrders)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_cart),
                    title = stringResource(R.string.home_orders_tile_title),
                    subtitle = stringResource(R.string.home_orders_tile_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToOrders) }
                )
            }
        }
    }

    private fun showPayABillTile(amount: BigDecimal) {
        updateTiles { tiles ->
            tiles[PAY_A_BILL_TILE_ID] = SingleItemData(SingleItemData.Priority.LOW, PAY_A_BILL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                // The amount is fixed when the tile is stored and formatted at composition by a
                // formatter given Locale.US rather than the device locale.
                val formatter = CurrencyFormatter(context.resources, Locale.US)
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundPayBill)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_pay_bill),
                    title = stringResource(R.string.home_payment_tile_title),
                    subtitle = stringResource(R.string.home_payment_tile_sub_title, formatter.format(amount)),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToPayABill) }
                )
            }
        }
    }

    private fun showActionRequiredTile() {
        updateTiles { tiles ->
            tiles[ACTION_REQUIRED_TILE_ID] = SingleItemData(SingleItemData.Priority.CRITICAL, ACTION_REQUIRED_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                // Action required uses CRITICAL priority and an IconSpec.Icon rather than an
                // image, as the cash tiles do.
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.dashboardTileBarActionRequired)),
                    dashboardTileImage = IconSpec.Icon(R.drawable.icon_error_action_required),
                    title = stringResource(R.string.home_action_required_tile_title),
                    subtitle = stringResource(R.string.home_action_required_tile_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToActionRequired) }
                )
            }
        }
    }

    private fun showSavingsAdvisorTile() {
        updateTiles { tiles ->
            tiles[SAVINGS_ADVISOR_TILE_ID] = SingleItemData(SingleItemData.Priority.CRITICAL, SAVINGS_ADVISOR_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundSavingsAdvisor)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_warning_new),
                    title = stringResource(R.string.home_savings_advisor_title),
                    subtitle = stringResource(R.string.home_savings_advisor_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToSavingsAdvisor) }
                )
            }
        }
    }

    fun showPrescriptionListTile() {
        updateTiles { tiles ->
            tiles[PRESCRIPTIONS_TILE_ID] = SingleItemData(SingleItemData.Priority.MEDIUM, PRESCRIPTIONS_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundPrescriptions)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_prescriptions),
                    title = stringResource(R.string.home_prescriptions_tile_title),
                    subtitle = stringResource(R.string.home_prescriptions_tile_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToPrescriptions) }
                )
            }
        }
    }

    private fun showOpportunitiesLoadingTile() {
        // If any retail-to-mail tile is already present, including a real result, a later Loading
        // state leaves it in place instead of swapping back to the placeholder; the map is read
        // directly because updateTiles always writes.
        if (tiles[RETAIL_TO_MAIL_TILE_ID] != null) {
            return
        }
        // The placeholder and the no-opportunities tile have LOW priority, while the list and
        // compare-prices results use HIGH.
        updateTiles { tiles ->
            tiles[RETAIL_TO_MAIL_TILE_ID] = SingleItemData(SingleItemData.Priority.LOW, RETAIL_TO_MAIL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundDeliveryActions)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_shipping),
                    title = stringResource(R.string.home_retail_to_mail_loading_title),
                    subtitle = stringResource(R.string.home_retail_to_mail_loading_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToOpportunitiesList) }
                )
            }
        }
    }

    private fun showNoOpportunitiesTile() {
        updateTiles { tiles ->
            tiles[RETAIL_TO_MAIL_TILE_ID] = SingleItemData(SingleItemData.Priority.LOW, RETAIL_TO_MAIL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundDeliveryActions)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_shipping),
                    title = stringResource(R.string.home_retail_to_mail_no_opportunities_title),
                    subtitle = stringResource(R.string.home_retail_to_mail_no_opportunities_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToRetailToMailEducation) }
                )
            }
        }
    }

    private fun showOpportunitiesListSavingsTile(prescriptions: List<Prescription>) {
        // The total is computed once from the list when the tile is stored; the title shows it
        // formatted at composition.
        val savings = prescriptions.totalAnnualSavings()
        updateTiles { tiles ->
            tiles[RETAIL_TO_MAIL_TILE_ID] = SingleItemData(SingleItemData.Priority.HIGH, RETAIL_TO_MAIL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                val formatter = CurrencyFormatter(context.resources, Locale.US)
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundDeliveryActions)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_shipping),
                    title = stringResource(R.string.home_retail_to_mail_multiple_savings_title, formatter.format(savings)),
                    subtitle = stringResource(R.string.home_retail_to_mail_multiple_savings_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToOpportunitiesList) }
                )
            }
        }
    }

    private fun showOpportunitiesListConvenienceTile() {
        updateTiles { tiles ->
            tiles[RETAIL_TO_MAIL_TILE_ID] = SingleItemData(SingleItemData.Priority.HIGH, RETAIL_TO_MAIL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundDeliveryActions)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_shipping),
                    title = stringResource(R.string.home_retail_to_mail_multiple_convenience_title),
                    subtitle = stringResource(R.string.home_retail_to_mail_multiple_convenience_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToOpportunitiesList) }
                )
            }
        }
    }

    private fun showComparePricesSavingsTile(prescription: Prescription) {
        // A missing opportunity, pricing or annualSavings gives zero, which the title then shows
        // formatted.
        val savings = prescription.opportunity?.pricing?.annualSavings ?: BigDecimal.ZERO
        updateTiles { tiles ->
            tiles[RETAIL_TO_MAIL_TILE_ID] = SingleItemData(SingleItemData.Priority.HIGH, RETAIL_TO_MAIL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                val formatter = CurrencyFormatter(context.resources, Locale.US)
                // The drug name goes into the subtitle, and a click opens compare prices for this
                // prescription.
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundDeliveryActions)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_shipping),
                    title = stringResource(R.string.home_retail_to_mail_single_savings_title, formatter.format(savings)),
                    subtitle = stringResource(R.string.home_retail_to_mail_single_savings_sub_title, prescription.drug.name),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToComparePrices(prescription)) }
                )
            }
        }
    }

    private fun showComparePricesConvenienceTile(prescription: Prescription) {
        updateTiles { tiles ->
            tiles[RETAIL_TO_MAIL_TILE_ID] = SingleItemData(SingleItemData.Priority.HIGH, RETAIL_TO_MAIL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundDeliveryActions)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_shipping),
                    title = stringResource(R.string.home_retail_to_mail_single_convenience_title),
                    subtitle = stringResource(R.string.home_retail_to_mail_single_convenience_sub_title, prescription.drug.name),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToComparePrices(prescription)) }
                )
            }
        }
    }

    private fun showAllCashOrdersCancelledTile() {
        updateTiles { tiles ->
            tiles[CASH_ACTION_REQUIRED_TILE_ID] = SingleItemData(SingleItemData.Priority.CRITICAL, CASH_ACTION_REQUIRED_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                // The all-cancelled and multiple-not-covered tiles open the prescriptions list;
                // the single-prescription cash tiles open that prescription's details.
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.orderStatusCanceled)),
                    dashboardTileImage = IconSpec.Icon(R.drawable.icon_action_required),
                    title = stringResource(R.string.home_cash_pricing_tile_title),
                    subtitle = stringResource(R.string.home_cash_pricing_tile_message_cancelled_multiple),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToPrescriptions) }
                )
            }
        }
    }

    private fun showMultipleCashPrescriptionsNotCoveredTile() {
        updateTiles { tiles ->
            tiles[CASH_ACTION_REQUIRED_TILE_ID] = SingleItemData(SingleItemData.Priority.CRITICAL, CASH_ACTION_REQUIRED_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.orderStatusCanceled)),
                    dashboardTileImage = IconSpec.Icon(R.drawable.icon_action_required),
                    title = stringResource(R.string.home_cash_pricing_tile_title),
                    subtitle = stringResource(R.string.home_cash_pricing_tile_message_new_multiple),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToPrescriptions) }
                )
            }
        }
    }

    private fun showSingleCashOrderCancelledTile(prescription: Prescription) {
        updateTiles { tiles ->
            tiles[CASH_ACTION_REQUIRED_TILE_ID] = SingleItemData(SingleItemData.Priority.CRITICAL, CASH_ACTION_REQUIRED_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                val formatter = CurrencyFormatter(context.resources, Locale.US)
                // cashPrice is read at composition, from the prescription captured when the tile
                // was stored.
                val cashPrice = prescription.actionableInfo?.cashPrice
                // Without a cash price the generic cancelled message is shown.
                val message = if (cashPrice == null) {
                    null
                } else {
                    stringResource(
                        R.string.home_cash_pricing_tile_message_cancelled_single,
                        prescription.drug.name,
                        formatter.format(cashPrice)
                    )
                }
                // The fallback subtitle is the same string the all-cancelled tile uses.
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.orderStatusCanceled)),
                    dashboardTileImage = IconSpec.Icon(R.drawable.icon_action_required),
                    title = stringResource(R.string.home_cash_pricing_tile_title),
                    subtitle = message ?: stringResource(R.string.home_cash_pricing_tile_message_cancelled_multiple),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToPrescriptionDetails(prescription)) }
                )
            }
        }
    }

    private fun showSingleCashPrescriptionNotCoveredTile(prescription: Prescription) {
        updateTiles { tiles ->
            tiles[CASH_ACTION_REQUIRED_TILE_ID] = SingleItemData(SingleItemData.Priority.CRITICAL, CASH_ACTION_REQUIRED_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.orderStatusCanceled)),
                    dashboardTileImage = IconSpec.Icon(R.drawable.icon_action_required),
                    title = stringResource(R.string.home_cash_pricing_tile_title),
                    subtitle = stringResource(R.string.home_cash_pricing_tile_message_new_single),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToPrescriptionDetails(prescription)) }
                )
            }
        }
    }

    fun showAutomaticRefillTile() {
        updateTiles { tiles ->
            tiles[AUTOMATIC_REFILL_TILE_ID] = SingleItemData(SingleItemData.Priority.MEDIUM, AUTOMATIC_REFILL_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundAutomaticRefill)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_automatic_refills),
                    title = stringResource(R.string.auto_refills_title),
                    subtitle = stringResource(R.string.auto_refills_dashboard_subtitle),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToAutomaticRefills) }
                )
            }
        }
    }

    fun showCovidTestKitsTile() {
        updateTiles { tiles ->
            tiles[COVID_TEST_KITS_TILE_ID] = SingleItemData(SingleItemData.Priority.HIGH, COVID_TEST_KITS_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                // The tile only starts the availability check; which dialog follows depends on
                // that request.
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundCovidTestKit)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_covid_test_kit),
                    title = stringResource(R.string.home_covid_test_kit_tile_title),
                    subtitle = stringResource(R.string.home_covid_test_kit_tile_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.DisplayCovidTestKitsDialog) }
                )
            }
        }
    }

    fun showRequestRxTile() {
        updateTiles { tiles ->
            tiles[REQUEST_RX_TILE_ID] = SingleItemData(SingleItemData.Priority.LOW, REQUEST_RX_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.dashboardTileBarMeldeRel)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_request_new_rx_tile),
                    title = stringResource(R.string.home_request_rx_tile_title),
                    subtitle = stringResource(R.string.home_request_rx_tile_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToRequestRx) }
                )
            }
        }
    }

    fun showSelbeToTile(isNew: Boolean) {
        updateTiles { tiles ->
            tiles[OVER_THE_COUNTER_TILE_ID] = SingleItemData(SingleItemData.Priority.MEDIUM, OVER_THE_COUNTER_TILE_ID) { paddingValues ->
                val context = LocalContext.current
                // The badge is built on each composition, and takeIf makes it null when isNew is
                // false; when present it takes its colour from the tile's own background
                // attribute.
                DashboardTile(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    color = Color(context.getThemeAttrData(R.attr.backgroundSelbeTo)),
                    dashboardTileImage = IconSpec.Image(R.drawable.icon_home_delivery),
                    badge = DashboardBadge(
                        stringResource(R.string.common_new),
                        Color(context.getThemeAttrData(R.attr.backgroundSelbeTo)),
                        badgeTextColor
                    ).takeIf { isNew },
                    title = stringResource(R.string.over_the_counter_home_tile_title),
                    subtitle = stringResource(R.string.over_the_counter_home_tile_sub_title),
                    onTileClick = { onIntent(HomeUiEvent.NavigateToSelbeToProducts) }
                )
            }
        }
    }

    /**
     * Keys of the tiles map, each equal to its constant's own name and also passed to
     * SingleItemData as its id; OVER_THE_COUNTER_TILE_ID is the key used for the SelbeTo tile.
     */
    companion object {
        private const val ACTION_REQUIRED_TILE_ID = "ACTION_REQUIRED_TILE_ID"
        private const val AUTOMATIC_REFILL_TILE_ID = "AUTOMATIC_REFILL_TILE_ID"
        private const val CASH_ACTION_REQUIRED_TILE_ID = "CASH_ACTION_REQUIRED_TILE_ID"
        private const val COVID_TEST_KITS_TILE_ID = "COVID_TEST_KITS_TILE_ID"
        /**
         * The orders status section and the generic orders tile use separate keys, which lets the
         * order collector swap one for the other.
         */
        private const val ORDERS_STATUS_SECTION_ID = "ORDERS_STATUS_SECTION_ID"
        private const val ORDERS_TILE_ID = "ORDERS_TILE_ID"
        private const val OVER_THE_COUNTER_TILE_ID = "OVER_THE_COUNTER_TILE_ID"
        private const val PAY_A_BILL_TILE_ID = "PAY_A_BILL_TILE_ID"
        private const val PRESCRIPTIONS_TILE_ID = "PRESCRIPTIONS_TILE_ID"
        private const val REQUEST_RX_TILE_ID = "REQUEST_RX_TILE_ID"
        private const val RETAIL_TO_MAIL_TILE_ID = "RETAIL_TO_MAIL_TILE_ID"
        private const val SAVINGS_ADVISOR_TILE_ID = "SAVINGS_ADVISOR_TILE_ID"
    }
}
