/*
 * Serves two roles over one feature-flag provider: an AnalyticsTracker that sends a few patient
 * events through its logEvent, and a FeatureFlags source that reads boolean keys from it. Page
 * launches and clicks drive a single piece of state, payBillActive. A pay-a-bill tile tap on HOME
 * sets it, launches of pages in paymentFlowPages leave it set, and any other launch clears it. A
 * PAYMENT_CONFIRMATION launch logs the confirmation event only while it is set, then clears it.
 * The overloads taking site section and page type forward to the shorter ones.
 */
package app.analytics

import android.app.Activity
import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import config.AppConfig
import app.featureflags.FeatureFlagProvider as FeatureFlagValues

class EsiPatientTracker(
    private val featureFlagProviderProvider: (AppConfig) -> FeatureFlagValues
) : AnalyticsTracker, FeatureFlags {

    /**
     * Resolved on every access by invoking the lambda with AppConfig.current, so each logEvent or
     * flag read uses the configuration current at that moment rather than one captured at
     * construction.
     */
    val analytics: FeatureFlagValues
        get() = featureFlagProviderProvider.invoke(AppConfig.current)

    private var trackingEnabled = true
    private var currentPage: AnalyticsScreen = AnalyticsScreen.NO_TRACK
    /**
     * True from a pay-a-bill tile tap on HOME until the next launch of a page outside
     * paymentFlowPages or of PAYMENT_CONFIRMATION; it gates the confirmation event, so a
     * confirmation reached without that tap is not logged.
     */
    private var payBillActive: Boolean = false

    companion object {
        // Pages that belong to the pay-a-bill flow; visiting them keeps the flow active
        val paymentFlowPages: List<AnalyticsScreen> = listOf(
            AnalyticsScreen.CHOOSE_PAYMENT_AMOUNT,
            AnalyticsScreen.REVIEW_PAYMENT,
            AnalyticsScreen.CHOOSE_PAYMENT_METHOD,
            AnalyticsScreen.GENERIC_SERVICE_FAILURE,
            AnalyticsScreen.NETWORK_FAILURE,
            AnalyticsScreen.PAYMENT_CONFIRMATION
        )
    }


    /**
     * Empty, as are trackAction, trackEvent, trackProductVariableEvent and endSession: only page
     * launches and click events produce anything from this tracker.
     */
    override fun trackActivityStart(activity: Activity?) {
    }

    /**
     * Example: tap the tile (flag true), launch CHOOSE_PAYMENT_METHOD then REVIEW_PAYMENT (still
     * true), then launch PAYMENT_CONFIRMATION (event logged, flag false). If HOME is launched
     * between the tap and the confirmation, the flag is cleared there and nothing is logged. The
     * two failure screens are in the list, so an error page inside the flow does not end it;
     * extras is ignored.
     */
    override fun trackPageLaunch(page: AnalyticsScreen, extras: Map<*, *>) {
        if (paymentFlowPages.contains(page)) {
            // The confirmation event is sent only when payBillActive is set, and a confirmation
            // launch ends the flow.
            if (page == AnalyticsScreen.PAYMENT_CONFIRMATION) {
                if (payBillActive) {
                    analytics.logEvent("Mobile ESI Patient Payment Confirmation from Dashboard")
                }
                payBillActive = false
            }
        } else {
            // Any page outside the flow list ends the flow, even one the user only passes through
            // briefly.
            payBillActive = false
        }
    }

    override fun trackPageLaunch(
        page: AnalyticsScreen,
        siteSection: SiteSection,
        pageType: PageType,
        extras: Map<*, *>
    ) {
        // Drops siteSection, pageType and extras; only the page reaches the state logic above.
        trackPageLaunch(page)
    }

    override fun trackAction(page: AnalyticsScreen, extras: Map<*, *>) {
    }

    /**
     * Three independent checks on the page and control pair; the three pages are distinct, so at
     * most one matches per call. Only the HOME pay-a-bill tile changes state, while the two
     * get-supply clicks just log an event named for the page they came from.
     */
    override fun trackClickEvent(
        page: AnalyticsScreen,
        control: AnalyticsElement,
        extras: Map<*, *>
    ) {
        if (page == AnalyticsScreen.HOME &&
            control == AnalyticsElement.PAY_A_BILL_TILE
        ) {
            analytics.logEvent("Mobile ESI Patient Taps on Pay a Bill Dashboard Tile")
            // Set on every tile tap, so a repeated tap keeps the flow active and logs the tap
            // event again.
            payBillActive = true
        }

        if (
            page == AnalyticsScreen.COMPARE_PRICES
            && control == AnalyticsElement.RETAIL_TO_MAIL_GET_SUPPLY
        ) {
            analytics.logEvent("Mobile ESI Patient Compare Prices Get Supply Clicked")
        }
        if (
            page == AnalyticsScreen.OPPORTUNITIES_LIST
            && control == AnalyticsElement.RETAIL_TO_MAIL_GET_SUPPLY
        ) {
            analytics.logEvent("Mobile ESI Patient Opportunities List Get Supply Clicked")
        }
    }

    override fun trackClickEvent(
        page: AnalyticsScreen,
        siteSection: SiteSection,
        pageType: PageType,
        control: AnalyticsElement,
        extras: Map<*, *>
    ) {
        // Forwards only page and control, so siteSection, pageType and extras never affect which
        // events are logged.
        trackClickEvent(page, control)
    }

    override fun trackEvent(page: AnalyticsScreen, event: AnalyticsAction, extras: Map<*, *>) {

    }

    override fun trackProductVariableEvent(page: AnalyticsScreen, data: Map<*, *>) {

    }

    /**
     * Returns the currentPage field, which starts as NO_TRACK; the pages passed to trackPageLaunch
     * are not stored in it.
     */
    override fun getCurrentPage(): AnalyticsScreen {
        return currentPage
    }

    override fun endSession() {

    }

    /**
     * Each flag getter reads one key through the analytics getter, so the provider is re-resolved
     * on every call, and passes false as the default argument.
     */
    override fun isCheckCoverageEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-show-check-coverage", false)
    }

    override fun isM3HubEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-show-m-3-p-hub", false)
    }

    override fun isHothMvpEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-show-hoth-mvp-1", false)
    }

    override fun isOtcEnabled(): Boolean {
        return analytics.getBoolean("esi-mobile-patient-otc", false)
    }

    override fun isPrideVanWebviewEnabled(): Boolean {
        return analytics.getBoolean("esi-mobile-patient-prior-auth-webview", false)
    }

    override fun isValidationFieldsEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-send-new-fields-with-validation-options", false)
    }

    override fun isPreferredIdentityUpdatesEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-enable-preferred-identity-updates", false)
    }

    override fun isBenefitOverviewEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-show-benefit-overview", false)
    }

    override fun isOrderNowInHomeDeliveryEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-show-order-now-button-in-home-delivery", false)
    }

    override fun isDraveRioEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-enable-savings-card", false)
    }

    override fun isSavingsAdvisorEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-show-savings-advisor", false)
    }

    override fun isPaypalInCartEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-enable-paypal-payment-option-in-cart", false)
    }

    override fun isPaypalInPayBalanceEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-enable-paypal-payment-option-in-pay-balance", false)
    }

    override fun isDualYearUseCaseEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-dual-year-use-case", false)
    }

    override fun isVaccinationListEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-enable-vaccination-list", false)
    }

    /**
     * The only getter here that passes true as its default argument; every other flag passes
     * false.
     */
    override fun isOtcCartWebviewEnabled(): Boolean {
        return analytics.getBoolean("esi-mobile-patient-otc-cart-webview", true)
    }

    override fun isOtcNewBadgeEnabled(): Boolean {
        return analytics.getBoolean("esi-mobile-patient-show-otc-new-badge", false)
    }

    override fun isThreeLevelOrdersEnabled(): Boolean {
        return analytics.getBoolean("esi-patient-show-three-level-orders", false)
    }

    override fun isBranchioComplianceEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-enable-branchio-advanced-compliance", false)
    }

    override fun isAdditionalScreensEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-m-3-p-additional-screens", false)
    }

    override fun isJpmcSdkEnabled(): Boolean {
        return analytics.getBoolean("esi-mobile-patient-jpmc-sdk", false)
    }

    override fun isPharmacyNameEnabled(): Boolean {
        return analytics.getBoolean("mobile-esi-patient-show-pharmacy-name", false)
    }
}
