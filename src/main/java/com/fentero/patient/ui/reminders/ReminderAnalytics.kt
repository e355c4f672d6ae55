package com.fentero.patient.ui.reminders

import adobe.analytics.AnalyticsTracker

/** Reports the dose-reminder screens to the analytics tracker, as AppComponent2 supplies it. */
class ReminderAnalytics(private val analyticsTracker: AnalyticsTracker)
