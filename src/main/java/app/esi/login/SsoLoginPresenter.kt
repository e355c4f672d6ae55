package app.esi.login

import app.analytics.CheckoutActions

/** Presenter of the SSO sign-in screen, as ProvidersModule supplies it. */
interface SsoLoginPresenter

class SsoLoginPresenterImpl(private val esiAnalyticsTracker: CheckoutActions) : SsoLoginPresenter
