package com.fentero.patient.ui.registration

import adobe.analytics.AnalyticsTracker

/** Reports the registration flow to the analytics tracker, as AppComponent2 supplies it. */
class RegistrationFlowTracker(private val analyticsTracker: AnalyticsTracker)
