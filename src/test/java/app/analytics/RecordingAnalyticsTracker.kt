/*
 * Each call is stored with a leading kind tag ("page", "click", "action", "event" or "product"),
 * so tests can compare whole call sequences by list equality. The constructor's page is what
 * getCurrentPage returns, NO_TRACK if none is given. trackActivityStart and endSession record
 * nothing. A fresh recorder per test instance keeps logs from leaking between tests.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import android.app.Activity

/** Test double: records each call a tracker under test makes, as a list of its arguments. */
class RecordingAnalyticsTracker(private val page: AnalyticsScreen = AnalyticsScreen.NO_TRACK) : AnalyticsTracker {
    /**
     * Calls in the order made; both lists and maps compare by content, so expected logs can be
     * written as literals.
     */
    val sent = mutableListOf<List<Any?>>()
    override fun trackPageLaunch(screen: AnalyticsScreen, contextData: Map<*, *>) { sent += listOf("page", screen, contextData) }
    override fun trackPageLaunch(screen: AnalyticsScreen, siteSection: SiteSection, pageType: PageType, contextData: Map<*, *>) { sent += listOf("page", screen, siteSection, pageType, contextData) }
    override fun trackClickEvent(screen: AnalyticsScreen, linkName: AnalyticsElement, contextData: Map<*, *>) { sent += listOf("click", screen, linkName, contextData) }
    /**
     * This overload keeps the section and page type, so the log shows which overload the tracker
     * chose.
     */
    override fun trackClickEvent(screen: AnalyticsScreen, siteSection: SiteSection, pageType: PageType, linkName: AnalyticsElement, contextData: Map<*, *>) { sent += listOf("click", screen, siteSection, pageType, linkName, contextData) }
    override fun trackAction(screen: AnalyticsScreen, contextData: Map<*, *>) { sent += listOf("action", screen, contextData) }
    override fun trackEvent(screen: AnalyticsScreen, event: AnalyticsAction, contextData: Map<*, *>) { sent += listOf("event", screen, event, contextData) }
    override fun trackProductVariableEvent(event: AnalyticsScreen, contextData: Map<*, *>) { sent += listOf("product", event, contextData) }
    /**
     * Trackers that send product or other events without a screen use this page, which is why
     * tests pass one in.
     */
    override fun getCurrentPage() = page
    override fun trackActivityStart(activity: Activity) {}
    override fun endSession() {}
}
