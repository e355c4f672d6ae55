/*
 * Drives the side navigation drawer. It wires one click handler to each menu button, marks the
 * button of the current destination as selected, and shows or hides optional buttons from the
 * profile and app-wide feature flags. The constructor registers the presenter with the navigator
 * for destination changes and with the profile hub for profile updates, so both callbacks arrive
 * here afterward. A tap closes the drawer and, unless the tapped button is already selected,
 * records an analytics event and then either navigates or opens a dialog. The app bar calls
 * lockDrawer, unlockDrawer and closeDrawerAndGoHome to keep the drawer in step with its icon.
 */
package app.navigation4

import app.navigation4.Navigator2 as Navigator
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.navigation2.NavigationHandler.DestinationChangeListener
import app.profile2.ProfileObserver
import app.profile2.ProfileObserverHub
import app.ui.binding.ActivityMainBinding
import app.ui.binding.MenuBinding
import app.ui.hide
import app.ui.show
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.local.profile.Profile
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R

class NavigationMenuPresenter(
    mainActivityBinding: ActivityMainBinding,
    private val navigator: Navigator,
    private val esiAnalyticsTracker: CheckoutActions,
    private val appFeatureFlags: FeatureFlags,
    private val dialogManager: DialogManager,
    profileRepositoryObservable: ProfileObserverHub
) : DestinationChangeListener, ProfileObserver {
    /**
     * Assigned in init rather than at the declaration.
     */
    private val drawerLayout: DrawerLayout
    /**
     * Each button in this list gets the click handler and is cleared by deselectAllMenuItems. A
     * button left out would get no handler and could keep a stale selected state. Logout is listed
     * too, though no destination selects it.
     */
    private val menuViews: List<TextView>
    /**
     * Initialized at its declaration, which comes before init, so the init block can already read
     * it.
     */
    private val navigationMenuBinding: MenuBinding =
        mainActivityBinding.navigationMenu

    init {
        this.drawerLayout = mainActivityBinding.drawerLayout
        this.menuViews =
            listOf(
                navigationMenuBinding.menuButtonContactUs,
                navigationMenuBinding.menuButtonHome,
                navigationMenuBinding.menuButtonFeedback,
                navigationMenuBinding.menuButtonLogout,
                navigationMenuBinding.menuButtonOrders,
                navigationMenuBinding.menuButtonAutoRefills,
                navigationMenuBinding.menuButtonGarraRo,
                navigationMenuBinding.menuButtonPrescriptions,
                navigationMenuBinding.menuButtonMemberIdCard,
                navigationMenuBinding.menuButtonMedicarePrescriptionPaymentPlan,
                navigationMenuBinding.menuButtonFindAPharmacy,
                navigationMenuBinding.menuButtonCheckCoverage,
                navigationMenuBinding.menuButtonBenefitsOverview,
                navigationMenuBinding.menuButtonClaimsAndBalances,
                navigationMenuBinding.menuButtonPriorAuthorization,
                navigationMenuBinding.menuButtonPaymentsAndInvoiceHistory,
                navigationMenuBinding.menuButtonVaccinationList,
                navigationMenuBinding.menuButtonAccountSettings,
                navigationMenuBinding.menuButtonLegalNotice
            )
        
        // The version label is fixed text, and the same text is passed into the accessibility
        // format string so screen readers announce the version too.
        navigationMenuBinding.menuAppVersion.apply {
            text = "13.6.0 (904)"
            contentDescription = context.getString(
                R.string.common_accessibility_app_version,
                "13.6.0 (904)"
            )
        }

        for (menuView in menuViews) {
            // One shared handler for every button; onMenuItemClick tells the buttons apart by view
            // id.
            menuView.setOnClickListener(::onMenuItemClick)
        }

        // Registration comes last, so any callback delivered during it finds drawerLayout and
        // menuViews already set.
        navigator.addListener(this)
        profileRepositoryObservable.addObserver(this)
    }

    /**
     * The show and hide helpers only toggle visibility; onProfileChanged decides which ones to
     * call.
     */
    private fun showAutoRefillsButton() {
        navigationMenuBinding.menuButtonAutoRefills.show()
    }

    private fun showBenefitsOverviewButton() {
        navigationMenuBinding.menuButtonBenefitsOverview.show()
    }

    private fun showCheckCoverageButton() {
        navigationMenuBinding.menuButtonCheckCoverage.show()
    }

    private fun showClaimsAndBalancesButton() {
        navigationMenuBinding.menuButtonClaimsAndBalances.show()
    }

    private fun showGarraRoButton() {
        navigationMenuBinding.menuButtonGarraRo.show()
    }

    private fun showFindAPharmacyButton() {
        navigationMenuBinding.menuButtonFindAPharmacy.show()
    }

    private fun showMedicarePaymentPlanButton() {
        navigationMenuBinding.menuButtonMedicarePrescriptionPaymentPlan.show()
    }

    private fun showMemberIdCardButton() {
        navigationMenuBinding.menuButtonMemberIdCard.show()
    }

    private fun showPaymentsAndInvoiceButton() {
        navigationMenuBinding.menuButtonPaymentsAndInvoiceHistory.show()
    }

    private fun showPriorAuthorizationButton() {
        navigationMenuBinding.menuButtonPriorAuthorization.show()
    }

    private fun showVaccinationListButton() {
        navigationMenuBinding.menuButtonVaccinationList.show()
    }

    /**
     * Clears every button first, so at most one button in menuViews stays selected, and a
     * destination id not matched below leaves them all cleared. The selected flag also stops
     * repeat taps: after homeFragment, tapping Home only closes the drawer.
     */
    override fun onDestinationChanged(destinationId: Int) {
        deselectAllMenuItems()

        when (destinationId) {
            R.id.accountSettingsFragment -> selectView(navigationMenuBinding.menuButtonAccountSettings)
            R.id.autoRefillListFragment -> selectView(navigationMenuBinding.menuButtonAutoRefills)
            R.id.contactUsFragment -> selectView(navigationMenuBinding.menuButtonContactUs)
            R.id.feedbackFragment -> selectView(navigationMenuBinding.menuButtonFeedback)
            R.id.homeFragment -> selectView(navigationMenuBinding.menuButtonHome)
            // Legal notices is a dialog fragment destination, but it still selects its button like
            // the screen destinations do.
            R.id.legalNoticesDialogFragment -> selectView(navigationMenuBinding.menuButtonLegalNotice)
            R.id.medicarePrescriptionPaymentPlanFragment -> {
                selectView(navigationMenuBinding.menuButtonMedicarePrescriptionPaymentPlan)
            }

            R.id.memberIdCardFragment -> selectView(navigationMenuBinding.menuButtonMemberIdCard)
            R.id.orderListFragment -> selectView(navigationMenuBinding.menuButtonOrders)
            R.id.prescriptionListFragment -> selectView(navigationMenuBinding.menuButtonPrescriptions)
            R.id.priorAuthorizationDetailsFragment -> {
                selectView(navigationMenuBinding.menuButtonPriorAuthorization)
            }

            R.id.reminderHomeFragment -> selectView(navigationMenuBinding.menuButtonGarraRo)
            R.id.vaccinationListFragment -> selectView(navigationMenuBinding.menuButtonVaccinationList)
        }
    }

    private fun deselectAllMenuItems() {
        for (menuView in menuViews) {
            deselectMenuItem(menuView)
        }
    }

    private fun closeDrawer() {
        // START is relative to layout direction, so this closes the drawer on the leading edge.
        drawerLayout.closeDrawer(Gravity.START)
    }

    private fun deselectMenuItem(view: View) {
        view.isSelected = false
    }

    fun lockDrawer() {
        // Locked closed stops the user from swiping the drawer open. openDrawer in
        // closeDrawerAndGoHome can still open it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * A null profile skips every profile-based toggle and leaves those buttons as they were. The
     * vaccination and GarraRo buttons are still updated.
     */
    override fun onProfileChanged(profile: Profile?) {
        if (profile != null) {
            // Only NOT_ALLOWED hides auto refills; any other indicator value shows the button.
            if (profile.autoRefillIndicator == AutoRefillIndicator.NOT_ALLOWED) {
                hideAutoRefillsButton()
            } else {
                showAutoRefillsButton()
            }

            // Retail-only profiles lose the payments and invoice history button.
            if (profile.isRetailOnly()) {
                hidePaymentsAndInvoiceButton()
            } else {
                showPaymentsAndInvoiceButton()
            }

            val featureFlags = profile.featureFlags
            // The prior authorization button follows the shouldDisplayPrideVan flag.
            if (featureFlags.shouldDisplayPrideVan) {
                showPriorAuthorizationButton()
            } else {
                hidePriorAuthorizationButton()
            }

            if (featureFlags.shouldDisplayClaimsHistory) {
                showClaimsAndBalancesButton()
            } else {
                hideClaimsAndBalancesButton()
            }

            if (featureFlags.shouldDisplayFindAPharmacy) {
                showFindAPharmacyButton()
            } else {
                hideFindAPharmacyButton()
            }

            // Needs both the profile flag and the app flag. With shouldDisplayCheckCoverage true
            // but isCheckCoverageEnabled false, the button is hidden.
            if (featureFlags.shouldDisplayCheckCoverage && appFeatureFlags.isCheckCoverageEnabled()) {
                showCheckCoverageButton()
            } else {
                hideCheckCoverageButton()
            }

            if (featureFlags.shouldDisplayTempIdCard) {
                showMemberIdCardButton()
            } else {
                hideMemberIdCardButton()
            }

            // The same two-flag rule applies to benefits overview, with the app flag checked
            // first.
            if (appFeatureFlags.isBenefitOverviewEnabled() && featureFlags.shouldDisplayBenefitsOverview) {
                showBenefitsOverviewButton()
            } else {
                hideBenefitsOverviewButton()
            }

            // Shown only for an IRA-eligible profile while the M3 hub flag is on.
            if (profile.isIraEligible && appFeatureFlags.isM3HubEnabled()) {
                showMedicarePaymentPlanButton()
            } else {
                hideMedicarePaymentPlanButton()
            }
        }

        // Depends only on the app flag, so it is applied even when profile is null.
        if (appFeatureFlags.isVaccinationListEnabled()) {
            showVaccinationListButton()
        } else {
            hideVaccinationListButton()
        }

        // Shown on every profile update, with no condition.
        showGarraRoButton()
    }

    private fun hideAutoRefillsButton() {
        navigationMenuBinding.menuButtonAutoRefills.hide()
    }

    private fun hideBenefitsOverviewButton() {
        navigationMenuBinding.menuButtonBenefitsOverview.hide()
    }

    private fun hideCheckCoverageButton() {
        navigationMenuBinding.menuButtonCheckCoverage.hide()
    }

    private fun hideClaimsAndBalancesButton() {
        navigationMenuBinding.menuButtonClaimsAndBalances.hide()
    }

    private fun hideFindAPharmacyButton() {
        navigationMenuBinding.menuButtonFindAPharmacy.hide()
    }

    private fun hideMedicarePaymentPlanButton() {
        navigationMenuBinding.menuButtonMedicarePrescriptionPaymentPlan.hide()
    }

    private fun hideMemberIdCardButton() {
        navigationMenuBinding.menuButtonMemberIdCard.hide()
    }

    private fun hidePaymentsAndInvoiceButton() {
        navigationMenuBinding.menuButtonPaymentsAndInvoiceHistory.hide()
    }

    private fun hidePriorAuthorizationButton() {
        navigationMenuBinding.menuButtonPriorAuthorization.hide()
    }

    private fun hideVaccinationListButton() {
        navigationMenuBinding.menuButtonVaccinationList.hide()
    }

    private fun selectView(view: View) {
        view.isSelected = true
    }

    fun onMenuItemClick(view: View) {
        // The drawer closes on every tap, including taps that lead nowhere. This method is public
        // and accepts any view; an id that matches no branch just closes the drawer.
        closeDrawer()

        // A tap on the selected button, which belongs to the current destination, does nothing
        // more, so the current screen is not opened again.
        if (view.isSelected.not()) {
            when (view.id) {
                R.id.menuButtonAccountSettings -> {
                    // Each branch sends its analytics event before it navigates or opens a dialog.
                    esiAnalyticsTracker.trackAccountSettingsMenuClick()
                    navigator.navigateToAccountSettingsAlt()
                }

                R.id.menuButtonAutoRefills -> {
                    esiAnalyticsTracker.trackAutoRefillsMenuClick()
                    navigator.navigateToRecentOrders()
                }

                // Benefits overview, check coverage, claims, find a pharmacy, legal notice and
                // payments open a dialog through dialogManager rather than calling navigator.
                R.id.menuButtonBenefitsOverview -> {
                    esiAnalyticsTracker.trackBenefitsOverviewMenuClick()
                    dialogManager.showBenefitsOverviewDialog()
                }

                R.id.menuButtonCheckCoverage -> {
                    esiAnalyticsTracker.trackCheckCoverageMenuClick()
                    dialogManager.showCheckCoverageDialog()
                }

                R.id.menuButtonClaimsAndBalances -> {
                    esiAnalyticsTracker.trackClaimsMenuClick()
                    dialogManager.showClaimsAndBalancesDialog()
                }

                R.id.menuButtonContactUs -> {
                    esiAnalyticsTracker.trackContactUsMenuClick()
                    navigator.navigateToContactUs()
                }

                R.id.menuButtonGarraRo -> {
                    esiAnalyticsTracker.trackGarraRoMenuClick()
                    navigator.navigateToRewards()
                }

                R.id.menuButtonFeedback -> {
                    esiAnalyticsTracker.trackFeedbackMenuClick()
                    navigator.navigateToAccountSection()
                }

                R.id.menuButtonFindAPharmacy -> {
                    esiAnalyticsTracker.trackFindPharmacyMenuClick()
                    dialogManager.showFindAPharmacyDialog()
                }

                R.id.menuButtonHome -> {
                    esiAnalyticsTracker.trackHomeMenuClick()
                    navigator.navigateToMainGraph()
                }

                R.id.menuButtonLegalNotice -> {
                    esiAnalyticsTracker.trackLegalNoticesMenuClick()
                    dialogManager.showLegalNoticeDialog()
                }

                R.id.menuButtonLogout -> {
                    esiAnalyticsTracker.trackLogOutMenuClick()
                    // Logout goes through signOutAndGoHome instead of a plain navigation call.
                    navigator.signOutAndGoHome(true)
                }

                R.id.menuButtonMedicarePrescriptionPaymentPlan -> {
                    esiAnalyticsTracker.trackMedicarePaymentPlanMenuClick()
                    navigator.navigateToPaymentHistory()
                }

                R.id.menuButtonMemberIdCard -> {
                    esiAnalyticsTracker.trackMemberIdCardMenuClick()
                    navigator.navigateToHomeDefault()
                }

                R.id.menuButtonOrders -> {
                    esiAnalyticsTracker.trackOrdersMenuClick()
                    navigator.navigateToOrderList()
                }

                R.id.menuButtonPaymentsAndInvoiceHistory -> {
                    esiAnalyticsTracker.trackPaymentsHistoryMenuClick()
                    dialogManager.showPaymentsAndInvoiceDialog()
                }

                R.id.menuButtonPrescriptions -> {
                    esiAnalyticsTracker.trackPrescriptionsMenuClick()
                    navigator.navigateToOrderSetup()
                }

                R.id.menuButtonPriorAuthorization -> {
                    esiAnalyticsTracker.trackPrideVanMenuClick()
                    navigator.navigateToPrideVanCases()
                }

                R.id.menuButtonVaccinationList -> {
                    esiAnalyticsTracker.trackVaccinationMenuClick()
                    navigator.navigateToAccountOptions()
                }
            }
        }
    }

    /**
     * Called by the app bar when the icon is at menu progress: opens the drawer, and the menu-open
     * event is tracked on every call.
     */
    fun closeDrawerAndGoHome() {
        drawerLayout.openDrawer(Gravity.START)
        esiAnalyticsTracker.openNavigationMenu()
    }
}
