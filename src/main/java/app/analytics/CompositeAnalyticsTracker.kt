/*
 * Fans each tracking call out to a fixed, non-empty set of trackers, so several analytics back
 * ends can sit behind one AnalyticsTracker. Trackers are given once at construction and cannot be
 * added or removed later. The current page is the only value read back, and it comes from a single
 * tracker.
 */
package app.analytics

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import android.app.Activity

class CompositeAnalyticsTracker constructor(vararg argTrackers: AnalyticsTracker) : AnalyticsTracker {

    /**
     * mutableSetOf keeps insertion order, so calls reach trackers in argument order and first() is
     * the first argument. Trackers that compare equal are kept only once.
     */
    private val trackers: MutableSet<AnalyticsTracker> = mutableSetOf()
    /**
     * Only the first tracker's page is reported. The other trackers' pages are not consulted.
     */
    override fun getCurrentPage(): AnalyticsScreen = trackers.first().currentPage

    init {
        // Fails with IllegalArgumentException when no tracker is passed. This check keeps first()
        // in getCurrentPage from throwing NoSuchElementException.
        require(argTrackers.isNotEmpty())
        this.trackers.addAll(argTrackers)
    }

    override fun trackClickEvent(page: AnalyticsScreen, control: AnalyticsElement, extras: Map<*, *>) {
        // Delegates in order. An exception from one tracker propagates, and the trackers after it
        // are not called.
        trackers.forEach {
            it.trackClickEvent(page, control, extras)
        }
    }

    override fun trackAction(page: AnalyticsScreen, extras: Map<*, *>) {
        trackers.forEach {
            it.trackAction(page, extras)
        }
    }

    override fun trackClickEvent(page: AnalyticsScreen, siteSection: SiteSection, pageType: PageType, control: AnalyticsElement, extras: Map<*, *>) {
        trackers.forEach {
            it.trackClickEvent(page, siteSection, pageType, control, extras)
        }
    }

    override fun trackActivityStart(activity: Activity?) {
        trackers.forEach {
            it.trackActivityStart(activity)
        }
    }

    override fun endSession() {
        trackers.forEach {
            it.endSession()
        }
    }

    override fun trackEvent(page: AnalyticsScreen, event: AnalyticsAction, extras: Map<*, *>) {
        trackers.forEach {
            it.trackEvent(page, event, extras)
        }
    }

    override fun trackProductVariableEvent(page: AnalyticsScreen, data: Map<*, *>) {
        trackers.forEach {
            it.trackProductVariableEvent(page, data)
        }
    }

    override fun trackPageLaunch(page: AnalyticsScreen, extras: Map<*, *>) {
        trackers.forEach {
            it.trackPageLaunch(page, extras)
        }
    }

    override fun trackPageLaunch(page: AnalyticsScreen, siteSection: SiteSection, pageType: PageType, extras: Map<*, *>) {
        trackers.forEach {
            it.trackPageLaunch(page, siteSection, pageType, extras)
        }
    }

}
