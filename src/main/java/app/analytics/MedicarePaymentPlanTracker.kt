/*
 * Wraps an AnalyticsTracker for the Medicare payment plan screen. Every method reports under the
 * screen given at construction, with SiteSection.ACCOUNT and PageType.MEDICARE_PAYMENT_PLAN_PAGE.
 * trackPaymentPlanView sends the one page launch, and each other method sends one click event that
 * differs only in its AnalyticsElement.
 */
package app.analytics

import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection

class MedicarePaymentPlanTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val trackingPage: AnalyticsScreen
) : NoTrackAnalytics {

    /**
     * Every method reads the screen through this getter, so one class reports the plan page under
     * whichever screen the caller supplied.
     */
    override fun getPage(): AnalyticsScreen {
        return trackingPage
    }

    override fun trackPaymentPlanView() {
        analyticsTracker.trackPageLaunch(
            getPage(),
            SiteSection.ACCOUNT,
            PageType.MEDICARE_PAYMENT_PLAN_PAGE
        )
    }

    override fun trackManageAccount() {
        analyticsTracker.trackClickEvent(
            getPage(),
            SiteSection.ACCOUNT,
            PageType.MEDICARE_PAYMENT_PLAN_PAGE,
            AnalyticsElement.MEDICARE_PAYMENT_PLAN_MANAGE_ACCOUNT
        )
    }

    /**
     * Continue and cancel use the generic native alert elements; only the page and page type tie
     * these clicks to the payment plan.
     */
    override fun trackContinue() {
        analyticsTracker.trackClickEvent(
            getPage(),
            SiteSection.ACCOUNT,
            PageType.MEDICARE_PAYMENT_PLAN_PAGE,
            AnalyticsElement.NATIVE_ALERT_CONTINUE_BUTTON
        )
    }

    override fun trackCancel() {
        analyticsTracker.trackClickEvent(
            getPage(),
            SiteSection.ACCOUNT,
            PageType.MEDICARE_PAYMENT_PLAN_PAGE,
            AnalyticsElement.NATIVE_ALERT_CANCEL_BUTTON
        )
    }

    override fun trackOptIn() {
        analyticsTracker.trackClickEvent(
            getPage(),
            SiteSection.ACCOUNT,
            PageType.MEDICARE_PAYMENT_PLAN_PAGE,
            AnalyticsElement.MEDICARE_PAYMENT_PLAN_OPT_IN
        )
    }

    override fun trackFactsSheet() {
        analyticsTracker.trackClickEvent(
            getPage(),
            SiteSection.ACCOUNT,
            PageType.MEDICARE_PAYMENT_PLAN_PAGE,
            AnalyticsElement.MEDICARE_PAYMENT_PLAN_FACTS_SHEET
        )
    }

    override fun trackCalculateCosts() {
        analyticsTracker.trackClickEvent(
            getPage(),
            SiteSection.ACCOUNT,
            PageType.MEDICARE_PAYMENT_PLAN_PAGE,
            AnalyticsElement.MEDICARE_PAYMENT_PLAN_CALCULATE_COSTS
        )
    }
}
