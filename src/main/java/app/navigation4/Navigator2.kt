/*
 * Turns the app's navigation requests into Jetpack Navigation calls on the NavController that
 * NavigationHandler supplies. Each request picks a generated directions object and, for many
 * screens, a back stack rule: pop to home, to the main graph, to the launcher or to an earlier
 * list. Several paths first check the back stack or a feature flag, so the same request may return
 * to an existing entry or push a new one. Sign-out paths start the auth repository's sign-out,
 * whose callback resets the constructor's repositories, caches and state holders, and then open
 * login. A Compose state flag ties showContactUsBottomSheet to the companion's sheet composables,
 * which read it to show or hide the sheet.
 */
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
import app.bottomsheet.PrescriptionDirections as PrescriptionTransferDirections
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
import app.mfa.MfaNavDirections
import app.mfa.SettingsNavDirections
import app.navigation.ReminderDirections
import app.navigation.PriorAuthorizationDirections
import app.navigation.ScreenDirections
import app.navigation.ZalnoTroDirections
import app.navigation2.NavOptionsFactory
import app.navigation2.NavigationHandler
import app.navigation2.hasBackStackEntry
import app.navigation2.navigateToAction
import app.navigation2.navigateToDirections
import app.orders.OrderRepository
import app.navigation3.Tracker
import app.payment.PaymentMethodDirections
import app.prescription.PrescriptionDirections
import app.prescription2.PrescriptionManager
import app.pridevan.details.PriorAuthorizationCaseDetailsFragmentDirections
import app.profile2.ProfileRepository
import app.reminder.ui.ManageGarraRoDirections
import app.reminder.ui.ReminderNavigationDirections
import app.melderel.ConfirmDoctorDirections
import app.melderel.ZalnoTroNavigation
import app.melderel.MeldeRelDirections
import app.melderel.MeldeRelDoctorNavigation
import app.melderel.MeldeRelNavigation
import app.settings.SettingsFragmentDirections
import preferredname.PreferredNameEditNavigation
import app.ui.digitalid.DigitalIdFragmentDirections
import app.ui.theme.MobilePatientAndroidTheme
import app.vaccinations.details.VaccinationDetailsDirections
import app.communication.preferences.HealthDataPrivacyNavigation
import app.communication.preferences.PaperlessDocumentsDirections
import app.communication.preferences.PreferredCommunicationDirections
import app.communication.preferences.ProfileNavigation
import account.balance.AccountBalanceViewModel
import cart2.CartRepository
import contactus.ContactUsCenteneBottomSheet as ContactUsBottomSheet
import emergency.EmergencyMessageRepository
import orders.OrderDirections as NewOrderDirections
import orders.OrderFragmentDirections
import orders.ui.OrderDirections
import orders.ui.OrderFlowDirections
import payment.PaymentDirections
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.mfa.FactorType
import com.fentero.core.data.local.cart.CartReviewItem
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
import com.fentero.patient.data.local.account.PaymentResult
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import com.fentero.patient.ui.BaseActivity
import com.fentero.patient.ui.address.ChooseAddressFragment
import com.fentero.patient.ui.mfa.Authenticator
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
 * The repositories serve profile reads, the sign-out call and the reset in clearUserData.
 * navControllerProvider goes to NavigationHandler, and the activity supplies the back dispatcher,
 * the compose dialog view and the loading dialog used below.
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
    navControllerProvider: () -> NavController
) : NavigationHandler(navControllerProvider, activity, activity.onBackPressedDispatcher) {

    /**
     * Whether the contact-us sheet is shown. showContactUsBottomSheet sets it true and the sheet's
     * dismiss handler sets it false. ContactUsSheetBody reads it during composition, so each
     * change recomposes the sheet in or out.
     */
    private val contactUsSheetVisible = mutableStateOf(false)

    /**
     * Resets the activity, starts sign-out, then opens login with clearSession true.
     * navigateToMainGraphWithOptions passes that on as isSessionTimedOut = true, with
     * suppressBioAuthPrompt false.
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
        // The factor type, its value and the phone id are forwarded in that order to the MFA
        // factor setup action.
        navController.navigateToDirections(MfaNavDirections.toFactorSetup(factor, value, phoneId))
    }

    fun navigateToDeviceSettings(launchFromAccount: Boolean) {
        // launchFromAccount is forwarded unchanged to the reminder frequency destination.
        navController.navigateToDirections(ReminderDirections.toReminderFrequency(launchFromAccount),
        )
    }

    /**
     * Delegates to resetActivityState. navigateToMainGraphWithOptions also calls this before
     * opening login.
     */
    fun clearActivityState() {
        resetActivityState(activity)
    }

    fun navigateToAuthenticatorSetupEmail(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        name: String
    ) {
        // The current screen is popped before verification is pushed, so back from verification
        // goes to the screen beneath the caller.
        navController.popBackStack()
        // The email authenticator fills both the first and the third argument. The fourth argument
        // is true here, where navigateToAuthenticatorChange and navigateToAuthenticatorSetup pass
        // false.
        navController.navigateToDirections(ToFactorVerificationDirections.toFactorVerification(
                emailAuthenticator, deviceAuthenticator, emailAuthenticator,
                true, null, false, name
            )
        )
    }

    fun navigateToNotificationSettings() {
        navController.navigateToDirections(ReminderDirections.toReminderReview())
    }

    fun navigateToDeepLink(deepLink: DeepLink? = null) {
        // deepLink defaults to null and is placed in the login directions as given.
        val directions = AuthNavGraphDirections.toLogin(deepLink)
        // The non-inclusive pop of main_nav_graph removes the entries above the graph's entry but
        // keeps that entry, and login is pushed on top.
        val options = NavOptions.Builder().setPopUpTo(R.id.main_nav_graph, false).build()
        navController.navigate(directions, options)
    }

    fun navigateToAuthenticatorSetup(
        fromAuthenticator: Authenticator.Email?,
        fromDeviceAuthenticator: Authenticator.Sms?,
        selectedAuthenticator: Authenticator,
        sessionId: String?
    ) {
        // Unlike the email and change variants, nothing is popped first. sessionId goes in the
        // fifth position and the name slot is null.
        navController.navigateToDirections(ToFactorVerificationDirections.toFactorVerification(
                fromAuthenticator, fromDeviceAuthenticator, selectedAuthenticator, false, sessionId, false, null
            )
        )
    }

    fun navigateToReminderTemplate(reminderTemplate: ReminderTemplate) {
        navController.navigateToDirections(ReminderNavigationDirections.toReminderDetails(reminderTemplate)
        )
    }

    fun navigateToAuthenticatorVerification(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        name: String,
        deepLink: DeepLink?
    ) {
        // Uses MultiFactorDirections, whose action takes an eighth argument for the deep link. The
        // email authenticator is again both first and third argument, the sixth argument is true,
        // and the current screen stays on the stack.
        navController.navigateToDirections(MultiFactorDirections.toFactorVerification(
                emailAuthenticator, deviceAuthenticator, emailAuthenticator, false, null, true, name, deepLink
            )
        )
    }

    fun navigateToPreferences(launchFromAccount: Boolean) {
        // launchFromAccount is forwarded unchanged to the reminder times destination.
        navController.navigateToDirections(ReminderDirections.toReminderTimes(launchFromAccount),
        )
    }

    /**
     * The inclusive pop drops any existing launcher entry, so only the newly opened onboarding stays
     * on the stack.
     */
    fun navigateToOnboarding() {
        navController.navigateToDirections(AuthNavGraphDirections.toOnboarding(),
            NavOptions.Builder().setPopUpTo(R.id.launcherFragment, inclusive = true).build()
        )
    }

    fun navigateToAuthenticatorChange(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        selectedAuthenticator: Authenticator,
        name: String
    ) {
        // Like navigateToAuthenticatorSetupEmail, the current screen is popped first. Here,
        // though, the chosen authenticator is passed separately in third position and the fourth
        // argument is false.
        navController.popBackStack()
        navController.navigateToDirections(ToFactorVerificationDirections.toFactorVerification(
                emailAuthenticator,
                deviceAuthenticator,
                selectedAuthenticator,
                false, null, false, name
            )
        )
    }

    fun navigateToZalnoTroDrug(argDrug: ZalnoTroDrug? = null) {
        // argDrug defaults to null and is forwarded as is to the ZalnoTro action.
        navController.navigateToDirections(ZalnoTroDirections.toMeldeRelFragment(argDrug)
        )
    }

    /**
     * Unlike logOut, the activity state is reset only inside navigateToMainGraphWithOptions, and
     * login opens with isSessionTimedOut false. For example, signOutAndGoHome(true) opens login
     * with suppressBioAuthPrompt true.
     */
    fun signOutAndGoHome(showConfirmationPopup: Boolean = false) {
        signOutOfAuth()
        navigateToMainGraphWithOptions(showConfirmationPopup, clearSession = false)
    }

    fun navigateToAccountSection() {
        // The feedback destination opens over home: navigateHomeWithDirections first pops back to
        // the home entry.
        navigateHomeWithDirections(ScreenDirections.feedback())
    }

    fun navigateToPromotions() {
        // Opens fingerprint setup with true as its argument. navigateToSetupOptions reaches the
        // same action with a caller-chosen value.
        navController.navigateToDirections(MultiFactorDirections.toFingerprintSetup(true))
    }

    fun navigateToFaq() {
        // Opens the confirm-doctor destination, the same call navigateToDoctorSearchResults makes.
        navController.navigateToDirections(ConfirmDoctorDirections.toConfirmDoctorDirections())
    }

    fun signOutAndClear(showConfirmationPopup: Boolean = false) {
        // Clearing the stored username before sign-out is the only step that differs from
        // signOutAndGoHome. accountDeleted calls this with the default false.
        authRepository.clearUsername()
        signOutOfAuth()
        navigateToMainGraphWithOptions(showConfirmationPopup, clearSession = false)
    }

    fun navigateToSetupOptions(fromSettings: Boolean) {
        // fromSettings is forwarded as the single argument of the fingerprint setup action.
        navController.navigateToDirections(MultiFactorDirections.toFingerprintSetup(fromSettings)
        )
    }

    fun navigateToHelp() {
        // Uses MeldeRelDoctorNavigation's doctor search. navigateToRenewal uses
        // MeldeRelNavigation's doctor search instead.
        navController.navigateToDirections(MeldeRelDoctorNavigation.toDoctorSearch())
    }

    fun navigateToDeepLinkTarget(deepLink: DeepLink?) {
        // Opens the fingerprint setup failure action with the possibly null deep link.
        navController.navigateToDirections(FingerprintSetupFragmentDirections.actionToFingerprintSetupFailure(deepLink)
        )
    }

    fun navigateToRenewal() {
        navController.navigateToDirections(MeldeRelNavigation.toDoctorSearch())
    }

    fun navigateToDeepLinkOrHome(deepLink: DeepLink?) {
        // A null deep link resets to home through navigateToMainGraph. Any other link only goes up
        // one level and leaves the stack beneath unchanged.
        when (deepLink) {
            null -> navigateToMainGraph()
            else -> navigateUp()
        }
    }

    fun navigateToCheckout() {
        // Reaches fingerprint setup through SettingsNavDirections with true, whereas
        // navigateToPromotions goes through MultiFactorDirections.
        navController.navigateToDirections(SettingsNavDirections.toFingerprintSetup(true)
        )
    }

    fun goBack() {
        // Pops the top entry without checking what lies beneath it.
        navController.popBackStack()
    }

    fun navigateBackToCart() {
        // All three checks run before any pop, so a later pop cannot change which branch is taken.
        val inCart = navController.hasBackStackEntry(R.id.cartReviewFragment)
        val inOrder = navController.hasBackStackEntry(R.id.orderDetailsFragment)
        val inNewOrder = navController.hasBackStackEntry(R.id.newOrderDetailsFragment)
        // The first match wins, in the order cart review, new order details, order details. For
        // example, with both cart review and order details on the stack, only the pop to cart
        // review runs and no saved-state value is written. With none of the three present, home is
        // reset.
        when {
            inCart -> popBackStackTo(R.id.cartReviewFragment)
            inNewOrder -> {
                popBackStackTo(R.id.newOrderDetailsFragment)
                // The "scheduleDateChanged" value is written only in the two order-details
                // branches, and only after the pop.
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
        // Opens the fingerprint setup success action with the possibly null deep link.
        navController.navigateToDirections(FingerprintSetupFragmentDirections.actionToFingerprintSetupSuccess(deepLink)
        )
    }

    fun navigateToCatalog() {
        // Opens the meldeRel destination over home, the same call navigateToNewSearch makes.
        navigateHomeWithDirections(ScreenDirections.meldeRel())
    }

    /**
     * The popup flag is checked first. When it is true, the user only goes up one level, even if a
     * refill list is on the stack.
     */
    fun navigateBackToRefills(showConfirmationPopup: Boolean) {
        val inAutoRefill = navController.hasBackStackEntry(R.id.autoRefillListFragment)
        val inPrescription = navController.hasBackStackEntry(R.id.prescriptionListFragment)
        // Otherwise the auto-refill list wins over the prescription list, and with neither present
        // home is reset. For example, with the flag false and both lists on the stack, the stack
        // pops back to autoRefillListFragment.
        when {
            showConfirmationPopup -> navigateUp()
            inAutoRefill -> popBackStackTo(R.id.autoRefillListFragment)
            inPrescription -> popBackStackTo(R.id.prescriptionListFragment)
            else -> navigateToMainGraph()
        }
    }

    fun navigateToDeepLinkHome(deepLink: DeepLink?) {
        // Fingerprint setup through MultiFactorDirections with true and the deep link as a second
        // argument.
        navController.navigateToDirections(MultiFactorDirections.toFingerprintSetup(true, deepLink))
    }

    fun navigateToBenefits() {
        navController.navigateToDirections(ZalnoTroNavigation.zalnoTroHome())
    }

    /**
     * Same decision order as navigateBackToRefills: the popup flag first, then the auto-refill
     * list, then the prescription list, then home.
     */
    fun navigateBackOrToRefills(showRefilledPopup: Boolean) {
        val inAutoRefill = navController.hasBackStackEntry(R.id.autoRefillListFragment)
        val inPrescription = navController.hasBackStackEntry(R.id.prescriptionListFragment)
        when {
            showRefilledPopup -> navigateUp()
            inAutoRefill -> popBackStackTo(R.id.autoRefillListFragment)
            inPrescription -> popBackStackTo(R.id.prescriptionListFragment)
            else -> navigateToMainGraph()
        }
    }

    fun navigateToForceUpgrade(forceUpgrade: ForceUpgrade) {
        // The ForceUpgrade value is carried into the force upgrade dialog destination.
        navController.navigateToDirections(ScreenDirections.showForceUpgradeDialog(forceUpgrade),
        )
    }

    fun navigateToOrderHistory() {
        navController.navigateToDirections(MeldeRelDirections.orderHistory())
    }

    /**
     * This only checks for entries and never pops to them. Each list found is opened anew over
     * home.
     */
    fun navigateBackToOrders() {
        val inAutoRefill = navController.hasBackStackEntry(R.id.autoRefillListFragment)
        val inOpportunities = navController.hasBackStackEntry(R.id.opportunitiesListFragment)
        val inPrescription = navController.hasBackStackEntry(R.id.prescriptionListFragment)
        // In order of priority: autoRefillList opens through navigateToRecentOrders,
        // opportunitiesList through navigateToRefillHistory, and prescriptions through
        // navigateToOrderSetup. With none found, home is reset.
        when {
            inAutoRefill -> navigateToRecentOrders()
            inOpportunities -> navigateToRefillHistory()
            inPrescription -> navigateToOrderSetup()
            else -> navigateToMainGraph()
        }
    }

    fun navigateToAppointments() {
        navController.navigateToDirections(ProfileNavigation.getHealthDataPrivacyDirections())
    }

    fun navigateToProfileSettings() {
        navController.navigateToDirections(MeldeRelDirections.profileSettings())
    }

    fun navigateToOrders() {
        // With the flag on, an existing newOrderListFragment entry is kept on top (shouldInclude =
        // false). When popBackStackTo reports false, the new order list opens over home through
        // navigateToAccountHome.
        if (appFeatureFlags.isThreeLevelOrdersEnabled()) {
            if (!popBackStackTo(
                    R.id.newOrderListFragment,
                    shouldInclude = false
                )
            ) {
                navigateToAccountHome()
            }
            // Without this return, the flag-off path below would also run after the new-list
            // handling.
            return
        }
        // Flag off: same pattern for orderListFragment. The fallback navigateToOrderList opens the
        // orders destination over home, because the flag is off there too.
        if (!popBackStackTo(R.id.orderListFragment, shouldInclude = false)) {
            navigateToOrderList()
        }
    }

    fun navigateToMainGraph() {
        // The inclusive pop of main_nav_graph removes the graph's entries, the graph's own entry
        // included, before home is pushed. Nothing from the old main graph stays beneath home,
        // unlike navigateToMainGraphWithOptions, which keeps the graph's entry.
        navController.navigateToDirections(ScreenDirections.home(),
            NavOptionsFactory.factory
                .popUpToBuilder()
                .setPopUpTo(R.id.main_nav_graph, inclusive = true)
                .build()
        )
    }

    fun navigateToRefillScheduling() {
        navController.navigateToDirections(ZalnoTroNavigation.zalnoTroResults())
    }

    fun navigateToAccountSettings() {
        // Returns to an existing account settings entry and keeps it. A new one is pushed with
        // NavOptionsFactory's animated options only when popBackStackTo reports false.
        if (!popBackStackTo(R.id.accountSettingsFragment, shouldInclude = false)) {
            navController.navigateToDirections(ScreenDirections.accountSettings(),
                NavOptionsFactory.factory.animatedOptions()
            )
        }
    }

    /**
     * The flags map onto login arguments: clearSession becomes isSessionTimedOut and
     * showConfirmationPopup becomes suppressBioAuthPrompt. logOut passes (false, true);
     * signOutAndGoHome and signOutAndClear pass (their flag, false).
     */
    fun navigateToMainGraphWithOptions(
        showConfirmationPopup: Boolean = false,
        clearSession: Boolean = false
    ) {
        // Runs before the navigation, so login is opened only after the activity state has been
        // reset.
        clearActivityState()
        // The non-inclusive pop keeps the main_nav_graph entry and removes everything above it,
        // then login is pushed.
        navController.navigateToDirections(ScreenDirections.login(isSessionTimedOut = clearSession, suppressBioAuthPrompt = showConfirmationPopup),
            NavOptionsFactory.factory
                .popUpToBuilder()
                .setPopUpTo(R.id.main_nav_graph, inclusive = false)
                .build()
        )
    }

    fun navigateToBilling() {
        navController.navigateToDirections(MeldeRelDirections.billing())
    }

    fun navigateToCovidTestKits(covidTestKitsAvailabilityDetails: CovidTestKitsAvailabilityDetails) {
        // The availability details go to the factory object's toCovidTestKits action.
        navController.navigateToDirections(CovidTestKitsFragmentDirections.factory.toCovidTestKits(covidTestKitsAvailabilityDetails),
        )
    }

    fun navigateToSupportChat() {
        // MeldeRelNavigation's review request. navigateToOffers uses MeldeRelDoctorNavigation's
        // review request instead.
        navController.navigateToDirections(MeldeRelNavigation.toReviewRequest())
    }

    fun navigateToAccountOverview() {
        navController.navigateToDirections(ScreenDirections.accountOverview())
    }

    fun navigateToPharmacyLocator() {
        navController.navigateToDirections(ManageGarraRoDirections.toManageGarraRo())
    }

    fun navigateToOffers() {
        navController.navigateToDirections(MeldeRelDoctorNavigation.toReviewRequest())
    }

    fun navigateToAddressBook() {
        // The address book destination gets the URL from AppConfig.addressBookUrl(), read at call
        // time.
        navController.navigateToDirections(
            ScreenDirections.addressBook(AppConfig.addressBookUrl()),
        )
    }

    fun navigateToPaymentHistory() {
        // The payment plan destination opens over home.
        navigateHomeWithDirections(ScreenDirections.medicarePrescriptionPaymentPlan())
    }

    fun navigateToMedicationDetails(medicationName: String, extras: FragmentNavigator.Extras) {
        // No NavOptions are passed (null), but the FragmentNavigator.Extras are. Shared-element
        // transitions the caller set up therefore apply to the search destination.
        navController.navigateToDirections(MeldeRelDirections.toSearchBarDirections(medicationName),
            null,
            extras
        )
    }

    fun navigateToAddDraveRio() {
        // ADD_NEW_CARD carries no card, member or drug name. navigateToMemberDrugAddCard and
        // navigateToEditDraveRio use the other two screen types.
        navController.navigateToDirections(ScreenDirections.updateDraveRio(
                screenType = UpdateDraveRioScreenType.ADD_NEW_CARD
            ),
        )
    }

    fun navigateToMedicationSchedule() {
        // The member ID card destination opens over home.
        navigateHomeWithDirections(ScreenDirections.memberIdCard())
    }

    fun navigateToSavingsCards() {
        navController.navigateToDirections(OrderDetailsFragmentDirections.toRetailToMailEducate())
    }

    fun navigateToMemberDrugAddCard(personNumber: String, drugName: String) {
        // Falls back to the first entry of getMembers when personNumber matches no member. first()
        // throws NoSuchElementException if that list is empty as well.
        val member = profileRepository.getMember(personNumber)
            ?: profileRepository.getMembers().first()
        // This screen type carries the given drug name and the resolved member, not a card.
        navController.navigateToDirections(ScreenDirections.updateDraveRio(
                screenType = UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG,
                initialDrugName = drugName,
                member = member
            ),
        )
    }

    fun navigateToAccountHome() {
        // Opens the new order list over home. navigateToOrders uses this as its fallback when the
        // flag is on.
        navigateHomeWithDirections(ScreenDirections.newOrderList())
    }

    fun navigateToPaymentFlow(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?
    ) {
        // A finished payment returns to the screen that opened the amount screen (the home, for one), as the
        // order payment paths return to their order screen.
        navController.navigateToDirections(PaymentDirections.toReviewPayment(
                accountBalance = accountBalance,
                paymentAmount = paymentAmount,
                paymentMethods = paymentMethods,
                navigateBackToDestinationId = navController.previousBackStackEntry!!.destination.id,
                accountCredit = minimumPayment,
            )
        )
    }

    fun navigateToRecentOrders() {
        // The auto-refill list opens over home.
        navigateHomeWithDirections(ScreenDirections.autoRefillList())
    }

    fun navigateToReviews() {
        navController.navigateToDirections(ProfileNavigation.getNotificationsDirections())
    }

    fun navigateToOrderDetailsPayment(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?,
        verifyOrderData: VerifyOrderData
    ) {
        // After payment, the flow returns to the fixed orderDetailsFragment, and verifyOrderData
        // rides along. The three order payment methods differ only in their directions class and
        // this fixed return id.
        navController.navigateToDirections(OrderFlowDirections.toReviewPayment(
                accountBalance = accountBalance,
                paymentAmount = paymentAmount,
                paymentMethods = paymentMethods,
                navigateBackToDestinationId = R.id.orderDetailsFragment,
                accountCredit = minimumPayment,
                verifyOrderData = verifyOrderData
            )
        )
    }

    fun navigateToOrderDetailsForMember(orderDetails: OrderDetails, member: Member) {
        // OrderFlowDirections' cancel-order action with the order and member.
        // navigateToOrderTracking uses OrderFragmentDirections' version.
        navController.navigateToDirections(OrderFlowDirections.toCancelOrder(orderDetails = orderDetails, member = member)
        )
    }

    fun navigateToRefillHistory() {
        // The opportunities list opens over home.
        navigateHomeWithDirections(ScreenDirections.opportunitiesList())
    }

    fun navigateToOrderListPayment(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?,
        verifyOrderData: VerifyOrderData
    ) {
        // Payment started from the order list returns to the fixed orderListFragment.
        navController.navigateToDirections(OrderDirections.toReviewPayment(
                accountBalance = accountBalance,
                paymentAmount = paymentAmount,
                paymentMethods = paymentMethods,
                navigateBackToDestinationId = R.id.orderListFragment,
                accountCredit = minimumPayment,
                verifyOrderData = verifyOrderData,
            )
        )
    }

    fun navigateToOrderTracking(orderDetails: OrderDetails, member: Member) {
        navController.navigateToDirections(OrderFragmentDirections.toCancelOrder(orderDetails = orderDetails, member = member)
        )
    }

    fun navigateToOrderConfirmation(
        orderConfirmation: CartOrderConfirmation,
        shippingAddress: Address,
        orderedItems: List<CartReviewItem>,
        outcome: Outcome<PaymentResult>?
    ) {
        // The arguments are built as a bundle by OrderConfirmationFragment.createArguments rather
        // than as typed directions. outcome may be null.
        val bundle = OrderConfirmationFragment.createArguments(orderConfirmation, shippingAddress, orderedItems, outcome)
        // The inclusive pop removes cartReviewFragment and everything above it, so back from the
        // confirmation skips the cart review.
        val options = NavOptionsFactory.factory.popUpToBuilder().setPopUpTo(R.id.cartReviewFragment, true).build()
        // Navigates by action id with the bundle and the pop options.
        navController.navigateToAction(R.id.toOrderConfirmation, bundle, options)
    }

    fun navigateToNewOrderDetailsPayment(
        accountBalance: BigDecimal,
        paymentAmount: BigDecimal,
        paymentMethods: PaymentMethods,
        minimumPayment: BigDecimal?,
        verifyOrderData: VerifyOrderData
    ) {
        // Payment started from the new order details returns to the fixed newOrderDetailsFragment.
        navController.navigateToDirections(OrderFragmentDirections.toReviewPayment(
                accountBalance = accountBalance,
                paymentAmount = paymentAmount,
                paymentMethods = paymentMethods,
                navigateBackToDestinationId = R.id.newOrderDetailsFragment,
                accountCredit = minimumPayment,
                verifyOrderData = verifyOrderData,
            )
        )
    }

    fun navigateToCartReview() {
        // Home is reset first and the web view dialog is then pushed on top of it, so closing the
        // dialog lands on the fresh home. The URL comes from AppConfig.termsUrl().
        navigateToMainGraph()
        navController.navigateToDirections(ScreenDirections.showWebViewDialog(
                0,
                AppConfig.termsUrl()
            ),
        )
    }

    fun navigateToCartPrescriptions(
        prescriptionsInCart: List<Prescription>,
        minimumPayment: BigDecimal?
    ) {
        // The prescription list is converted to an array for the failure action. minimumPayment
        // may be null.
        navController.navigateToDirections(ToOrderFailureDirections.actionToOrderFailure(prescriptionsInCart.toTypedArray(), minimumPayment),
        )
    }

    fun navigateToAccountSettingsAlt() {
        // Always opens account settings anew over home, unlike navigateToAccountSettings, which
        // can return to an existing entry.
        navigateHomeWithDirections(ScreenDirections.accountSettings())
    }

    fun navigateToPrescriptionDetails() {
        // Pushes the ScreenDirections contact-us variant that navigateToPlanContactUs picks for
        // profiles that pass its check.
        navController.navigateToDirections(ScreenDirections.centeneContactUs())
    }

    fun navigateToOrderSummary(orderSummary: OrderSummary) {
        // Order summary through OrderFragmentDirections. navigateToOrderSummaryDetails uses the
        // aliased NewOrderDirections.
        navController.navigateToDirections(OrderFragmentDirections.toOrderSummary(orderSummary))
    }

    fun navigateToDeepLinkSettings(deepLink: DeepLink) {
        // The deep link is carried into the SSO terms of use destination.
        navController.navigateToDirections(ScreenDirections.ssoLoginTermsOfUse(deepLink))
    }

    fun navigateToPlanDetails() {
        navController.navigateToDirections(ProfileNavigation.getPreferredCommunicationMethodDirections())
    }

    fun navigateToOrderSummaryDetails(orderSummary: OrderSummary) {
        navController.navigateToDirections(NewOrderDirections.toOrderSummary(orderSummary))
    }

    fun navigateHomeWithDirections(navDirections: NavDirections) {
        // Shared by many methods to open a screen over home. It pops back to the homeFragment
        // entry, keeping it, then pushes navDirections. For example, a stack of home, orders,
        // details becomes home, target.
        navController.navigateToDirections(navDirections,
            NavOptionsFactory.factory
                .popUpToBuilder()
                .setPopUpTo(R.id.homeFragment, false)
                .build()
        )
    }

    fun navigateToCoverages(coverages: List<Coverage>, defaultCoverageGroupId: String) {
        // The coverages are converted to an array, and the default group id is forwarded by name.
        navController.navigateToDirections(SettingsFragmentDirections.FACTORY.toChooseAdditionalBenefits(
                defaultCoverageGroupId = defaultCoverageGroupId,
                coverages = coverages.toTypedArray()
            ),
        )
    }

    fun navigateToOrderList() {
        // The flag chooses between the new order list and the orders destination, with no invoice
        // number. Both open over home.
        if (appFeatureFlags.isThreeLevelOrdersEnabled()) {
            navigateHomeWithDirections(ScreenDirections.newOrderList())
        } else {
            navigateHomeWithDirections(ScreenDirections.orders())
        }
    }

    fun navigateToCoverageDetails(coverages: List<Coverage>, defaultCoverageGroupId: String) {
        // Same arguments as navigateToCoverages, sent to the benefits options action.
        navController.navigateToDirections(SettingsFragmentDirections.FACTORY.toAdditionalBenefitsOptions(
                defaultCoverageGroupId = defaultCoverageGroupId,
                coverages = coverages.toTypedArray()
            ),
        )
    }

    fun navigateToChooseAddress(
        personNumber: String,
        chooseAddressType: ChooseAddressFragment.ChooseAddressType = ChooseAddressFragment.ChooseAddressType.CHOOSE_ADDRESS,
        orderDetails: OrderDetails? = null,
        newMember: Boolean = false,
        requesterUserID: Int = -1
    ) {
        // requesterUserID, -1 by default, becomes navigateBackToDestinationId, and newMember
        // becomes hasUserScheduledDelivery. orderDetails defaults to null.
        navController.navigateToDirections(ScreenDirections.chooseAddressFragment(
                personNumber = personNumber,
                navigateBackToDestinationId = requesterUserID,
                orderDetails = orderDetails,
                hasUserScheduledDelivery = newMember,
                chooseAddressType = chooseAddressType
            ),
        )
    }

    fun navigateToOrderReorder(orderDetails: OrderDetails) {
        // The flag chooses new or old order details through OrderDetailsFragmentDirections.
        // navigateToOrderReturn and navigateToOrderCancel make the same choice through other
        // directions classes.
        if (appFeatureFlags.isThreeLevelOrdersEnabled()) {
            navController.navigateToDirections(OrderDetailsFragmentDirections.toNewOrderDetails(orderDetails),
            )
        } else {
            navController.navigateToDirections(OrderDetailsFragmentDirections.toOrderDetails(orderDetails),
            )
        }
    }

    fun navigateToAuthenticatorSummary(
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?,
        name: String
    ) {
        // Name first, then the two authenticators. navigateToAuthenticatorByName makes the same
        // call.
        navController.navigateToDirections(MultiFactorDirections.toFactorIntro(name, emailAuthenticator, deviceAuthenticator)
        )
    }

    fun navigateToOrderReturn(orderDetails: OrderDetails) {
        if (appFeatureFlags.isThreeLevelOrdersEnabled()) {
            // Flag on uses the aliased NewOrderDirections, flag off uses OrderDirections.
            navController.navigateToDirections(NewOrderDirections.toOrderDetails(orderDetails))
        } else {
            navController.navigateToDirections(OrderDirections.toOrderDetails(orderDetails))
        }
    }

    fun navigateToCoverageSummary() {
        navController.navigateToDirections(SettingsFragmentDirections.FACTORY.toTwoStepVerification())
    }

    fun navigateToSettings() {
        navController.navigateToDirections(ScreenDirections.accountDeletion())
    }

    fun navigateToChoosePaymentMethod(
        choosePaymentMethodType: ChoosePaymentMethodType,
        requesterUserID: Int = -1,
        newMember: Boolean = false,
        newMethod: Boolean = false
    ) {
        // Positional order: type, requesterUserID (-1 by default), newMember, newMethod.
        navController.navigateToDirections(ScreenDirections.choosePaymentMethod(
                choosePaymentMethodType,
                requesterUserID,
                newMember,
                newMethod
            ),
        )
    }

    fun navigateToOrderCancel(orderDetails: OrderDetails) {
        if (appFeatureFlags.isThreeLevelOrdersEnabled()) {
            // Same flag choice as navigateToOrderReorder, made here through ScreenDirections.
            navController.navigateToDirections(ScreenDirections.newOrderDetails(orderDetails))
        } else {
            navController.navigateToDirections(ScreenDirections.orderDetails(orderDetails))
        }
    }

    fun navigateToSupportTickets() {
        // Two-step settings without popping anything. This matches
        // navigateToTwoStepVerification(false).
        navController.navigateToDirections(SettingsNavDirections.toTwoStepVerificationSettings())
    }

    fun navigateToInvoice(invoiceNumber: String) {
        // With the flag on, invoiceNumber is ignored and the new order list opens over home. With
        // it off, the orders destination opens over home with the invoice number.
        if (appFeatureFlags.isThreeLevelOrdersEnabled()) {
            navigateHomeWithDirections(ScreenDirections.newOrderList())
        } else {
            navigateHomeWithDirections(ScreenDirections.orders(invoiceNumber))
        }
    }

    fun navigateToAddressEdit(address: Address, requesterUserID: Int = -1) {
        // requesterUserID, -1 by default, is sent as navigateBackToDestinationId alongside the
        // address.
        navController.navigateToDirections(ScreenDirections.updateAddress(
                address = address,
                navigateBackToDestinationId = requesterUserID
            ),
        )
    }

    fun navigateToAutoRefillSettings(settings: Boolean) {
        navController.navigateToDirections(
            ScreenDirections.autoRefillSettings(settings),
        )
    }

    fun navigateToOrderTrackingList() {
        navController.navigateToDirections(OrderDetailsFragmentDirections.toSelbeToHome())
    }

    fun navigateToCoverageById(id: Int) {
        navController.navigateToDirections(SettingsFragmentDirections.FACTORY.toCommunicationPreferences(id))
    }

    fun navigateToPharmacyOptions() {
        navController.navigateToDirections(ProfileNavigation.getPaperlessDocumentsDirections())
    }

    fun navigateToEditPayment(
        paymentMethod: PaymentMethod?,
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
        source: Int
    ) {
        // source becomes navigateBackToDestinationId. A null paymentMethod gives a null
        // initialCreditCard through the safe call. navigateToAddPayment mirrors this for a
        // checking account.
        navController.navigateToDirections(PaymentMethodDirections.toUpdateCreditCard(
                isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
                isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
                navigateBackToDestinationId = source,
                initialCreditCard = paymentMethod?.copy(),
            )
        )
    }

    fun navigateToPrescriptionInfo(prescription: Prescription) {
        navController.navigateToDirections(ScreenDirections.comparePrices(prescription = prescription))
    }

    fun navigateToAutoRefillList(settings: Boolean = false) {
        val directions = ScreenDirections.choosePaymentAmount(settings)
        // settings is used twice: it goes into the directions and picks the stack rule. When true,
        // the screen opens over home; when false, it is pushed onto the current stack.
        if (settings) {
            navigateHomeWithDirections(directions)
        } else {
            navController.navigateToDirections(directions
            )
        }
    }

    fun navigateToAddPayment(
        paymentMethod: PaymentMethod?,
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
        source: Int
    ) {
        navController.navigateToDirections(PaymentMethodDirections.toUpdateCheckingAccount(
                isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
                isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
                navigateBackToDestinationId = source,
                initialCheckingAccount = paymentMethod?.copy(),
            ),
        )
    }

    fun navigateToContactUs() {
        val profile = profileRepository.getProfile()
        // A null profile compares as not true, so it leads to contactUs over home. Only a profile
        // whose check returns true gets the bottom sheet, with no navigation.
        if (profile?.isCenteneUser() == true) {
            showContactUsBottomSheet()
        } else {
            navigateHomeWithDirections(ScreenDirections.contactUs())
        }
    }

    fun navigateToVaccinationDetails(memberVaccination: MemberVaccination) {
        navController.navigateToDirections(VaccinationDetailsDirections.toDetails(memberVaccination),
        )
    }

    fun navigateToPlanContactUs() {
        val profile = profileRepository.getProfile()
        // Same test as navigateToContactUs, but the true case pushes the destination from
        // navigateToPrescriptionDetails instead of showing the sheet.
        if (profile?.isCenteneUser() == true) {
            navigateToPrescriptionDetails()
        } else {
            navigateHomeWithDirections(ScreenDirections.contactUs())
        }
    }

    fun navigateToAccountMenu() {
        navController.navigateToDirections(ProfileNavigation.getChangeEmailAddressDirections())
    }

    fun navigateToAccountOptions() {
        navigateHomeWithDirections(ScreenDirections.vaccinationList())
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
        // Parameters are renamed on the way: requesterInfo becomes rxNumber, newPayment becomes
        // isDodRefillConsentRequired, newShipping becomes shouldEnrollInAutoRefill and
        // selectedDate becomes estimatedDeliveryDate. The delivery options are converted to an
        // array.
        navController.navigateToDirections(ScreenDirections.deliveryScheduling(
                deliverySchedulingType = deliverySchedulingType,
                rxNumber = requesterInfo,
                prescriptionDrug = prescriptionDrug,
                isDodRefillConsentRequired = newPayment,
                shouldEnrollInAutoRefill = newShipping,
                deliveryOptions = deliveryOptions.toTypedArray(),
                shippingMethod = shippingMethod,
                estimatedDeliveryDate = selectedDate,
            )
        )
    }

    fun navigateToRefillReminders() {
        navController.navigateToDirections(ProfileNavigation.getEditPhoneNumberDirections())
    }

    fun showContactUsBottomSheet() {
        // Visibility is set before the content is attached, so the first composition of
        // ContactUsSheetBody sees true and draws the sheet.
        contactUsSheetVisible.value = true
        activity.binding.composeDialogsView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Each call replaces the view's content with a new sheet composition, which reads the
            // profile when composed.
            setContent { ContactUsSheetContent(this@Navigator2) }
        }
    }

    fun navigateToCoverageOptions() {
        navController.navigateToDirections(SettingsFragmentDirections.FACTORY.toPreferredName())
    }

    fun navigateToHomeDefault() {
        // The sybeTro destination opens over home. The sheet's second action also leads here.
        navigateHomeWithDirections(ScreenDirections.sybeTro())
    }

    fun navigateToSupportOptions() {
        navController.navigateToDirections(PreferredNameEditNavigation.getPreferredNameEditAction())
    }

    fun navigateToSavedPayments() {
        navController.navigateToDirections(DigitalIdFragmentDirections.openCardDependents())
    }

    fun navigateToPrescriptionOptions(prescription: Prescription) {
        navController.navigateToDirections(PrescriptionDirections.toPrescriptionDetails(prescription)
        )
    }

    fun navigateToPrescriptionList() {
        navController.navigateToDirections(DigitalIdFragmentDirections.openCardDetails())
    }

    fun navigateToPrescriptionRefill(prescription: Prescription) {
        navController.navigateToDirections(OrderDetailsFragmentDirections.toPrescriptionDetails(prescription)
        )
    }

    fun navigateToTransferRequests() {
        navController.navigateToDirections(DigitalIdFragmentDirections.openContactUs())
    }

    fun navigateToPrescriptionTransfer(prescription: Prescription) {
        navController.navigateToDirections(PrescriptionTransferDirections.toPrescriptionDetails(prescription)
        )
    }

    fun navigateToRewards() {
        // The reminder home opens over home. navigateToReminderList does the same when it cannot
        // reuse an entry.
        navigateHomeWithDirections(ScreenDirections.reminderHome())
    }

    fun navigateToReminderSettings() {
        navController.navigateToDirections(ProfileNavigation.getEditTextNumberDirections())
    }

    fun navigateToPriceEstimates() {
        navController.navigateToDirections(ProfileNavigation.getPrescriptionPermissionsDirections())
    }

    fun navigateToOrderSetup() {
        // The prescriptions destination opens over home. navigateBackToOrders uses this when the
        // prescription list is on the stack.
        navigateHomeWithDirections(ScreenDirections.prescriptions())
    }

    fun navigateToEditReminder(reminderTemplate: ReminderTemplate) {
        navController.navigateToDirections(ReminderNavigationDirections.toEditReminder(reminderTemplate))
    }

    fun navigateToPrideVanCases() {
        // Flag on: a web view dialog at AppConfig.prideVanUrl() with the prior_auth_title string
        // as its first argument. Flag off: the native prior authorization destination.
        if (appFeatureFlags.isPrideVanWebviewEnabled()) {
            navController.navigateToDirections(ScreenDirections.showWebViewDialog(
                    R.string.prior_auth_title,
                    AppConfig.prideVanUrl()
                ),
            )
        } else {
            navController.navigateToDirections(ScreenDirections.priorAuthorization())
        }
    }

    fun navigateToEditDraveRio(draveRio: DraveRio) {
        // EDIT_CARD carries the existing card to the update screen.
        navController.navigateToDirections(ScreenDirections.updateDraveRio(
                screenType = UpdateDraveRioScreenType.EDIT_CARD,
                card = draveRio
            ),
        )
    }

    fun navigateToDrugPricing() {
        navController.navigateToDirections(PriorAuthorizationDirections.toPriorAuthorizationAboutFragment())
    }

    fun navigateToVaccinations() {
        navController.navigateToDirections(ProfileNavigation.getPreferredLanguagesDirections())
    }

    fun navigateToPrideVanDetails(uiData: PriorAuthorizationCaseDetailsUIData) {
        navController.navigateToDirections(PriorAuthorizationCaseDetailsFragmentDirections.toCaseDetails(uiData = uiData)
        )
    }

    fun navigateToMedicalRecords() {
        navController.navigateToDirections(HealthDataPrivacyNavigation.getEditTextNumberFromHealthAndDataPrivacyDirections())
    }

    fun navigateToRevealAnimation(animationSettings: RevealAnimationSettings? = null) {
        // With settings, the fake_animation_to_keep_fragment_visible resource is set as the exit
        // animation of the outgoing screen.
        if (animationSettings != null) {
            navController.navigateToDirections(ScreenDirections.toCartReview(revealSettings = animationSettings),
                NavOptions.Builder()
                    .setExitAnim(R.anim.fake_animation_to_keep_fragment_visible)
                    .build(),
            )
        } else {
            // With no settings, the same directions are sent with null revealSettings and no
            // options. navigateToStandardRefill takes this path.
            navController.navigateToDirections(ScreenDirections.toCartReview(revealSettings = animationSettings),
            )
        }
    }

    fun navigateToTaxDocuments() {
        navController.navigateToDirections(PaperlessDocumentsDirections.actionToEditTextNumber())
    }

    fun signOutOfAuth() {
        // Cached user data is cleared whatever the sign-out outcome.
        authRepository.signOut(callback = object : EmptyCallback() {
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
        navController.navigateToDirections(PreferredCommunicationDirections.actionToEditPreferredCommunicationMethod())
    }

    fun navigateToCheckoutSummary() {
        navController.navigateToDirections(ScreenDirections.registration())
    }

    fun navigateToAuthenticatorByName(
        name: String,
        emailAuthenticator: Authenticator.Email,
        deviceAuthenticator: Authenticator.Sms?
    ) {
        // Same directions and argument order as navigateToAuthenticatorSummary. Only this method's
        // own parameter order differs.
        navController.navigateToDirections(MultiFactorDirections.toFactorIntro(
                name,
                emailAuthenticator,
                deviceAuthenticator
            )
        )
    }

    fun navigateToDeviceRegistration(openedFromDeviceSettings: Boolean) {
        // openedFromDeviceSettings is forwarded to the reminder display name action.
        navController.navigateToDirections(ReminderDirections.toReminderDisplayName(openedFromDeviceSettings)
        )
    }

    /**
     * The landing screen is the login screen. Like navigateToOnboarding, the launcher entry is
     * popped, so back from login does not return to it.
     */
    fun navigateToLanding() {
        navController.navigateToDirections(AuthNavGraphDirections.toLogin(),
            NavOptions.Builder().setPopUpTo(R.id.launcherFragment, inclusive = true).build()
        )
    }

    /**
     * The deleted account's session and stored username are of no more use: sign out and clear.
     */
    fun accountDeleted() {
        signOutAndClear()
    }

    /**
     * An authentication error on a screen ends the session, as BaseActivity's navigateToLogin does.
     */
    fun navigateToLogin() {
        logOut()
    }

    /**
     * The activity's loading dialog, over whatever screen is showing.
     */
    fun showLoadingScreen() {
        activity.dialogManager.showLoadingDialog()
    }

    fun navigateToGeneralContactUs() {
        navigateToContactUs()
    }

    fun navigateToError() {
        // Pushes the generic failure dialog. showServerError and openErrorScreen both route here.
        navController.navigateToDirections(ScreenDirections.showGenericFailureDialog())
    }

    fun showServerError() {
        navigateToError()
    }

    fun openErrorScreen() {
        navigateToError()
    }

    /**
     * Leaves the current screen.
     */
    fun finishPatient() {
        navigateUp()
    }

    /**
     * Closes the payment method chooser (ChoosePaymentMethodFragment.hideKeyboard, its presenter's every exit: a
     * method saved, back with nothing pending, changes discarded).
     */
    fun dismissKeyboard() {
        navigateUp()
    }

    /**
     * With popCurrent set, the current screen is popped first, so back from two-step settings
     * skips it.
     */
    fun navigateToTwoStepVerification(popCurrent: Boolean) {
        if (popCurrent) {
            navController.popBackStack()
        }
        navController.navigateToDirections(SettingsNavDirections.toTwoStepVerificationSettings())
    }

    /**
     * Returns to an existing reminder home entry if one is on the stack; otherwise (or when
     * reuseExisting is false) opens it over home.
     */
    fun navigateToReminderList(reuseExisting: Boolean) {
        // The || short-circuits. With reuseExisting false, popBackStackTo is never called, and the
        // reminder home opens over home whatever is on the stack.
        if (!reuseExisting || !popBackStackTo(R.id.reminderHomeFragment, shouldInclude = false)) {
            navigateHomeWithDirections(ScreenDirections.reminderHome())
        }
    }

    /**
     * Prescribers were found for the request: the next step lists the recent prescribers.
     */
    fun navigateToNextStep() {
        navController.navigateToDirections(MeldeRelDirections.toRecentPrescribersDirections())
    }

    fun navigateToDoctorSearchResults() {
        // The same confirm-doctor call as navigateToFaq.
        navController.navigateToDirections(ConfirmDoctorDirections.toConfirmDoctorDirections())
    }

    /**
     * Leaves the new-prescription request from its first screen.
     */
    fun cancelMeldeRel() {
        navigateUp()
    }

    /**
     * Starts the new-prescription request over from its first screen.
     */
    fun navigateToNewSearch() {
        navigateHomeWithDirections(ScreenDirections.meldeRel())
    }

    /**
     * The sheet composables and handlers take the navigator as a parameter and reach its private
     * contactUsSheetVisible and profileRepository through it.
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
            // Reading .value subscribes this composable to the flag, so once the flag turns false
            // the early return leaves nothing drawn.
            if (!navigator.contactUsSheetVisible.value) return
            val profile = navigator.profileRepository.getProfile()
            // shouldDisplayTempIdCard falls back to false when the profile or its feature flags
            // are null. The first lambda hides the sheet and the second navigates.
            ContactUsBottomSheet(
                { hideContactUsSheet(navigator) },
                profile?.featureFlags?.shouldDisplayTempIdCard ?: false,
                { openContactUsFromSheet(navigator) }
            )
        }

        private fun hideContactUsSheet(navigator: Navigator2) {
            // Setting the flag false recomposes ContactUsSheetBody, which then returns early.
            navigator.contactUsSheetVisible.value = false
        }

        private fun openContactUsFromSheet(navigator: Navigator2) {
            // Opens the sybeTro destination over home through navigateToHomeDefault.
            navigator.navigateToHomeDefault()
        }
    }

    /**
     * Runs from each of signOutOfAuth's three callbacks. It resets the account, content,
     * prescription, order, profile and cart repositories, then the cache manager, the state
     * holders and the tracker, in that order.
     */
    private fun clearUserData() {
        accountRepository.reset()
        contentRepository.resetCache()
        prescriptionRepository.cancelPendingAndInvalidate()
        orderRepository.reset()
        profileRepository.clear()
        cartRepository.resetLoading()
        cacheManager.invalidateAll()
        stateHolderManager.resetAll()
        imageManager.flush()
    }

    /** A prescription refilled the standard way (not a specialty one) goes on to the cart. */
    fun navigateToStandardRefill() = navigateToRevealAnimation()

    /** Closes the current screen, as [navigateBack]. */
    fun close() = navigateBack()

    fun navigateToRetry() {
    }
}
