package refill

import adobe.analytics.AnalyticsTracker

/** Reports the refill screens to the analytics tracker, as AppComponent2 supplies it. */
class RefillAnalytics(private val analyticsTracker: AnalyticsTracker)

/** Reports the shipping-method screens to the analytics tracker, as AppComponent2 supplies it. */
class ShippingAnalytics(private val analyticsTracker: AnalyticsTracker)
