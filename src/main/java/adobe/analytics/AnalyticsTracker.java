/*
 * Declares the analytics tracking contract for page launches, click events, actions, events and
 * product-variable events tied to an AnalyticsScreen, plus current-page lookup, activity start and
 * session end. Each static helper takes the tracker, the call's arguments, a bitmask of parameters
 * to fill with defaults, and a superCall object. A set bit swaps in a default value: an empty map
 * for contextData, or the tracker's current page for the screen. The helper then forwards to the
 * matching instance method. A non-null superCall always throws UnsupportedOperationException, and
 * nothing is forwarded.
 */
package adobe.analytics;

import android.app.Activity;

import java.util.Map;

import kotlin.collections.MapsKt;

public interface AnalyticsTracker {
    void trackPageLaunch(AnalyticsScreen screen, Map contextData);

    void trackPageLaunch(AnalyticsScreen screen, SiteSection siteSection, PageType pageType, Map contextData);

    void trackClickEvent(AnalyticsScreen screen, AnalyticsElement linkName, Map contextData);

    void trackClickEvent(AnalyticsScreen screen, SiteSection siteSection, PageType pageType, AnalyticsElement linkName, Map contextData);

    void trackAction(AnalyticsScreen screen, Map contextData);

    void trackEvent(AnalyticsScreen screen, AnalyticsAction event, Map contextData);

    void trackProductVariableEvent(AnalyticsScreen event, Map contextData);

    /**
     * The trackProductVariableEvent helper uses this as the screen when the screen argument is
     * defaulted.
     */
    AnalyticsScreen getCurrentPage();

    void trackActivityStart(Activity activity);

    void endSession();

    public static void trackPageLaunch(
        AnalyticsTracker tracker,
        AnalyticsScreen screen,
        Map contextData,
        int defaultsMask,
        Object superCall
    ) {
        // The superCall check comes first, so a non-null value throws even when no bits are set in
        // defaultsMask.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackPageLaunch");
        } else {
            // Bit 2 is contextData, the second parameter; when set it is replaced by MapsKt.emptyMap().
            if ((defaultsMask & 2) != 0) {
                contextData = MapsKt.emptyMap();
            }

            tracker.trackPageLaunch(screen, contextData);
        }
    }

    public static void trackEvent(
        AnalyticsTracker tracker,
        AnalyticsScreen screen,
        AnalyticsAction event,
        Map contextData,
        int defaultsMask,
        Object superCall
    ) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackEvent");
        } else {
            // Bit 4 is the third parameter, contextData, after screen and event; when set it
            // becomes an empty map.
            if ((defaultsMask & 4) != 0) {
                contextData = MapsKt.emptyMap();
            }

            tracker.trackEvent(screen, event, contextData);
        }
    }

    public static void trackClickEvent(
        AnalyticsTracker tracker,
        AnalyticsScreen screen,
        AnalyticsElement linkName,
        Map contextData,
        int defaultsMask,
        Object superCall
    ) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackClickEvent");
        } else {
            // Bit 4 is contextData, the third parameter after screen and linkName; bit 1 and bit 2
            // are ignored, so screen and linkName pass through unchanged.
            if ((defaultsMask & 4) != 0) {
                contextData = MapsKt.emptyMap();
            }

            tracker.trackClickEvent(screen, linkName, contextData);
        }
    }

    public static void trackClickEvent(
        AnalyticsTracker tracker,
        AnalyticsScreen screen,
        SiteSection siteSection,
        PageType pageType,
        AnalyticsElement linkName,
        Map contextData,
        int defaultsMask,
        Object superCall
    ) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackClickEvent");
        } else {
            // Bit 16 is the fifth parameter, contextData. For example, a mask of 16 forwards an
            // empty map, and a mask of 0 forwards the given map.
            if ((defaultsMask & 16) != 0) {
                contextData = MapsKt.emptyMap();
            }

            tracker.trackClickEvent(screen, siteSection, pageType, linkName, contextData);
        }
    }

    public static void trackProductVariableEvent(
        AnalyticsTracker tracker,
        AnalyticsScreen screen,
        Map contextData,
        int defaultsMask,
        Object superCall
    ) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackProductVariableEvent");
        } else {
            // Bit 1 is the first parameter, so here the screen is defaulted to the current page.
            // contextData has no default in this helper and is passed through as given.
            if ((defaultsMask & 1) != 0) {
                screen = tracker.getCurrentPage();
            }

            tracker.trackProductVariableEvent(screen, contextData);
        }
    }

    public static void trackPageLaunch(
        final AnalyticsTracker tracker, AnalyticsScreen screen, SiteSection siteSection, PageType pageType, Map contextData, int defaultsMask, Object superCall
    ) {
        if (superCall == null) {
            // Bit 8 is contextData, the fourth parameter after screen, siteSection and pageType.
            // The branch order differs from the other helpers, but the behaviour is the same.
            if ((defaultsMask & 0x8) != 0x0) {
                contextData = MapsKt.emptyMap();
            }
            tracker.trackPageLaunch(screen, siteSection, pageType, contextData);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackPageLaunch");
    }
}
