/*
 * Each extension passes this as the tracker to the static helper of the same name. It fills the
 * omitted argument with null and adds a fixed int and a trailing null. trackAction is the one
 * exception and calls another trackAction overload instead.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection

/*
 * AnalyticsTracker's default arguments for Kotlin callers, through the interface's own static
 * helpers: no extra data, and for a product variable event the current page.
 */

fun AnalyticsTracker.trackPageLaunch(screen: AnalyticsScreen) =
    AnalyticsTracker.trackPageLaunch(this, screen, null, 2, null)

/**
 * Variant for screens that report a site section and page type; its extra data is still null.
 */
fun AnalyticsTracker.trackPageLaunch(screen: AnalyticsScreen, siteSection: SiteSection, pageType: PageType) =
    AnalyticsTracker.trackPageLaunch(this, screen, siteSection, pageType, null, 8, null)

fun AnalyticsTracker.trackClickEvent(screen: AnalyticsScreen, linkName: AnalyticsElement) =
    AnalyticsTracker.trackClickEvent(this, screen, linkName, null, 4, null)

fun AnalyticsTracker.trackClickEvent(
    screen: AnalyticsScreen,
    siteSection: SiteSection,
    pageType: PageType,
    linkName: AnalyticsElement
) = AnalyticsTracker.trackClickEvent(this, screen, siteSection, pageType, linkName, null, 16, null)

fun AnalyticsTracker.trackEvent(screen: AnalyticsScreen, event: AnalyticsAction) =
    AnalyticsTracker.trackEvent(this, screen, event, null, 4, null)

fun AnalyticsTracker.trackProductVariableEvent(properties: Map<AnalyticsProperty, Any?>) =
    AnalyticsTracker.trackProductVariableEvent(this, null, properties, 1, null)

/**
 * Does not go through a static helper; it calls the two-argument trackAction with an empty
 * property map.
 */
fun AnalyticsTracker.trackAction(screen: AnalyticsScreen) =
    trackAction(screen, emptyMap<AnalyticsProperty, Any?>())
