package registration

import adobe.analytics.AnalyticsTracker

/** Reports registration clicks to the analytics tracker, as AppComponent2 supplies it. */
class RegistrationClickTracker(private val analyticsTracker: AnalyticsTracker)

/** Reports registration errors to the analytics tracker, as AppComponent2 supplies it. */
class RegistrationErrorTracker(private val analyticsTracker: AnalyticsTracker)

/** Reports registration page views to the analytics tracker, as AppComponent2 supplies it. */
class RegistrationPageTracker(private val analyticsTracker: AnalyticsTracker)

/** Reports registration steps to the analytics tracker, as AppComponent2 supplies it. */
class RegistrationStepTracker(private val analyticsTracker: AnalyticsTracker)

/** Reports a finished registration to the analytics tracker, as AppComponent2 supplies it. */
class RegistrationSuccessTracker(private val analyticsTracker: AnalyticsTracker)
