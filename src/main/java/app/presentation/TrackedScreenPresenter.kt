package app.presentation

import app.analytics.CheckoutActions

/** Presenter of a screen that reports to the analytics tracker, as ProvidersModule supplies it. */
interface TrackedScreenPresenter

class TrackedScreenPresenterImpl(private val esiAnalyticsTracker: CheckoutActions) : TrackedScreenPresenter
