package app.esi.login

import app.analytics.CheckoutActions

/** Presenter of the SSO sign-in event screens, as ProvidersModule supplies it. */
interface SsoEventPresenter

class SsoEventPresenterImpl(private val esiAnalyticsTracker: CheckoutActions) : SsoEventPresenter
