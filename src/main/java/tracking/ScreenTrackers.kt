package tracking

import adobe.analytics.AnalyticsTracker

/** Reports screen clicks to the analytics tracker, as AppComponent2's click tracker supplies it. */
class ClickTracker(private val analyticsTracker: AnalyticsTracker)

/** Reports page views to the analytics tracker, as AppComponent2's page-view tracker supplies it. */
class PageViewTracker(private val analyticsTracker: AnalyticsTracker)

/** Reports screen errors to the analytics tracker, as AppComponent2's error tracker supplies it. */
class ErrorTracker(private val analyticsTracker: AnalyticsTracker)
