package app.melderel

import app.analytics.CheckoutActions

/** Presenter of the new-prescription delivery screens' analytics, as ProvidersModule supplies it. */
interface MeldeRelDeliveryAnalyticsPresenter

class MeldeRelDeliveryAnalyticsPresenterImpl(private val esiAnalyticsTracker: CheckoutActions) : MeldeRelDeliveryAnalyticsPresenter
