package app.navigation4

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator

import app.activity.resetActivityState
import app.analytics.FeatureFlags
import app.auth.LoginSessionManager
import app.bottomsheet.PrescriptionTransferDirections
import app.cart.review.ToOrderFailureDirections
import app.callbacks.EmptyCallback
import app.common.StateHolderList
import config.AppConfig
import app.core.error.ApiError
import app.core.error.Outcome
import app.covidtest.CovidTestKitsFragmentDirections
import app.fingerprint.FingerprintSetupFragmentDirections
import app.home.dashboard.OrderDetailsFragmentDirections
import app.esi.login.MultiFactorDirections
import app.mfa.FactorSelectionDirections
import app.mfa.MfaNavDirections
import app.mfa.SettingsNavDirections
import app.navigation.AppSettingsDirections
import app.navigation.PriorAuthorizationDirections
import app.navigation.ScreenDirections
import app.navigation2.NavOptionsFactory
import app.navigation2.NavigationHandler
import app.navigation2.hasBackStackEntry
import app.orders.OrderRepository
import app.navigation3.Tracker
import app.payment.PaymentMethodDirections
import app.prescription.PrescriptionDirections
import app.prescription2.PrescriptionManager
import app.pridevan.details.PriorAuthorizationCaseDetailsFragmentDirections
import app.profile2.ProfileRepository
import app.promotions.PromotionsDirections
import app.reminder.ui.PharmacyLocatorDirections
import app.reminder.ui.ReminderNavigationDirections
import app.melderel.ConfirmDoctorDirections
import app.melderel.ZalnoTroNavigation
import app.melderel.MeldeRelDirections
import app.melderel.MeldeRelDoctorNavigation
import app.melderel.MeldeRelNavigation
import app.settings.SettingsFragmentDirections
import app.support.SupportDirections
import app.ui.digitalid.DigitalIdFragmentDirections
import app.ui.theme.MobilePatientAndroidTheme
import app.vaccinations.details.VaccinationDetailsDirections
import app.communication.preferences.HealthDataPrivacyNavigation
import app.communication.preferences.PaperlessDocumentsDirections
import app.communication.preferences.PreferredCommunicationDirections
import app.communication.preferences.ProfileNavigation
import account.balance.AccountBalanceViewModel
import cart2.CartRepository
import contactus.ContactUsBottomSheet
import emergency.EmergencyMessageRepository
import orders.NewOrderDirections
import orders.OrderFragmentDirections
import orders.ui.OrderDirections
import orders.ui.OrderFlowDirections
import payment.PaymentDirections
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.mfa.FactorType
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderSummary
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.patient.data.local.DeliverySchedulingType
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import com.fentero.patient.ui.BaseActivity
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.mfa.Authenticator
import com.fentero.patient.ui.mfa.FactorChangeDirections
import com.fentero.patient.ui.mfa.ToFactorVerificationDirections
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioScreenType
import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData
import com.fentero.patient.ui.refill.OrderConfirmationFragment
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.fentero.patient.ui.vaccinations.MemberVaccination
import com.fentero.patient.utility.RevealAnimationSettings
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Central router for app screens. Every navigation goes through the NavController supplied by
 * navControllerProvider, and the repositories are held only so sign-out can reset them.
 */
class Navigator2(
    private val activity: BaseActivity,
    private val authRepository: LoginSessionManager,
    private val profileRepository: ProfileRepository,
    private val accountRepository: AccountBalanceViewModel,
    private val prescriptionRepository: PrescriptionManager,
    private val contentRepository: EmergencyMessageRepository,
    private val cartRepository: CartRepository,
    private val orderRepository: OrderRepository,
    private val cacheManager: CacheManager,
    private val stateHolderManager: StateHolderList,
    private val appFeatureFlags: FeatureFlags,
    private val imageManager: Tracker,
    navControllerProvider: () -> NavController?
) : NavigationHandler(navControllerProvider, activity, activity.navigationHost()) {

    /**
     * Compose state read by ContactUsSheetBody. Flipping it recomposes the sheet in or out, while
     * the ComposeView itself keeps its content.
     */
    private val contactUsSheetVisible = mutableStateOf(false)

    /**
     * Order matters here. Activity state is cleared before sign-out, and only then is the login
     * screen shown with clearSession set. This is the only path that passes clearSession = true;
     * the other sign-out helpers keep the session flag false.
     */
    fun logOut() {
        clearActivityState()
        signOutOfAuth()
        navigateToMainGraphWithOptions(showConfirmationPopup = false, clearSession = true)
    }

    fun navigateToFactorEntry(
        factor: FactorType,
        value: String,
        phoneId: String
    ) {
        navigateToDirections(navController, MfaNavDirections.toFactorEntry(factor, value, phoneId))
    }

    fun navigateToDeviceSettings(launchFromAccount: Boolean) {
        navigateToDirections(
            navController,
            AppSettingsDirections.deviceSettings(launchFromAccount),
        )
    }

    fun clearActivityState() {
        resetActivityState(activity)
    }

    fun navigateToAuthenticatorSetupEmail(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        name: String
    ) {
        // The current screen is popped first, so back from verification skips it.
        navController.popBackStack()
        navigateToDirections(
            navController,
            ToFactorVerificationDirections.toFactorVerification(
                emailAuthenticator, deviceAuthenticator, emailAuthenticator,
                true, null, false, name
            )
        )
    }

    fun navigateToNotificationSettings() {
        navigateToDirections(navController, AppSettingsDirections.notificationSettings())
    }

    fun navigateToDeepLink(deepLink: DeepLink? = null) {
        val directions = AuthNavGraphDirections.deepLink(deepLink)
        // Pops everything above the main graph without removing the graph itself, so the deep link
        // destination opens directly over it.
        val options = NavOptions.Builder().setPopUpTo(R.id.main_nav_graph, false).build()
        navController.navigate(directions, options)
    }

    fun navigateToAuthenticatorSetup(
        fromAuthenticator: Authenticator.Email?,
        fromDeviceAuthenticator: Authenticator.Sms?,
        selectedAuthenticator: Authenticator,
        sessionId: String?
    ) {
        navigateToDirections(
            navController,
            FactorSelectionDirections.toFactorVerificationFromSelection(
                fromAuthenticator, fromDeviceAuthenticator, selectedAuthenticator, false, sessionId, false, null
            )
        )
    }

    fun navigateToReminderTemplate(reminderTemplate: ReminderTemplate) {
        navigateToDirections(
            navController,
            ReminderNavigationDirections.toReminderDetails(reminderTemplate)
        )
    }

    fun navigateToAuthenticatorVerification(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        name: String,
        deepLink: DeepLink?
    ) {
        navigateToDirections(
            navController,
            MultiFactorDirections.toFactorVerification(
                emailAuthenticator, deviceAuthenticator, emailAuthenticator, false, null, true, name, deepLink
            )
        )
    }

    fun navigateToPreferences(launchFromAccount: Boolean) {
        navigateToDirections(
            navController,
            AppSettingsDirections.preferences(launchFromAccount),
        )
    }

    /**
     * The inclusive pop drops any existing launcher entry, so only the newly opened launcher stays
     * on the stack.
     */
    fun navigateToLauncher() {
        navigateToDirections(
            navController,
            AuthNavGraphDirections.launcher(),
            NavOptions.Builder().setPopUpTo(R.id.launcherFragment, inclusive = true).build()
        )
    }

    fun navigateToAuthenticatorChange(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        selectedAuthenticator: Authenticator,
        name: String
    ) {
        // The selection screen is popped before verification opens, so back from verification
        // returns to whatever preceded it.
        navController.popBackStack()
        navigateToDirections(
            navController,
            FactorChangeDirections.toFactorVerification(
                emailAuthenticator,
                deviceAuthenticator,
                selectedAuthenticator,
                false, null, false, name
            )
        )
    }

    fun navigateToZalnoTroDrug(argDrug: ZalnoTroDrug? = null) {
        navigateToDirections(
            navController,
            ZalnoTroNavigation.zalnoTroDrug(argDrug)
        )
    }

    fun signOutAndGoHome(showConfirmationPopup: Boolean = false) {
        signOutOfAuth()
        navigateToMainGraphWithOptions(showConfirmationPopup, clearSession = false)
    }

    fun navigateToAccountSection() {
        navigateHomeWithDirections(ScreenDirections.factory.feedback())
    }

    fun navigateToPromotions() {
        navigateToDirections(navController, PromotionsDirections.promotions(true))
    }

    fun navigateToFaq() {
        navigateToDirections(navController, ConfirmDoctorDirections.confirmDoctor())
    }

    /**
     * Unlike signOutAndGoHome, this clears the stored username first, so the login screen opens
     * without it.
     */
    fun signOutAndClear(showConfirmationPopup: Boolean = false) {
        authRepository.clearUsername()
        signOutOfAuth()
        navigateToMainGraphWithOptions(showConfirmationPopup, clearSession = false)
    }

    fun navigateToSetupOptions(fromSettings: Boolean) {
        navigateToDirections(
            navController,
            MultiFactorDirections.toFingerprintSetup(
                fromSettings = fromSettings
            )
        )
    }

    fun navigateToHelp() {
        navigateToDirections(navController, MeldeRelDoctorNavigation.help())
    }

    fun navigateToDeepLinkTarget(deepLink: DeepLink?) {
        navigateToDirections(
            navController,
            FingerprintSetupFragmentDirections.deepLinkTarget(deepLink)
        )
    }

    fun navigateToRenewal() {
        navigateToDirections(navController, MeldeRelNavigation.meldeRel())
    }

    /**
     * A null deep link resets the stack to home. Any other value only pops the current screen.
     */
    fun navigateToDeepLinkOrHome(deepLink: DeepLink?) {
        when (deepLink) {
            null -> navigateToMainGraph()
            else -> popBackStack2()
        }
    }

    fun navigateToCheckout() {
        navigateToDirections(
            navController,
            SettingsNavDirections.Companion.toFingerprintSetup(
                fromSettings = true
            )
        )
    }

    fun goBack() {
        navController.popBackStack()
    }

    /**
     * Targets are checked in a fixed priority order: cart first, then new order details, then
     * legacy order details. Home is the fallback when none is on the back stack.
     */
    fun navigateBackToCart() {
        val inCart = hasBackStackEntry(navController, R.id.cartReviewFragment)
        val inOrder = hasBackStackEntry(navController, R.id.orderDetailsFragment)
        val inNewOrder = hasBackStackEntry(navController, R.id.newOrderDetailsFragment)
        when {
            inCart -> popBackStackTo(R.id.cartReviewFragment)
            inNewOrder -> {
                // The flag is written only after popping to an order details screen. The cart path
                // returns without it.
                popBackStackTo(R.id.newOrderDetailsFragment)
                setSavedStateValue("scheduleDateChanged", true)
            }
            inOrder -> {
                popBackStackTo(R.id.orderDetailsFragment)
                setSavedStateValue("scheduleDateChanged", true)
            }
            else -> navigateToMainGraph()
        }
    }

    fun navigateToDeepLinkCheckout(deepLink: DeepLink?) {
        navigateToDirections(
            navController,
            FingerprintSetupFragmentDirections.deepLinkCheckout(deepLink)
        )
    }

    fun navigateToCatalog() {
        navigateHomeWithDirections(ScreenDirections.factory.catalog())
    }

    /**
     * A pending confirmation popup takes priority over the back stack checks, so the user always
     * gets a plain pop in that case.
     */
    fun navigateBackToRefills(showConfirmationPopup: Boolean) {
        val inAutoRefill = hasBackStackEntry(navController, R.id.autoRefillListFragment)
        val inPrescription = hasBackStackEntry(navController, R.id.prescriptionListFragment)
        when {
            showConfirmationPopup -> popBackStack2()
            inAutoRefill -> popBackStackTo(R.id.autoRefillListFragment)
            inPrescription -> popBackStackTo(R.id.prescriptionListFragment)
            else -> navigateToMainGraph()
        }
    }

    fun navigateToDeepLinkHome(deepLink: DeepLink?) {
        navigateToDirections(navController, PromotionsDirections.promotionsFromDeepLink(true, deepLink))
    }

    fun navigateToBenefits() {
        navigateToDirections(navController, ZalnoTroNavigation.zalnoTroHome())
    }

    /**
     * Same priority as navigateBackToRefills: the popup flag first, then auto refill, then the
     * prescription list, then home.
     */
    fun navigateBackOrToRefills(showRefilledPopup: Boolean) {
        val inAutoRefill = hasBackStackEntry(navController, R.id.autoRefillListFragment)
        val inPrescription = hasBackStackEntry(navController, R.id.prescriptionListFragment)
        when {
            showRefilledPopup -> popBackStack2()
            inAutoRefill -> popBackStackTo(R.id.autoRefillListFragment)
            inPrescription -> popBackStackTo(R.id.prescriptionListFragment)
            else -> navigateToMainGraph()
        }
    }

    fun navigateToForceUpgrade(forceUpgrade: ForceUpgrade) {
        navigateToDirections(
            navController,
            ScreenDirections.factory.showForceUpgradeDialog(forceUpgrade),
        )
    }

    fun navigateToOrderHistory() {
        navigateToDirections(navController, MeldeRelDirections.orderHistory())
    }

    /**
     * Checks run in priority order, so auto refill wins when several list screens are on the
     * stack. Each branch opens a screen over home rather than popping back to the matched entry.
     */
    fun navigateBackToOrders() {
        val inAutoRefill = hasBackStackEntry(navController, R.id.autoRefillListFragment)
        val inOpportunities = hasBackStackEntry(navController, R.id.opportunitiesListFragment)
        val inPrescription = hasBackStackEntry(navController, R.id.prescriptionListFragment)
        when {
            inAutoRefill -> navigateToRecentOrders()
            inOpportunities -> navigateToRefillHistory()
            inPrescription -> navigateToOrderSetup()
            else -> navigateToMainGraph()
        }
    }

    fun navigateToAppointments() {
        navigateToDirections(navController, ProfileNavigation.appointments())
    }

    fun navigateToProfileSettings() {
        navigateToDirections(navController, MeldeRelDirections.profileSettings())
    }

    /**
     * When the new UI flag is on and the new order list is not on the back stack, the user goes to
     * account home and the legacy list is never tried. A false result from popBackStackTo is
     * treated as "not on the back stack".
     */
    fun navigateToOrders() {
        if (appFeatureFlags.isNewUiEnabled() && !popBackStackTo(
                R.id.newOrderListFragment,
                shouldInclude = false
            )
        ) {
            navigateToAccountHome()
            return
        }
        // Reuses an existing order list entry when there is one, so the stack never holds two
        // copies. Otherwise a fresh list is opened over home.
        if (!popBackStackTo(R.id.orderListFragment, shouldInclude = false)) {
            navigateToOrderList()
        }
    }

    /**
     * The inclusive pop-up removes the whole main graph, including any earlier home entry, so the
     * new home becomes the only entry above it.
     */
    fun navigateToMainGraph() {
        navigateToDirections(
            navController,
            ScreenDirections.factory.home(),
            NavOptionsFactory.factory
                .popUpToBuilder()
                .setPopUpTo(R.id.main_nav_graph, inclusive = true)
                .build()
        )
    }

    fun navigateToRefillScheduling() {
        navigateToDirections(navController, ZalnoTroNavigation.zalnoTroResults())
    }

    /**
     * Returns to an existing account settings entry if one is on the stack. Only when there is
     * none does it push a new one with the animated options.
     */
    fun navigateToAccountSettings() {
        if (!popBackStackTo(R.id.accountSettingsFragment, shouldInclude = false)) {
            navigateToDirections(
                navController,
                ScreenDirections.factory.accountSettings(),
                NavOptionsFactory.factory.animatedOptions()
            )
        }
    }

    /**
     * Here the pop-up is not inclusive, so the main graph entry stays and the login screen sits
     * directly above it. Activity state is cleared first, so the login screen never sees leftover
     * activity state.
     */
    fun navigateToMainGraphWithOptions(
        showConfirmationPopup: Boolean = false,
        clearSession: Boolean = false
    ) {
        clearActivityState()
        navigateToDirections(
            navController,
            ScreenDirections.factory.login(clearSession = clearSession, showConfirmationPopup = showConfirmationPopup),
            NavOptionsFactory.factory
                .popUpToBuilder()
                .setPopUpTo(R.id.main_nav_graph, inclusive = false)
                .build()
        )
    }

    fun navigateToBilling() {
        navigateToDirections(navController, MeldeRelDirections.billing())
    }

    fun navigateToCovidTestKits(covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails) {
        navigateToDirections(
            navController,
            CovidTestKitsFragmentDirections.companion.covidTestKits(covidTestKitsAvailabilityDetails),
        )
    }

    fun navigateToSupportChat() {
        navigateToDirections(navController, MeldeRelNavigation.supportChat())
    }

    fun navigateToAccountOverview() {
        navigateToDirections(navController, ScreenDirections.factory.accountOverview())
    }

    fun navigateToPharmacyLocator() {
        navigateToDirections(navController, PharmacyLocatorDirections.pharmacyLocator())
    }

    fun navigateToOffers() {
        navigateToDirections(navController, MeldeRelDoctorNavigation.offers())
    }

    fun navigateToAddressBook() {
        navigateToDirections(
            navController,
            ScreenDirections.factory.addressBook(AppConfig.addressBookUrl()),
        )
    }

    fun navigateToPaymentHistory() {
        navigateHomeWithDirections(ScreenDirections.factory.paymentHistory())
    }

    /**
     * Extras carry shared-element mappings for the fragment transition. No NavOptions are passed,
     * so the default options apply.
     */
    fun navigateToMedicationDetails(medicationName: String, extras: FragmentNavigator.Extras) {
        navigateToDirections(
            navController,
            MeldeRelDirections.medicationDetails(medicationName),
            null,
            extras
        )
    }

    fun navigateToAddDraveRio() {
        navigateToDirections(
            navController,
            ScreenDirections.factory.updateDraveRio(
                type = UpdateDraveRioScreenType.ADD_NEW_CARD
            ),
        )
    }

    fun navigateToMedicationSchedule() {
        navigateHomeWithDirections(ScreenDirections.factory.medicationSchedule())
    }

    fun navigateToSavingsCards() {
        navigateToDirections(navController, OrderDetailsFragmentDirections.savingsCards())
    }

    /**
     * Falls back to the first member when no member matches personNumber. With an empty member
     * list, first() throws NoSuchElementException.
     */
    fun navigateToMemberDrugAddCard(personNumber: String, drugName: String) {
        val member = profileRepository.findMember(personNumber)
            ?: profileRepository.members().first()
        navigateToDirections(
            navController,
            ScreenDirections.factory.updateDraveRio(
                type = UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG,
                drugName = drugName,
                member = member
            ),
        )
    }

    fun navigateToAccountHome() {
        navigateHomeWithDirections(ScreenDirections.factory.newOrderList())
    }

    fun navigateToPaymentFlow(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?
    ) {
        // This entry point passes -1 as navigationId, not a fragment id like the order payment
        // paths.
        navigateToDirections(
            navController,
            PaymentDirections.Factory.toReviewPayment(
                balance = accountBalance,
                totalDue = paymentAmount,
                paymentMethods = paymentMethods,
                navigationId = -1,
                minimumPayment = minimumPayment,
            )
        )
    }

    fun navigateToRecentOrders() {
        navigateHomeWithDirections(ScreenDirections.factory.autoRefillList())
    }

    fun navigateToReviews() {
        navigateToDirections(navController, ProfileNavigation.reviews())
    }

    fun navigateToOrderDetailsPayment(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?,
        verifyOrderData: VerifyOrderData
    ) {
        // The id of the screen that starts the payment is passed along as navigationId. The other
        // payment entry points pass their own fragment id in the same way.
        navigateToDirections(
            navController,
            OrderFlowDirections.factory.orderDetailsPayment(
                balance = accountBalance,
                totalDue = paymentAmount,
                paymentMethods = paymentMethods,
                navigationId = R.id.orderDetailsFragment,
                minimumPayment = minimumPayment,
                data = verifyOrderData
            )
        )
    }

    fun navigateToOrderDetailsForMember(orderDetails: OrderDetails, member: Member) {
        navigateToDirections(
            navController,
            OrderFlowDirections.factory.orderDetailsForMember(order = orderDetails, member = member)
        )
    }

    fun navigateToRefillHistory() {
        navigateHomeWithDirections(ScreenDirections.factory.opportunitiesList())
    }

    fun navigateToOrderListPayment(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?,
        verifyOrderData: VerifyOrderData
    ) {
        navigateToDirections(
            navController,
            OrderDirections.orderListPayment(
                accountBalance = accountBalance,
                paymentAmount = paymentAmount,
                paymentMethods = paymentMethods,
                navigationId = R.id.orderListFragment,
                minimumPayment = minimumPayment,
                data = verifyOrderData,
            )
        )
    }

    fun navigateToOrderTracking(orderDetails: OrderDetails, member: Member) {
        navigateToDirections(
            navController,
            OrderFragmentDirections.orderTracking(order = orderDetails, member = member)
        )
    }

    fun navigateToOrderConfirmation(
        orderConfirmation: CartOrderConfirmation,
        shippingAddress: Address,
        orderedItems: List<Prescription>,
        outcome: Outcome?
    ) {
        // Uses a raw action id with a bundle built by the fragment itself, so the argument keys
        // stay defined in one place, OrderConfirmationFragment.
        val bundle = OrderConfirmationFragment.bundleFor(orderConfirmation, shippingAddress, orderedItems, outcome)
        val options = NavOptionsFactory.factory.defaultOptions()
        navigateToAction(navController, R.id.toOrderConfirmation, bundle, options)
    }

    fun navigateToNewOrderDetailsPayment(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?,
        verifyOrderData: VerifyOrderData
    ) {
        navigateToDirections(
            navController,
            OrderFragmentDirections.orderDetailsPaymentNew(
                accountBalance = accountBalance,
                paymentAmount = paymentAmount,
                paymentMethods = paymentMethods,
                navigationId = R.id.newOrderDetailsFragment,
                minimumPayment = minimumPayment,
                data = verifyOrderData,
            )
        )
    }

    /**
     * Order matters: the stack is reset to home first, and only then does the web view dialog open
     * on top of it.
     */
    fun navigateToCartReview() {
        navigateToMainGraph()
        navigateToDirections(
            navController,
            ScreenDirections.factory.showWebViewDialog(
                0,
                AppConfig.termsUrl()
            ),
        )
    }

    fun navigateToCartPrescriptions(
        prescriptionsInCart: List<Prescription>,
        minimumPayment: BigDecimal?
    ) {
        // Navigation arguments carry arrays, not lists, so the list is copied into an array here.
        // An empty list gives an empty array.
        navigateToDirections(
            navController,
            ToOrderFailureDirections.toOrderFailure(prescriptionsInCart.toTypedArray(), minimumPayment),
        )
    }

    fun navigateToAccountSettingsAlt() {
        navigateHomeWithDirections(ScreenDirections.factory.accountSettings())
    }

    fun navigateToPrescriptionDetails() {
        navigateToDirections(navController, ScreenDirections.factory.planContactUs())
    }

    fun navigateToOrderSummary(orderSummary: OrderSummary) {
        navigateToDirections(navController, OrderFragmentDirections.orderSummary(orderSummary))
    }

    fun navigateToDeepLinkSettings(deepLink: DeepLink) {
        navigateToDirections(navController, ScreenDirections.factory.ssoLoginTermsOfUse(deepLink))
    }

    fun navigateToPlanDetails() {
        navigateToDirections(navController, ProfileNavigation.profileHome())
    }

    fun navigateToOrderSummaryDetails(orderSummary: OrderSummary) {
        navigateToDirections(navController, NewOrderDirections.orderSummaryDetails(orderSummary))
    }

    /**
     * Pops back to home, keeping home itself, before opening the target. Back from the target
     * therefore returns to home, and repeated calls never stack copies of the target.
     */
    fun navigateHomeWithDirections(navDirections: NavDirections) {
        navigateToDirections(
            navController,
            navDirections,
            NavOptionsFactory.factory
                .popUpToBuilder()
                .setPopUpTo(R.id.homeFragment, false)
                .build()
        )
    }

    fun navigateToCoverages(coverages: List<Coverage>, defaultCoverageGroupId: String) {
        // The list becomes an array for the navigation argument. The coverage id is passed on
        // unchanged and is not checked against the list.
        navigateToDirections(
            navController,
            SettingsFragmentDirections.FACTORY.coverages(
                coverageId = defaultCoverageGroupId,
                coverages = coverages.toTypedArray()
            ),
        )
    }

    fun navigateToOrderList() {
        // The flag is read on every call, so a change to it takes effect on the next navigation
        // without recreating this class.
        if (appFeatureFlags.isNewUiEnabled()) {
            navigateHomeWithDirections(ScreenDirections.factory.newOrderList())
        } else {
            navigateHomeWithDirections(ScreenDirections.factory.orders())
        }
    }

    fun navigateToCoverageDetails(coverages: List<Coverage>, defaultCoverageGroupId: String) {
        navigateToDirections(
            navController,
            SettingsFragmentDirections.FACTORY.coverageDetails(
                coverageId = defaultCoverageGroupId,
                coverages = coverages.toTypedArray()
            ),
        )
    }

    /**
     * A requesterUserID of -1 is the default whenever the caller supplies none. The same default
     * appears in navigateToChoosePaymentMethod and navigateToAddressEdit.
     */
    fun navigateToChooseAddress(
        personNumber: String,
        chooseAddressType: ChooseAddressFragment.ChooseAddressType = ChooseAddressFragment.ChooseAddressType.CHOOSE_ADDRESS,
        orderDetails: OrderDetails? = null,
        newMember: Boolean = false,
        requesterUserID: Int = -1
    ) {
        navigateToDirections(
            navController,
            ScreenDirections.factory.chooseAddressFragment(
                patientId = personNumber,
                requesterUserID = requesterUserID,
                orderDetails = orderDetails,
                newMember = newMember,
                addressType = chooseAddressType
            ),
        )
    }

    /**
     * The new UI flag selects between the new and legacy order details destinations. Both receive
     * the same OrderDetails.
     */
    fun navigateToOrderReorder(orderDetails: OrderDetails) {
        if (appFeatureFlags.isNewUiEnabled()) {
            navigateToDirections(
                navController,
                OrderDetailsFragmentDirections.orderDetailsNew(orderDetails),
            )
        } else {
            navigateToDirections(
                navController,
                OrderDetailsFragmentDirections.orderDetailsLegacy(orderDetails),
            )
        }
    }

    fun navigateToAuthenticatorSummary(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        name: String
    ) {
        navigateToDirections(
            navController,
            MultiFactorDirections.toFactorIntro(emailAuthenticator, deviceAuthenticator, name)
        )
    }

    fun navigateToOrderReturn(orderDetails: OrderDetails) {
        if (appFeatureFlags.isNewUiEnabled()) {
            navigateToDirections(navController, NewOrderDirections.orderReturnNew(orderDetails))
        } else {
            navigateToDirections(navController, OrderDirections.orderReturn(orderDetails))
        }
    }

    fun navigateToCoverageSummary() {
        navigateToDirections(navController, SettingsFragmentDirections.FACTORY.coverageSummary())
    }

    fun navigateToChoosePaymentMethod(
        choosePaymentMethodType: ChoosePaymentMethodType,
        requesterUserID: Int = -1,
        newMember: Boolean = false,
        newMethod: Boolean = false
    ) {
        navigateToDirections(
            navController,
            ScreenDirections.factory.choosePaymentMethod(
                choosePaymentMethodType,
                requesterUserID,
                newMember,
                newMethod
            ),
        )
    }

    fun navigateToOrderCancel(orderDetails: OrderDetails) {
        if (appFeatureFlags.isNewUiEnabled()) {
            navigateToDirections(navController, ScreenDirections.factory.newOrderDetails(orderDetails))
        } else {
            navigateToDirections(navController, ScreenDirections.factory.orderCancelDetails(orderDetails))
        }
    }

    fun navigateToSupportTickets() {
        navigateToDirections(navController, SettingsNavDirections.Companion.toTwoStepVerificationSettings())
    }

    fun navigateToInvoice(invoiceNumber: String) {
        if (appFeatureFlags.isNewUiEnabled()) {
            navigateHomeWithDirections(ScreenDirections.factory.newOrderList())
        } else {
            navigateHomeWithDirections(ScreenDirections.factory.ordersForInvoice(invoiceNumber))
        }
    }

    fun navigateToAddressEdit(address: Address, requesterUserID: Int = -1) {
        navigateToDirections(
            navController,
            ScreenDirections.factory.updateAddress(
                address = address,
                requesterUserID = requesterUserID
            ),
        )
    }

    fun navigateToAutoRefillSettings(settings: Boolean) {
        navigateToDirections(
            navController,
            ScreenDirections.factory.autoRefillSettings(settings),
        )
    }

    fun navigateToOrderTrackingList() {
        navigateToDirections(navController, OrderDetailsFragmentDirections.orderTrackingList())
    }

    fun navigateToCoverageById(id: Int) {
        navigateToDirections(navController, SettingsFragmentDirections.FACTORY.coverageById(id))
    }

    fun navigateToPharmacyOptions() {
        navigateToDirections(navController, ProfileNavigation.pharmacyOptions())
    }

    fun navigateToPaymentMethodEdit(
        method: PaymentMethod?,
        skipDeliveryOptions: Boolean,
        skipSaveButton: Boolean,
        requesterUserID: Int
    ) {
        navigateToDirections(
            navController,
            PaymentMethodDirections.factory.editPaymentMethod(
                skipDeliveryOptions = skipDeliveryOptions,
                skipSaveButton = skipSaveButton,
                requesterUserID = requesterUserID,
                paymentMethod = method?.copy(),
            )
        )
    }

    fun navigateToPrescriptionInfo(prescription: Prescription) {
        navigateToDirections(navController, ScreenDirections.factory.comparePrices(prescription = prescription))
    }

    /**
     * With settings true, the stack is first trimmed to home. Otherwise the screen is pushed over
     * whatever is current.
     */
    fun navigateToAutoRefillList(settings: Boolean = false) {
        val directions = ScreenDirections.factory.chooseShippingMethod(isRegistered = settings)
        if (settings) {
            navigateHomeWithDirections(directions)
        } else {
            navigateToDirections(
                navController,
                directions
            )
        }
    }

    fun navigateToPaymentMethodAdd(
        method: PaymentMethod?,
        skipDeliveryOptions: Boolean,
        skipSaveButton: Boolean,
        requesterUserID: Int
    ) {
        navigateToDirections(
            navController,
            PaymentMethodDirections.factory.addPaymentMethod(
                skipDeliveryOptions = skipDeliveryOptions,
                skipSaveButton = skipSaveButton,
                requesterUserID = requesterUserID,
                paymentMethod = method?.copy(),
            ),
        )
    }

    /**
     * Profiles with the flag checked here get the in-place bottom sheet. A null profile or a false
     * flag opens the contact screen over home.
     */
    fun navigateToContactUs() {
        val profile = profileRepository.profile()
        if (profile?.isCenteneUser == true) {
            showContactUsBottomSheet()
        } else {
            navigateHomeWithDirections(ScreenDirections.factory.contactUs())
        }
    }

    fun navigateToVaccinationDetails(memberVaccination: MemberVaccination) {
        navigateToDirections(
            navController,
            VaccinationDetailsDirections.factory.toDetails(memberVaccination),
        )
    }

    /**
     * Same flag as navigateToContactUs, but flagged profiles are sent to another screen instead of
     * the sheet.
     */
    fun navigateToPlanContactUs() {
        val profile = profileRepository.profile()
        if (profile?.isCenteneUser == true) {
            navigateToPrescriptionDetails()
        } else {
            navigateHomeWithDirections(ScreenDirections.factory.contactUs())
        }
    }

    fun navigateToAccountMenu() {
        navigateToDirections(navController, ProfileNavigation.accountMenu())
    }

    fun navigateToAccountOptions() {
        navigateHomeWithDirections(ScreenDirections.factory.feedbackOptions())
    }

    fun navigateToDeliveryScheduling(
        deliverySchedulingType: DeliverySchedulingType,
        requesterInfo: String?,
        prescriptionDrug: PrescriptionDrug,
        selectedDate: LocalDate? = null,
        newPayment: Boolean = false,
        newShipping: Boolean = false,
        deliveryOptions: List<DeliveryOption>,
        shippingMethod: ShippingMethod
    ) {
        navigateToDirections(
            navController,
            ScreenDirections.factory.deliveryScheduling(
                deliverySchedulingType = deliverySchedulingType,
                requesterInfo = requesterInfo,
                drug = prescriptionDrug,
                newAddress = newPayment,
                newDelivery = newShipping,
                deliveryOptions = deliveryOptions.toTypedArray(),
                shippingMethod = shippingMethod,
                selectedDate = selectedDate,
            )
        )
    }

    fun navigateToRefillReminders() {
        navigateToDirections(navController, ProfileNavigation.refillReminders())
    }

    /**
     * Visibility is set before the content, so the body composes as shown on its first pass. Each
     * call replaces the ComposeView's content. The composition is disposed when the view tree's
     * lifecycle is destroyed, not when the sheet is hidden.
     */
    fun showContactUsBottomSheet() {
        contactUsSheetVisible.value = true
        activity.binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { ContactUsSheetContent(this@Navigator2) }
        }
    }

    fun navigateToCoverageOptions() {
        navigateToDirections(navController, SettingsFragmentDirections.FACTORY.coverageOptions())
    }

    fun navigateToHomeDefault() {
        navigateHomeWithDirections(ScreenDirections.factory.homeDefault())
    }

    fun navigateToSupportOptions() {
        navigateToDirections(navController, SupportDirections.supportOptions())
    }

    fun navigateToSavedPayments() {
        navigateToDirections(navController, DigitalIdFragmentDirections.idCardBack())
    }

    fun navigateToPrescriptionOptions(prescription: Prescription) {
        navigateToDirections(
            navController,
            PrescriptionDirections.Companion.prescriptionOptions(prescription)
        )
    }

    fun navigateToPrescriptionList() {
        navigateToDirections(navController, DigitalIdFragmentDirections.idCardDetails())
    }

    fun navigateToPrescriptionRefill(prescription: Prescription) {
        navigateToDirections(
            navController,
            OrderDetailsFragmentDirections.prescriptionRefill(prescription)
        )
    }

    fun navigateToTransferRequests() {
        navigateToDirections(navController, DigitalIdFragmentDirections.transferRequests())
    }

    fun navigateToPrescriptionTransfer(prescription: Prescription) {
        navigateToDirections(
            navController,
            PrescriptionTransferDirections.prescriptionTransfer(prescription)
        )
    }

    fun navigateToRewards() {
        navigateHomeWithDirections(ScreenDirections.factory.rewards())
    }

    fun navigateToReminderSettings() {
        navigateToDirections(navController, ProfileNavigation.reminderSettings())
    }

    fun navigateToPriceEstimates() {
        navigateToDirections(navController, ProfileNavigation.priceEstimates())
    }

    fun navigateToOrderSetup() {
        navigateHomeWithDirections(ScreenDirections.factory.orderSetup())
    }

    fun navigateToEditReminder(reminderTemplate: ReminderTemplate) {
        navigateToDirections(navController, ReminderNavigationDirections.toEditReminder(reminderTemplate))
    }

    fun navigateToPrideVanCases() {
        // With the flag on, the cases open in a web view dialog titled with prior_auth_title.
        // Otherwise the native prior authorization screen is used.
        if (appFeatureFlags.isPrideVanEnabled()) {
            navigateToDirections(
                navController,
                ScreenDirections.factory.showWebViewDialog(
                    R.string.prior_auth_title,
                    AppConfig.prideVanUrl()
                ),
            )
        } else {
            navigateToDirections(navController, ScreenDirections.factory.priorAuthorization())
        }
    }

    fun navigateToEditDraveRio(draveRio: DraveRio) {
        navigateToDirections(
            navController,
            ScreenDirections.factory.updateDraveRio(
                type = UpdateDraveRioScreenType.EDIT_CARD,
                card = draveRio
            ),
        )
    }

    fun navigateToDrugPricing() {
        navigateToDirections(navController, PriorAuthorizationDirections.drugPricing())
    }

    fun navigateToVaccinations() {
        navigateToDirections(navController, ProfileNavigation.vaccinations())
    }

    fun navigateToPrideVanDetails(uiData: PriorAuthorizationCaseDetailsUIData) {
        navigateToDirections(
            navController,
            PriorAuthorizationCaseDetailsFragmentDirections.actions.caseDetails(uiData = uiData)
        )
    }

    fun navigateToMedicalRecords() {
        navigateToDirections(navController, HealthDataPrivacyNavigation.medicalRecords())
    }

    /**
     * A custom exit animation is set on the outgoing screen only when reveal settings are given.
     * With null, the navigation uses the default options.
     */
    fun navigateToRevealAnimation(animationSettings: RevealAnimationSettings? = null) {
        if (animationSettings != null) {
            navigateToDirections(
                navController,
                ScreenDirections.factory.toCartReview(revealAnimationSettings = animationSettings),
                NavOptions.Builder()
                    .setExitAnim(R.anim.fake_animation_to_keep_fragment_visible)
                    .build(),
            )
        } else {
            navigateToDirections(
                navController,
                ScreenDirections.factory.toCartReview(revealAnimationSettings = animationSettings),
            )
        }
    }

    fun navigateToTaxDocuments() {
        navigateToDirections(navController, PaperlessDocumentsDirections.taxDocuments())
    }

    /**
     * Sign-out and navigation do not wait for each other. Callers navigate right after this call
     * returns, so clearUserData may run before or after the new screen appears, depending on when
     * the callback fires.
     */
    fun signOutOfAuth() {
        // Cached user data is cleared whatever the sign-out outcome.
        authRepository.signOut(callback = object : EmptyCallback {
            override fun onSuccess() {
                clearUserData()
            }

            override fun onError(error: ApiError) {
                clearUserData()
            }

            override fun onNoConnection() {
                clearUserData()
            }
        })
    }

    fun navigateToHealthPlans() {
        navigateToDirections(navController, PreferredCommunicationDirections.preferredCommunication())
    }

    fun navigateToCheckoutSummary() {
        navigateToDirections(navController, ScreenDirections.factory.checkoutSummary())
    }

    fun navigateToAuthenticatorByName(
        name: String,
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?
    ) {
        navigateToDirections(
            navController,
            MultiFactorDirections.toFactorIntroWithName(
                name,
                emailAuthenticator,
                deviceAuthenticator
            )
        )
    }

    fun navigateToDeviceRegistration(openedFromDeviceSettings: Boolean) {
        navigateToDirections(
            navController,
            AppSettingsDirections.deviceRegistration(openedFromDeviceSettings)
        )
    }

    /**
     * These composables take the navigator as a parameter instead of capturing it, so the sheet
     * reads the same visibility state and profile repository as the instance that showed it.
     */
    companion object {
        @Composable
        private fun ContactUsSheetContent(navigator: Navigator2) {
            MobilePatientAndroidTheme {
                Surface { ContactUsSheetBody(navigator) }
            }
        }

        @Composable
        private fun ContactUsSheetBody(navigator: Navigator2) {
            // Once hidden, the body renders nothing, but the composition stays attached until the
            // next showContactUsBottomSheet call or the view tree is destroyed.
            if (!navigator.contactUsSheetVisible.value) return
            // The profile is read at composition time. A null profile or null feature flags turn
            // the temporary ID card option off.
            val profile = navigator.profileRepository.profile()
            ContactUsBottomSheet(
                { hideContactUsSheet(navigator) },
                profile?.featureFlags?.shouldDisplayTempIdCard ?: false,
                { openContactUsFromSheet(navigator) }
            )
        }

        private fun hideContactUsSheet(navigator: Navigator2) {
            navigator.contactUsSheetVisible.value = false
        }

        /**
         * Navigates to home without changing contactUsSheetVisible, so the sheet's visibility is
         * left as it was.
         */
        private fun openContactUsFromSheet(navigator: Navigator2) {
            navigator.navigateToHomeDefault()
        }
    }

    /**
     * Resets every user-data store this class holds, so nothing from the signed-out session
     * remains in memory. A store added to the constructor that keeps per-user data needs its own
     * reset here, or its data outlives sign-out.
     */
    private fun clearUserData() {
        accountRepository.reset()
        contentRepository.resetCache()
        prescriptionRepository.cancelPendingAndInvalidate()
        orderRepository.reset()
        profileRepository.clearProfile()
        cartRepository.resetLoading()
        cacheManager.invalidateAll()
        stateHolderManager.resetAll()
        imageManager.flush()
    }
}
